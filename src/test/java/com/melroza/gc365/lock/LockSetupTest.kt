/*
 * Walks from the settings screen's App Lock row to the lock setup activity and sets up a six-digit
 * PIN through its keypad. The test enters the PIN, is refused when the confirmation differs,
 * confirms it correctly and then checks that AppLockManager stored the lock type and accepts only
 * that PIN.
 */
package com.melroza.gc365.lock

import android.os.Looper
import android.view.View
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.ui.activities.AppLockSetupActivity
import com.melroza.gc365.ui.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppLockManager
import java.util.concurrent.TimeUnit

/** A PIN lock set up from the settings' App Lock row: entered, confirmed (a mismatch is refused), stored. */
@RunWith(RobolectricTestRunner::class)
class LockSetupTest {
    /**
     * Clears the cached lock preferences before and after the test, so the stored lock is read
     * fresh and nothing set here carries over to other tests.
     */
    @Before
    @After
    fun fresh() {
        AppLockManager.cachedPrefs = null
        AppLockManager.lockEnabled = true
    }

    @Test
    fun pinLockSetFromSettings() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        SignIn.signedIn(app, "lk")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Runs pending main-looper work so the settings screen has finished its start-up posts
        // before its row is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<View>(R.id.rowAppLock).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(AppLockSetupActivity::class.java.name, intent.component?.className)

        val setup = Robolectric.buildActivity(AppLockSetupActivity::class.java, intent).setup().get()
        setup.binding.rowOptionPin.performClick()
        val lock = setup.binding.setupLockInclude
        val keys = listOf(lock.btnKey0, lock.btnKey1, lock.btnKey2, lock.btnKey3, lock.btnKey4,
            lock.btnKey5, lock.btnKey6, lock.btnKey7, lock.btnKey8, lock.btnKey9)
        // Presses one key per digit, with the list indexed by digit value, and then advances the
        // main looper by waitMs so any delayed change of step or reset of the entry can run.
        fun type(pin: String, waitMs: Long) {
            pin.forEach { keys[it - '0'].performClick() }
            ShadowLooper.idleMainLooper(waitMs, TimeUnit.MILLISECONDS)
        }
        // The 300 ms wait lets the first entry move the screen on to the confirmation prompt.
        type("135790", 300)
        assertEquals("Confirm your 6-digit PIN", lock.tvLockPrompt.text.toString())
        // The confirmation 135791 differs from 135790, so setup stays open with a mismatch error.
        // The 700 ms wait that follows lets the keypad reset before 135790 is confirmed.
        type("135791", 0)
        assertEquals("PINs do not match. Try again.", lock.tvLockError.text.toString())
        assertFalse(setup.isFinishing)
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        type("135790", 0)

        assertTrue(setup.isFinishing)
        // Reads the stored type straight from the preferences and checks the stored PIN through
        // verifyPassword with both the right value and a value one digit off.
        assertEquals("pin", AppLockManager.INSTANCE.getPrefs(app).getString("app_lock_type", null))
        assertTrue(AppLockManager.INSTANCE.verifyPassword(app, "135790"))
        assertFalse(AppLockManager.INSTANCE.verifyPassword(app, "135791"))
    }
}
