/*
 * Runs AppLockActivity under Robolectric for each way of unlocking. lockScreen stores a PIN or
 * password through AppLockManager and starts the screen; the tests tap keypad buttons or fill the
 * password box. They then check the error text, whether the activity finished with RESULT_OK, and
 * the lock flag. One test writes a salted SHA-256 hash straight into the prefs; another runs the
 * forgot-passcode flow with the emailed code from the test server. fresh runs before and after
 * each test so cached prefs and the lock flag don't carry over.
 */
package com.melroza.gc365.lock

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.auth.codeField
import com.melroza.gc365.auth.view
import com.melroza.gc365.auth.views
import com.melroza.gc365.auth.wrong
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.settings.awaitDialog
import com.melroza.gc365.ui.activities.AppLockActivity
import com.melroza.gc365.ui.activities.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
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
import unnamed.ChatRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

/** The lock screen as the app raises it: the right code unlocks, a wrong one is refused, a PIN kept in the earlier fast hash unlocks and is stored again in the slow one, and a forgotten one is removed through account recovery. */
@RunWith(RobolectricTestRunner::class)
class LockScreenTest {
    /**
     * Read on each use, giving the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun fresh() {
        TestServer.start() // before any screen loads ApiClient, which reads the server's address once
        // Cleared so AppLockManager loads prefs again from the current test's application.
        AppLockManager.cachedPrefs = null
        AppLockManager.lockEnabled = true
    }

    private fun lockScreen(type: String, code: String): AppLockActivity {
        // Stored before the screen is built, so the activity finds the lock when it starts.
        AppLockManager.ENTRANCE_ANIMATION.setLock(app, type, code)
        AppLockManager.lockEnabled = true
        val intent = Intent(app, AppLockActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        return Robolectric.buildActivity(AppLockActivity::class.java, intent).setup().get()
    }

    @Test
    fun pinUnlocksOnlyWithTheRightCode() {
        val lock = lockScreen("pin", "246810")
        val b = lock.binding
        val keys = listOf(b.btnKey0, b.btnKey1, b.btnKey2, b.btnKey3, b.btnKey4, b.btnKey5, b.btnKey6, b.btnKey7, b.btnKey8, b.btnKey9)
        // Maps each digit to its key: '4' - '0' is 4, so keys[4].
        fun type(digits: String) = digits.forEach { keys[it - '0'].performClick() }

        // Six digits, wrong only in the last place.
        type("246811")
        assertEquals("Incorrect PIN. Please try again.", b.tvLockError.text.toString())
        assertFalse(lock.isFinishing)
        assertTrue(AppLockManager.lockEnabled)
        // After 600 ms of looper time the wrong entry has been cleared.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        assertEquals("", lock.pinInput.toString())

        // "24689" and a backspace leave 2468, and "10" completes 246810; the sixth digit checks
        // the code with no submit tap.
        type("24689")
        b.btnKeyBackspace.performClick()
        type("10")
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        // A successful unlock turns the in-memory lock flag off.
        assertFalse(AppLockManager.lockEnabled)
    }

    @Test
    fun pinStoredAsSaltedSha256UnlocksAndIsStoredAgainWithTheSlowHash() {
        val prefs = AppLockManager.INSTANCE.getPrefs(app)
        // SHA-256 of salt, colon and PIN as lowercase hex, stored under the pin type with its
        // salt.
        val oldHash = java.security.MessageDigest.getInstance("SHA-256").digest("0a1b2c:246810".toByteArray())
            .joinToString("") { "%02x".format(it) }
        prefs.edit().putString("app_lock_type", "pin").putString("app_lock_salt", "0a1b2c").putString("app_lock_hash", oldHash).commit()
        val intent = Intent(app, AppLockActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        val lock = Robolectric.buildActivity(AppLockActivity::class.java, intent).setup().get()
        val b = lock.binding
        val keys = listOf(b.btnKey0, b.btnKey1, b.btnKey2, b.btnKey3, b.btnKey4, b.btnKey5, b.btnKey6, b.btnKey7, b.btnKey8, b.btnKey9)
        "246810".forEach { keys[it - '0'].performClick() }

        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
        // Unlocking replaced the stored hash; the new one still accepts the same PIN and refuses a
        // neighbouring one.
        assertNotEquals(oldHash, prefs.getString("app_lock_hash", null))
        assertTrue(AppLockManager.INSTANCE.verifyPassword(app, "246810"))
        assertFalse(AppLockManager.INSTANCE.verifyPassword(app, "246811"))
    }

    @Test
    fun passwordUnlocksOnlyWithTheRightCode() {
        val lock = lockScreen("password", "open sesame")
        val b = lock.binding
        assertEquals("Forgot Password?", b.btnForgotPasscode.text.toString())
        // One character short of the password.
        b.etPassword.setText("open sesam")
        b.btnUnlockPassword.performClick()
        assertEquals("Incorrect password. Please try again.", b.tvLockError.text.toString())
        assertFalse(lock.isFinishing)

        b.etPassword.setText("open sesame")
        b.btnUnlockPassword.performClick()
        assertTrue(lock.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(lock).resultCode)
    }

    @Test
    fun forgottenPasscodeIsRemovedWithTheEmailedCodeAndSignsOut() {
        // A signed-in account, whose name gives the email address the send dialog must show.
        val (name, token) = SignIn.signedIn(app, "fg")
        val lock = lockScreen("pin", "246810")
        lock.binding.btnForgotPasscode.performClick()

        val send = awaitDialog("✉️  Send Email OTP")
        assertTrue(send.views().any { it is TextView && it.text.endsWith("$name@example.com") })
        send.view("✉️  Send Email OTP").performClick()
        val dialog = awaitDialog("Verify Code")
        val code = TestServer.code("RESET_PASSWORD", name)
        assertTrue(TestServer.sentBy("RESET_PASSWORD", name).startsWith("email"))

        // wrong(code) gives a different code; the wait on isEnabled lets the server's reply be
        // handled before the error text is read.
        dialog.codeField().setText(wrong(code))
        val verify = dialog.view("Verify Code")
        verify.performClick()
        TestServer.waitFor { verify.isEnabled }
        assertEquals("Invalid verification code", dialog.view("Invalid verification code").text.toString())
        assertTrue(AppLockManager.INSTANCE.isLockEnabled(app))

        // The right code must open AuthActivity, turn the lock off and leave no stored token.
        dialog.codeField().setText(code)
        verify.performClick()
        TestServer.waitFor { shadowOf(lock).peekNextStartedActivity() != null }
        assertEquals(AuthActivity::class.java.name, shadowOf(lock).nextStartedActivity.component?.className)
        assertFalse(AppLockManager.INSTANCE.isLockEnabled(app))
        assertNull(ChatRepository(app).getAuthToken())
        // Signed out on the server too: the old token is refused.
        assertEquals(401, runBlocking { ApiClient.service.checkSession(token) }.code())
    }
}
