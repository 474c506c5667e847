/*
 * Checks that the background chat service's poll posts a notification for a message that arrives
 * after its first pass. The test signs in, makes a second account and starts the main screen and
 * the service. It waits for lastPreloadAt to show that one pass has run, so the message is new to
 * a later pass. It then writes as the other account and waits for a notification whose text is
 * that message.
 */
package com.melroza.gc365.background

import android.Manifest
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.melroza.gc365.BackgroundChatService
import com.melroza.gc365.MainActivity
import com.melroza.gc365.TestServer
import com.melroza.gc365.chat.write
import com.melroza.gc365.main.SignIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The background service's poll of the recent chats (pollingCoroutine). */
@RunWith(RobolectricTestRunner::class)
class BackgroundPollTest {
    @Test
    fun pollNotifiesMessageThatArrivesAfterItsFirstPass() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Posting notifications needs this runtime permission on newer API levels; without it
        // nothing would reach the shadow manager.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (me, _) = SignIn.signedIn(app)
        val (_, otherToken) = SignIn.newAccount("poller")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup() // in front, the service polls every 4 s
        val service = Robolectric.buildService(BackgroundChatService::class.java).create().startCommand(0, 1)
        try {
            TestServer.waitFor { service.get().lastPreloadAt > 0 } // the first pass has only recorded the counts
            write(otherToken, me, "polled hello")
            val manager = app.getSystemService(NotificationManager::class.java)
            // The 15 s limit leaves room for more than one 4 s poll after the write.
            TestServer.waitFor(15_000) { shadowOf(manager).allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "polled hello" } }
        } finally {
            // Running in finally stops the polling service and the activity even when a wait times
            // out, so a later test in this JVM isn't left with a running poll.
            service.destroy()
            main.pause().stop().destroy()
        }
    }
}
