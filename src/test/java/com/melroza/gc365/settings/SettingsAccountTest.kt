/*
 * Robolectric tests of the account actions reached through settings: the screen's header, logging
 * out of one or all devices, changing the password and deleting the account. Each test starts the
 * server, signs in, and drives the settings screen and its dialogs. It then checks three things:
 * the auth_token stored in GlobalChatPrefs, whether the server still accepts each session through
 * checkSession, and whether login still accepts a password. otherPhoneSignsIn gives the account a
 * second live session, which lets the log-out tests tell one device's session apart from all of
 * them.
 */
package com.melroza.gc365.settings

import android.app.AlarmManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melroza.gc365.BackgroundChatService
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.LoginRequest
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.submitSignIn
import com.melroza.gc365.ui.activities.AuthActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings reached from the profile tab: signing out and changing the password, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SettingsAccountTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("GlobalChatPrefs", 0)

    /**
     * True while the server still accepts this token. runBlocking makes the check synchronous.
     */
    private fun session(token: String) = runBlocking { ApiClient.service.checkSession(token).isSuccessful }
    /**
     * The body is null when login is refused, so callers read authToken with a safe call.
     */
    private fun login(name: String, password: String) = runBlocking { ApiClient.service.login(LoginRequest(name, password)).body() }

    /** My other phone, where I sign in on the sign-in screen; returns its session. This phone's session comes back after. */
    private fun otherPhoneSignsIn(token: String): String = SignIn.actingAs(token) { me ->
        prefs.edit().clear().commit()
        // The preferences were cleared with commit, which writes at once. The sign-in screen
        // therefore starts with no stored session and signs in afresh.
        Robolectric.buildActivity(AuthActivity::class.java).setup().get().submitSignIn(me)
        TestServer.waitFor { prefs.contains("auth_token") }
        prefs.getString("auth_token", null)!!
    }

    @Test
    fun settingsOpenFromProfileTabWithOwnAccount() {
        TestServer.start()
        val (me, _) = SignIn.signedIn(app)
        val settings = openSettings()
        assertEquals("@$me", settings.findViewById<android.widget.TextView>(R.id.tvSettingsUsername).text.toString())
        assertEquals("⚡ Free User", settings.findViewById<android.widget.TextView>(R.id.tvSettingsVipStatusBadge).text.toString())
    }

    @Test
    fun logOutOfThisDeviceEndsOnlyThisSession() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val other = otherPhoneSignsIn(token)
        assertEquals(AuthActivity::class.java.name, logOut().component?.className)
        assertFalse(prefs.contains("auth_token"))
        assertEquals(BackgroundChatService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
        assertNull(shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
        assertFalse(session(token))
        assertTrue(session(other))
    }

    @Test
    fun logOutOfAllDevicesEndsEverySession() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val other = otherPhoneSignsIn(token)
        assertEquals(AuthActivity::class.java.name, logOut(allDevices = true).component?.className)
        assertFalse(session(token))
        assertFalse(session(other))
    }

    @Test
    fun changePasswordChecksCurrentThenKeepsThisDeviceSignedIn() {
        TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        val settings = openSettings()
        settings.findViewById<android.view.View>(R.id.rowResetPassword).performClick()
        val dialog = awaitDialog("Change Password")
        // Destructuring takes the first three input fields in layout order, so the dialog must
        // keep the current, new and confirm fields in that order.
        val (current, new, confirm) = dialog.window!!.decorView.all<TextInputEditText>()
        current.setText("wrong-one")
        new.setText("newsecret1"); confirm.setText("newsecret1")
        dialog.tap("Update")
        // The first TextInputLayout wraps the current-password field.
        val currentLayout = dialog.window!!.decorView.all<TextInputLayout>().first()
        // This error needs a wait because it comes from the server's answer, unlike the form rules
        // tested below.
        TestServer.waitFor { currentLayout.error != null }
        assertEquals("Current password is incorrect.", currentLayout.error.toString())

        current.setText("secret123")
        dialog.tap("Update")
        TestServer.waitFor { !dialog.isShowing }
        val stored = prefs.getString("auth_token", null)!!
        // Changing the password replaces this device's token with a new one that works, and the
        // old token is ended.
        assertTrue(stored != token && session(stored))
        assertFalse(session(token))
        // secret123 is the password the account was signed in with, and it no longer logs in.
        assertNull(login(me, "secret123")?.authToken)
        assertTrue(login(me, "newsecret1")?.authToken != null)
    }

    @Test
    fun changePasswordFormRulesStopBeforeServer() {
        TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        val settings = openSettings()
        settings.findViewById<android.view.View>(R.id.rowResetPassword).performClick()
        val dialog = awaitDialog("Change Password")
        val (current, new, confirm) = dialog.window!!.decorView.all<TextInputEditText>()
        val (currentLayout, newLayout, confirmLayout) = dialog.window!!.decorView.all<TextInputLayout>()
        // Each error below is asserted right after the tap with no wait, so these checks run in
        // the dialog before any request is made.
        dialog.tap("Update")
        assertEquals("Please enter your current password", currentLayout.error)
        // short has five characters, one under the six the rule requires.
        current.setText("secret123"); new.setText("short"); confirm.setText("short")
        dialog.tap("Update")
        assertEquals("Must be at least 6 characters", newLayout.error)
        new.setText("secret123"); confirm.setText("secret123")
        dialog.tap("Update")
        assertEquals("New password must be different from current password", newLayout.error)
        new.setText("newsecret1"); confirm.setText("newsecret2")
        dialog.tap("Update")
        assertEquals("Passwords do not match", confirmLayout.error)
        // The session and the original password both still work, which shows that no change
        // reached the server.
        assertTrue(dialog.isShowing && session(token))
        assertTrue(login(me, "secret123")?.authToken != null)
    }

    @Test
    fun deleteAccountWithEmailedCode() {
        TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        val settings = openSettings()
        settings.findViewById<android.view.View>(R.id.btnDeleteAccount).performClick()
        awaitDialog("Delete Forever").window!!.decorView.findViewById<android.view.View>(R.id.btnDialogConfirm).performClick()
        val dialog = awaitDialog("Enter the code sent to your email")
        val code = dialog.window!!.decorView.all<android.widget.EditText>().single()
        // Five digits, so the dialog rejects the code locally.
        code.setText("12345")
        dialog.tap("Delete Forever")
        assertTrue(dialog.window!!.decorView.withText("Please enter 6-digit code")!!.isShown)
        val sent = TestServer.code("DELETE_ACCOUNT", me)
        // This code is sure to differ from the one sent, so the server refuses it.
        code.setText(if (sent == "000000") "111111" else "000000")
        dialog.tap("Delete Forever")
        // Waiting for the button to be enabled again lets the refused request finish before the
        // checks below.
        TestServer.waitFor { dialog.window!!.decorView.withText("Delete Forever")?.isEnabled == true }
        assertTrue(dialog.isShowing)
        assertTrue(session(token))

        code.setText(sent)
        dialog.tap("Delete Forever")
        // The right code deletes the account and sends the app to the sign-in screen.
        assertEquals(AuthActivity::class.java.name, settings.awaitStarted().component?.className)
        assertFalse(prefs.contains("auth_token"))
        assertFalse(session(token))
        assertNull(login(me, "secret123")?.authToken)
    }
}
