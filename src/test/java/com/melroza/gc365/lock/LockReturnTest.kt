/*
 * Checks that the app lock shows only when the app returns from the background. It does not show
 * right after the lock is set, nor when moving between the app's own screens. fresh resets
 * AppLockManager's static fields before and after each test, so lock state does not carry over.
 * The test sets a PIN lock, then drives two activity controllers in the order the system uses for
 * forward and back navigation, and expects no lock screen. It then stops the only visible screen
 * and brings it back, and expects AppLockActivity to be started.
 */
package com.melroza.gc365.lock

import com.melroza.gc365.TestServer
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.ui.activities.AppLockActivity
import com.melroza.gc365.ui.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppLockManager

/** The lock is not shown right after it is set, nor between the app's own screens, but is when the app comes back from the background. */
@RunWith(RobolectricTestRunner::class)
class LockReturnTest {
    @Before
    @After
    fun fresh() {
        AppLockManager.cachedPrefs = null
        // lockEnabled is set to true before and after each test.
        AppLockManager.lockEnabled = true
    }

    @Test
    fun lockShownWhenAppComesBack() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        SignIn.signedIn(app, "rt")
        AppLockManager.ENTRANCE_ANIMATION.setLock(app, "pin", "246810")
        val first = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        // Forward to a second screen and back, as the system orders the callbacks (restart() also starts).
        first.pause()
        val second = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        first.stop()
        // This is the back-navigation order: the second screen pauses, the first restarts and
        // resumes, then the second stops and is destroyed.
        second.pause(); first.restart().resume(); second.stop().destroy()
        // Nothing was started, so moving between the app's own screens did not bring up the lock.
        assertNull(shadowOf(app).nextStartedActivity)

        // With no other screen started, stopping the first leaves the app in the background.
        first.pause().stop()
        first.restart().resume()
        // Coming back from the background starts the lock screen.
        assertEquals(AppLockActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
