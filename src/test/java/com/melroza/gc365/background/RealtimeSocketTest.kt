package com.melroza.gc365.background

import android.content.Intent
import android.view.View
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.ui.activities.ChatActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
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
        val (me, _) = SignIn.signedIn(app)
        val (other, _) = SignIn.newAccount("typist")
        RealtimeWebSocketManager.INSTANCE.close() // a chat of an earlier test in this JVM may hold it
        TestServer.waitFor { !RealtimeWebSocketManager.connected }

        val controller = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("extra_target_user", other)).setup()
        // The chat's first poll has shown the friend's presence, and the socket is open.
        TestServer.waitFor { controller.get().lastSeenText != null && RealtimeWebSocketManager.connected }
        // The friend's app types over its own socket; the server keeps no typing state for the chat's poll to read.
        val friend = OkHttpClient().newWebSocket(Request.Builder().url(TestServer.start().realtimeUrl() + "?username=$other").build(), object : WebSocketListener() {})
        friend.send("""{"action":"typing","recipient":"$me","typing":true}""")
        TestServer.waitFor { controller.get().findViewById<View>(R.id.layoutTypingIndicator).visibility == View.VISIBLE }
        friend.close(1000, null)

        controller.pause()
        TestServer.waitFor { !RealtimeWebSocketManager.connected }
    }
}
