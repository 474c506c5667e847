/*
 * Checks that a typing event from the other account reaches my open ChatActivity over
 * RealtimeWebSocketManager, and that the socket closes once my chat pauses. Both accounts act on
 * one device, with signInAs switching the session. The shared socket is closed first so that the
 * connected flag belongs to this test's chat. The indicator becoming visible is the proof that the
 * event came over the socket.
 */
package com.melroza.gc365.background

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.chat.signInAs
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.ui.activities.ChatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.RealtimeWebSocketManager

/** The realtime socket that an open chat holds: events from the other account arrive through it. */
@RunWith(RobolectricTestRunner::class)
class RealtimeSocketTest {
    @Test
    fun friendsTypingReachesOpenChatOverSocketUntilItCloses() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val (me, myToken) = SignIn.signedIn(app)
        val (other, otherToken) = SignIn.newAccount("typist")
        RealtimeWebSocketManager.INSTANCE.close() // a chat of an earlier test in this JVM may hold it
        // Waiting for the flag to clear means the next true comes from the chat built below.
        TestServer.waitFor { !RealtimeWebSocketManager.connected }

        val controller = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("extra_target_user", other)).setup()
        // The chat's first poll has shown the friend's presence, and the socket is open.
        TestServer.waitFor { controller.get().lastSeenText != null && RealtimeWebSocketManager.connected }
        // The friend types in their chat with me (the session is theirs while they act); their screen stays
        // behind, not resumed, so this device's one socket stays my chat's. The indicator can only come
        // over it: the main looper's clock stands still, so my chat's next poll doesn't run.
        signInAs(other, otherToken)
        val friendChat = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("extra_target_user", me)).create().get()
        // Unfinished text with no send, so only the typing state goes out.
        friendChat.findViewById<EditText>(R.id.etMessageInput).setText("on my w")
        TestServer.waitFor { controller.get().findViewById<View>(R.id.layoutTypingIndicator).visibility == View.VISIBLE }
        // Switching back to my session comes before the pause, so the chat that closes is mine.
        signInAs(me, myToken)

        controller.pause()
        // Pausing my chat releases the socket, and the connected flag turns false.
        TestServer.waitFor { !RealtimeWebSocketManager.connected }
    }
}
