package com.melroza.gc365.background

import android.Manifest
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.melroza.gc365.GlobalChatApp
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.main.SignIn
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.NotificationHelper

/** The periodic sync that the app enqueues at start while signed in, and cancels when the session ends. */
@RunWith(RobolectricTestRunner::class)
class ChatSyncWorkerTest {
    @Test
    fun startWithSessionEnqueuesSyncThatNotifiesUnreadMessagesUntilSessionEnds() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication() as GlobalChatApp
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (me, token) = SignIn.signedIn(app)
        val (_, otherToken) = SignIn.newAccount("syncpeer")
        runBlocking { ApiClient.service.sendMessage(otherToken, me, "sync says hi") }

        NotificationHelper.chatActive = false // no screen is in front (an earlier test's may have left the flag set)
        app.onCreate() // the app's start with a stored session; the first period runs at once
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("globalchat365_periodic_sync").get().single()
        val manager = app.getSystemService(NotificationManager::class.java)
        TestServer.waitFor { shadowOf(manager).allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "sync says hi" } }
        // The notification comes before the run's profile refresh: the first period ends when the work is queued again.
        TestServer.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.ENQUEUED }

        // Signed out everywhere from another device: the next sync gets 401 and the app cancels it with its alarm.
        runBlocking { ApiClient.service.logout(token, "all_devices") }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        TestServer.waitFor { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.CANCELLED }
    }
}
