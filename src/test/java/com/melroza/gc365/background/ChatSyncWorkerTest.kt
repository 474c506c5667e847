/*
 * Drives the app's unique periodic work "globalchat365_periodic_sync" with WorkManager's test
 * driver. Each test signs in, has a second account write to me, sets NotificationHelper.chatActive
 * to false, forces a period with setPeriodDelayMet, and looks for the message text among the
 * shadow NotificationManager's notifications. A periodic work goes back to ENQUEUED after each
 * run, so waiting for that state marks the end of a period. The tests cover a 401 after a password
 * change cancelling the work, a new work after signing out and back in, and a message that arrives
 * after a read.
 */
package com.melroza.gc365.background

import android.Manifest
import android.app.NotificationManager
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.textfield.TextInputEditText
import com.melroza.gc365.GlobalChatApp
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.close
import com.melroza.gc365.openScreens
import com.melroza.gc365.chat.openChatFromRow
import com.melroza.gc365.chat.write
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.submitSignIn
import com.melroza.gc365.settings.all
import com.melroza.gc365.settings.awaitDialog
import com.melroza.gc365.settings.awaitStarted
import com.melroza.gc365.settings.logOut
import com.melroza.gc365.settings.openSettings
import com.melroza.gc365.settings.tap
import com.melroza.gc365.ui.activities.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.NotificationHelper

/** The periodic sync that the app enqueues at start and on the main screen while signed in, and cancels when the session ends. */
@RunWith(RobolectricTestRunner::class)
class ChatSyncWorkerTest {
    @Test
    fun startWithSessionEnqueuesSyncThatNotifiesUnreadMessagesUntilSessionEnds() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication() as GlobalChatApp
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (me, token) = SignIn.signedIn(app)
        val (_, otherToken) = SignIn.newAccount("syncpeer")

        app.onCreate() // the app's start with a stored session; the first period runs at once
        // single() fails the test unless exactly one work is registered under the unique name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("globalchat365_periodic_sync").get().single()
        // This waits for the first run to finish and the work to be queued again, so the write
        // below comes after that run and the forced period is the one that sees it.
        TestServer.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.ENQUEUED }
        // The friend writes from their chat with me on this device; the next period notifies it.
        write(otherToken, me, "sync says hi")
        NotificationHelper.chatActive = false // no screen is in front now
        // setPeriodDelayMet marks the interval as passed, so the driver runs the work again at
        // once instead of after its period.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        val manager = app.getSystemService(NotificationManager::class.java)
        TestServer.waitFor { shadowOf(manager).allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "sync says hi" } }
        // The notification comes before the run's profile refresh: the period ends when the work is queued again.
        TestServer.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.ENQUEUED }

        // On my other phone I change my password in settings, which signs out my other sessions (its
        // log-out of all devices would also end this sync on this one shared device): the next sync
        // here gets 401 and the app cancels it with its alarm.
        SignIn.actingAs(token) {
            openSettings().findViewById<View>(R.id.rowResetPassword).performClick()
            val dialog = awaitDialog("Change Password")
            // all returns the dialog's text fields in tree order; zip fills the first three with
            // the old password and then the new one twice, and it stops at the shorter list.
            dialog.window!!.decorView.all<TextInputEditText>().zip(listOf("secret123", "newsecret1", "newsecret1")).forEach { (field, text) -> field.setText(text) }
            // That phone's screens finish loading first: a load still in flight when the password
            // changes gets 401, which on this one shared device would end the session before the sync.
            val calls = ApiClient.getOkHttpClient().dispatcher
            // The OkHttp dispatcher counts async calls that are waiting and running; a sum of zero
            // means no request is still in flight.
            TestServer.waitFor { calls.queuedCallsCount() + calls.runningCallsCount() == 0 }
            dialog.tap("Update")
            // The dialog closing is taken as the update being done before the next sync runs.
            TestServer.waitFor { !dialog.isShowing }
        }
        // The password change alone leaves the work enqueued; only the 401 from its next run may
        // cancel it.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        // CANCELLED rather than FAILED shows that the app cancelled the unique work itself.
        TestServer.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.CANCELLED }
    }

    @Test
    fun signingOutAndBackInSchedulesSyncThatNotifiesFriendsMessage() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication() as GlobalChatApp
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (me, _) = SignIn.signedIn(app)
        val (_, otherToken) = SignIn.newAccount("syncpal")
        // This reads the infos again on each call, because signing back in enqueues a work with a
        // new id under the same name.
        fun works() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("globalchat365_periodic_sync").get()
        // The friend writes from their chat with me on this device; then I log out.
        write(otherToken, me, "sync says hi")
        // logOut returns the intent of the sign-in screen it starts, which is used below to build
        // that screen.
        val signInScreen = logOut()
        // The log-out's new task ends the signed-in screens, as on a device; the old session's requests
        // still on the way end in 401s, handled now (once the app's client has none left), so they
        // can't end the next session. The sign-in screens their expiries opened are the one I'm on.
        openScreens().forEach { it.close() }
        val calls = ApiClient.getOkHttpClient().dispatcher
        // All three must hold before signing in again: no call in flight, sessionExpired false
        // again, and every work under the name cancelled. Otherwise the old session's leftovers
        // could end the new session or its work.
        TestServer.waitFor { calls.queuedCallsCount() + calls.runningCallsCount() == 0 && !app.sessionExpired && works().all { it.state == WorkInfo.State.CANCELLED } }
        // Clearing the recorded started activities means the next one read belongs to the sign-in
        // below.
        shadowOf(app).clearNextStartedActivities()

        // I sign in again on the sign-in screen; the main screen it opens schedules the sync.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, signInScreen).setup().get()
        auth.submitSignIn(me)
        Robolectric.buildActivity(MainActivity::class.java, auth.awaitStarted()).setup()
        // The old cancelled work stays listed under the name, so the new one is the only work that
        // isn't finished.
        val work = works().single { !it.state.isFinished }

        // I leave the app (the screens stay started under Robolectric); the next period notifies the message.
        NotificationHelper.chatActive = false
        TestServer.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.ENQUEUED }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        val manager = app.getSystemService(NotificationManager::class.java)
        TestServer.waitFor { shadowOf(manager).allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "sync says hi" } }
    }

    @Test
    fun friendsMessageAfterIReadTheirChatIsNotifiedThoughFewerAreUnread() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication() as GlobalChatApp
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (me, _) = SignIn.signedIn(app)
        val (_, otherToken) = SignIn.newAccount("syncreader")
        // Running the app's start again with the stored session enqueues the sync.
        app.onCreate()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("globalchat365_periodic_sync").get().single()
        val manager = app.getSystemService(NotificationManager::class.java)
        fun notified(text: String) = shadowOf(manager).allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == text }
        // The next period, with no screen in front, until the work is queued again.
        fun period() {
            NotificationHelper.chatActive = false
            WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
            TestServer.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.ENQUEUED }
        }
        TestServer.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.ENQUEUED }
        // The friend writes twice; the next period notifies it.
        write(otherToken, me, "one from my friend", "two from my friend")
        period()
        TestServer.waitFor { notified("two from my friend") }
        // I read our chat; a period passes with nothing unread.
        openChatFromRow("two from my friend")
        openScreens().forEach { it.close() }
        // This period runs with nothing unread, so the last unread count it sees is zero.
        period()
        // The friend writes once more: one unread, fewer than before, and it is notified.
        write(otherToken, me, "three from my friend", open = { openChatFromRow("Name $me", shown = null) })
        period()
        TestServer.waitFor { notified("three from my friend") }
    }
}
