/*
 * Tests how the main screen starts up. Without a session it hands over to sign-in and finishes.
 * Signed in, it starts the background chat service, schedules the chat alarm, asks for
 * notification permission and moves the old biometric flag into the lock settings. The tests also
 * cover the connectivity strip following a network-state flow together with its offline screen,
 * links that open a chat or select the pulses page, and the bottom bar tabs turning the pager,
 * each tap playing the tap sound.
 */
package com.melroza.gc365.main

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.melroza.gc365.BackgroundChatService
import com.melroza.gc365.ChatAlarmReceiver
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.ui.activities.AuthActivity
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.OfflineRoadActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppLockManager
import unnamed.ConnectivityHolder
import org.robolectric.util.ReflectionHelpers
import unnamed.SoundEffectsManager

/** How the main screen starts: sign-in without a session, its start-up work, the connectivity strip with its offline screen, links that route into it, and its bar's tabs. */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {
    @Test
    fun withoutTokenOpensSignIn() {
        TestServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startUpStartsServiceAlarmPermissionAndMovesOldLock() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        SignIn.signedIn(app)
        val prefs = app.getSharedPreferences("GlobalChatPrefs", 0)
        AppLockManager.INSTANCE.setLock(app, "none", "") // lock settings are cached process-wide across tests
        // Sets the old preference key before the main screen starts. The asserts below check that
        // after start-up the lock type reads as biometrics and the old key is gone.
        prefs.edit().putBoolean("biometric_lock_enabled", true).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(BackgroundChatService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertEquals(ChatAlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        assertEquals("Biometrics", AppLockManager.INSTANCE.getLockTypeLabel(activity))
        assertFalse(prefs.contains("biometric_lock_enabled"))
        // Sets the lock back to none because the lock settings are cached for the whole process,
        // and a lock left on would affect later tests.
        AppLockManager.INSTANCE.setLock(activity, "none", "")
    }

    @Test
    fun chatLinkOpensChatAndPulsesLinkSelectsTab() {
        TestServer.start()
        SignIn.signedIn(RuntimeEnvironment.getApplication())
        val (other, _) = SignIn.newAccount("linked")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://linkhub.example/chat/$other"))
        // Builds the main screen with a chat link whose last path segment is the other account's
        // name. It must open the chat activity with that name as its extra.
        val controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, started.component?.className)
        assertEquals(other, started.getStringExtra("extra_target_user"))

        // A second link, delivered to the running activity through newIntent and using a www host,
        // must select pager page 2 instead of opening another activity.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkhub.example/pulses")))
        assertEquals(2, controller.get().findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun connectivityStripAndOfflineScreenFollowNetworkState() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        SignIn.signedIn(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val strip = activity.findViewById<View>(R.id.stripConnectivity)
        val network = ConnectivityHolder.getInstance(app).stateFlow
        // Writes the network state straight into the process-wide holder's flow. False must show
        // the strip with the no-connection message.
        network.value = false
        TestServer.waitFor { strip.visibility == View.VISIBLE }
        assertEquals("No internet connection", activity.findViewById<TextView>(R.id.tvStripMessage).text.toString())
        // The strip's tap opens the offline screen, which closes itself once the network is back.
        strip.performClick()
        val offline = Robolectric.buildActivity(OfflineRoadActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        network.value = true
        TestServer.waitFor { strip.visibility == View.GONE }
        // Once the network returns, the offline screen first shows the back-online message and
        // stays open. The test then advances the looper in 100 ms steps until the screen finishes
        // itself.
        TestServer.waitFor { offline.findViewById<TextView>(R.id.tvStatusMessage).text.toString() == "Back Online! Syncing..." }
        assertFalse(offline.isFinishing)
        TestServer.waitFor { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); offline.isFinishing }
    }

    @Test
    fun barTabsTurnThePagerWithTheTapSound() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        SignIn.signedIn(app)
        // Clears the sound manager's static instance, so getInstance below creates it again with
        // this test's application, and the SoundPool shadow it returns belongs to that instance.
        ReflectionHelpers.setStaticField(SoundEffectsManager::class.java, "instance", null) // process-wide: made again on this test's application
        val pool = shadowOf(ReflectionHelpers.getField<android.media.SoundPool>(SoundEffectsManager.getInstance(app), "soundPool"))
        pool.notifyResourceLoaded(R.raw.sfx_tap, true) // the device's part: the pool has decoded the file
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // forEachIndexed counts the taps, so after the first tap one playback is expected and
        // after the fifth tap five. Each pair gives a tab's view id and the pager page that tab
        // must select.
        listOf(R.id.tabGlobal to 3, R.id.tabCalls to 1, R.id.tabProfile to 4, R.id.tabPulses to 2, R.id.tabChats to 0).forEachIndexed { taps, (tab, page) ->
            activity.openTab(tab, page)
            assertEquals(taps + 1, pool.getResourcePlaybacks(R.raw.sfx_tap).size)
        }
    }
}
