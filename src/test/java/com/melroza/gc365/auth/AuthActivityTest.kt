/*
 * Each test opens AuthActivity through open, which starts the server first. Every test creates its
 * own accounts with unique names, either through the api client or through the form, so tests
 * never share an account. Dialogs are reached through awaitDialog and found by their visible
 * texts, and codes are read from the server's log with TestServer.code. assertSignedIn checks the
 * common end state: MainActivity started, token and username saved in GlobalChatPrefs, and the
 * auth screen finishing.
 */
package com.melroza.gc365.auth

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.View
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.GsonBuilder
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiService
import com.melroza.gc365.api.LoginRequest
import com.melroza.gc365.api.RegisterRequest
import com.melroza.gc365.api.SafeBooleanTypeAdapter
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.settings.awaitDialog
import com.melroza.gc365.settings.logOut
import com.melroza.gc365.ui.activities.AuthActivity
import com.melroza.gc365.ui.activities.BlockedUsersActivity
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AnimatedView
import unnamed.BannerUtils

/**
 * The sign-in screen's jobs, each from AuthActivity as the app opens it, typing into its views and
 * tapping its buttons, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    /**
     * The account is made ahead of time through the api, so the form only has to sign in.
     */
    @Test
    fun signInWithPassword() {
        val name = account()
        val auth = open()
        auth.binding.etAuthUsername.setText(name)
        auth.binding.etAuthPassword.setText(PASSWORD)
        auth.binding.btnAuthSubmit.performClick()
        assertSignedIn(auth, name)
    }

    @Test
    fun signUpVerifiesPhoneAndEmailThenSignsIn() {
        val auth = open()
        val (name, phone) = fillSignUp(auth)
        // Submitting the filled form registers the account and opens the phone code dialog.
        auth.binding.btnAuthSubmit.performClick()

        val phoneDialog = awaitDialog("Verify")
        // The phone code is logged under the number with the +91 dial code the form starts with.
        phoneDialog.codeField().setText(TestServer.code("SIGNUP_PHONE", "+91$phone"))
        phoneDialog.view("Verify").performClick()

        val emailDialog = awaitDialog("Verify Email")
        emailDialog.codeField().setText(TestServer.code("SIGNUP_EMAIL", "$name@example.com"))
        emailDialog.view("Verify Email").performClick()
        TestServer.waitFor { !emailDialog.isShowing }

        // Back on the sign-in form with the new username filled in.
        assertFalse(auth.signUpMode)
        assertEquals(name, auth.binding.etAuthUsername.text.toString())
        auth.binding.etAuthPassword.setText(PASSWORD)
        auth.binding.btnAuthSubmit.performClick()
        assertSignedIn(auth, name)
    }

    @Test
    fun codesAreResentAndContactsChangedBeforeVerifying() {
        val auth = open()
        val (name, phone) = fillSignUp(auth)
        auth.binding.btnAuthSubmit.performClick()

        // Phone: a wrong code is refused, resend unlocks after a minute, the number can be changed.
        val phoneDialog = awaitDialog("Verify")
        val verify = phoneDialog.view("Verify")
        // The server refuses the code that wrong returns, as the error text below shows.
        phoneDialog.codeField().setText(wrong(TestServer.code("SIGNUP_PHONE", "+91$phone")))
        verify.performClick()
        // Verify becoming enabled again marks the arrival of the server's reply.
        TestServer.waitFor { verify.isEnabled }
        assertEquals("Invalid verification code", phoneDialog.view("Invalid verification code").text.toString())

        // Found by prefix because its text carries a countdown.
        val resend = phoneDialog.view { it.startsWith("Resend") }
        assertFalse(resend.isEnabled)
        // Advancing the looper clock by 61 s passes the one-minute lock.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        assertTrue(resend.isEnabled)
        val firstCode = TestServer.code("SIGNUP_PHONE", "+91$phone")
        resend.performClick()
        TestServer.waitFor { !resend.isEnabled && resend.text.startsWith("Resend code in") }
        // A resend issues a new code, so the latest logged code differs from the first one.
        assertNotEquals(firstCode, TestServer.code("SIGNUP_PHONE", "+91$phone"))

        val newPhone = uniquePhone()
        phoneDialog.view("Change number").performClick()
        confirmInput(newPhone)
        // Once the change is done, the prompt ends with the new number's last four digits; for
        // 9345678901 it ends with 8901.
        TestServer.waitFor { phoneDialog.view { it.startsWith("Enter the 6-digit code") }.text.endsWith(newPhone.takeLast(4)) }
        phoneDialog.codeField().setText(TestServer.code("SIGNUP_PHONE", "+91$newPhone"))
        // The new number's code passes phone verification and opens the email dialog.
        verify.performClick()

        // Email: resend, then change the address and verify the new one.
        val emailDialog = awaitDialog("Verify Email")
        val emailResend = emailDialog.view { it.startsWith("Resend") }
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        emailResend.performClick()
        TestServer.waitFor { !emailResend.isEnabled && emailResend.text.startsWith("Resend code in") }

        val newEmail = "new.$name@example.com"
        emailDialog.view("Change email").performClick()
        confirmInput(newEmail)
        // The prompt masks the new address down to its first two characters, so new.u…@example.com
        // shows as ne***@example.com.
        TestServer.waitFor { emailDialog.view { it.startsWith("Enter the 6-digit") }.text.endsWith("ne***@example.com") }
        emailDialog.codeField().setText(TestServer.code("SIGNUP_EMAIL", newEmail))
        emailDialog.view("Verify Email").performClick()
        TestServer.waitFor { !emailDialog.isShowing }
        assertEquals(name, auth.binding.etAuthUsername.text.toString())

        // The server now holds the changed number and address.
        val login = runBlocking { api.login(LoginRequest(newEmail, PASSWORD)).body() }
        assertEquals("success", login?.status)
        assertEquals("success", runBlocking { api.login(LoginRequest("+91$newPhone", PASSWORD)).body() }?.status)
    }

    @Test
    fun signInWithOneTimeCode() {
        val name = account()
        val auth = open()
        auth.binding.btnSignInWithOtp.performClick()
        assertEquals(View.VISIBLE, auth.binding.layoutOtpContainer.visibility)
        auth.binding.etAuthUsername.setText(name)
        auth.binding.btnGetOtpCode.performClick()
        // The code button counts down once the code is sent.
        TestServer.waitFor { auth.binding.btnGetOtpCode.text.matches(Regex("\\d+s")) }
        assertFalse(auth.binding.btnGetOtpCode.isEnabled)

        // The LOGIN code is logged under the username that was typed.
        auth.binding.etAuthOtp.setText(TestServer.code("LOGIN", name))
        auth.binding.btnAuthSubmit.performClick()
        assertSignedIn(auth, name)
    }

    @Test
    fun forgotPasswordOffersSmsAfterTwoResendsAndResetsWithItsCode() {
        // The account gets a registered mobile so that the SMS choice can be offered later.
        val phone = "+91" + uniquePhone()
        val name = account(phone)
        val auth = open()
        auth.binding.etAuthUsername.setText(name)
        auth.binding.tvForgotPassword.performClick()
        // The match is on the exact button text, including the emoji and the two spaces.
        awaitDialog("✉️  Send Email OTP").view("✉️  Send Email OTP").performClick()

        // Two more e-mail codes; then the resend button offers the registered mobile instead.
        val dialog = awaitDialog("Verify Code")
        val resend = dialog.view { it.startsWith("Resend") }
        repeat(2) {
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
            resend.performClick()
            // Each resend restarts the countdown, whose text then starts with "Resend in".
            TestServer.waitFor { resend.text.startsWith("Resend in") }
        }
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS)
        // Up to the third request, every reset code has gone by email.
        assertTrue(TestServer.sentBy("RESET_PASSWORD", name).startsWith("email"))
        resend.performClick()
        awaitDialog("Send SMS OTP").view("Send SMS OTP").performClick()
        // The third resend goes by SMS to the registered number once that choice is confirmed.
        TestServer.waitFor { TestServer.sentBy("RESET_PASSWORD", name) == "sms to $phone" }

        // The reset code is logged under the username even when it went by SMS.
        dialog.codeField().setText(TestServer.code("RESET_PASSWORD", name))
        dialog.view("Verify Code").performClick()
        val reset = awaitDialog("Reset Password")
        reset.field("New password").setText("newsecret1")
        reset.field("Confirm password").setText("newsecret1")
        reset.view("Reset Password").performClick()
        TestServer.waitFor { !reset.isShowing }

        // After the reset, the username stays in the form, so only the new password needs typing.
        assertEquals(name, auth.binding.etAuthUsername.text.toString())
        auth.binding.etAuthPassword.setText("newsecret1")
        auth.binding.btnAuthSubmit.performClick()
        assertSignedIn(auth, name)
    }

    @Test
    fun userWithVerifiedPhoneSkipsEmailVerification() {
        val auth = open()
        val (name, phone) = fillSignUp(auth)
        auth.binding.btnAuthSubmit.performClick()
        val phoneDialog = awaitDialog("Verify")
        phoneDialog.codeField().setText(TestServer.code("SIGNUP_PHONE", "+91$phone"))
        phoneDialog.view("Verify").performClick()

        // Skipping email verification brings up an alert, and its positive button continues with
        // only the phone verified.
        awaitDialog("Verify Email").view("Verify later").performClick()
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertSignedIn(auth, name)
    }

    @Test
    fun googleSignInOpensGoogleAndShowsItsFailure() {
        val auth = open()
        auth.binding.btnGoogleSignIn.performClick()
        // The Google intent is awaited because it may be started only after other posted work has
        // run.
        TestServer.waitFor { shadowOf(auth).peekNextStartedActivityForResult() != null }
        val google = shadowOf(auth).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.intent.component?.className)
        // It asks Google for an ID token for the app's web client id.
        val options = auth.googleSignInClient.apiOptions as GoogleSignInOptions
        assertEquals(auth.getString(R.string.default_web_client_id), options.serverClientId)
        assertTrue(options.isIdTokenRequested)

        // Without Google's service here the sign-in screen returns no account.
        shadowOf(auth).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        TestServer.waitFor { notice(auth) != null }
        assertEquals("Google Sign-In failed (8)", notice(auth))
        // The failure leaves no token stored.
        assertNull(prefs().getString("auth_token", null))
    }

    @Test
    fun expiredSessionReturnsToSignIn() {
        val name = account()
        val auth = open()
        auth.binding.etAuthUsername.setText(name)
        auth.binding.etAuthPassword.setText(PASSWORD)
        auth.binding.btnAuthSubmit.performClick()
        assertSignedIn(auth, name)

        // The user signs out everywhere on another phone's settings screen; the next call of this one gets 401.
        SignIn.actingAs(prefs().getString("auth_token", null)!!) { logOut(allDevices = true) }
        // Clears the MainActivity start recorded by the sign-in, so the next recorded start comes
        // from handling the expired session.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        Robolectric.buildActivity(BlockedUsersActivity::class.java).setup()
        // The cleared token shows the 401 was handled; the activity started in response is checked
        // next.
        TestServer.waitFor { prefs().getString("auth_token", null) == null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next.component?.className)
    }

    @Test
    fun formMistakesAreShownAndNothingIsSent() {
        val auth = open()
        fillSignUp(auth)
        auth.binding.etAuthEmail.setText("not-an-email")
        auth.binding.btnAuthSubmit.performClick()
        // An invalid address shows both a field error and a banner headline.
        assertEquals("Please enter a valid email address", auth.binding.etAuthEmail.error?.toString())
        assertEquals("Invalid Email", auth.binding.tvBannerHeadline.text.toString())

        auth.binding.etAuthEmail.setText("fine@example.com")
        auth.binding.etAuthPassword.setText("abc")
        auth.binding.etAuthConfirmPassword.setText("abc")
        auth.binding.btnAuthSubmit.performClick()
        assertEquals("Password must be at least 6 characters long", auth.binding.etAuthPassword.error?.toString())
        // A button that is still enabled, with its original label, shows that no request was
        // started.
        assertTrue(auth.binding.btnAuthSubmit.isEnabled)
        assertEquals("Create Account", auth.binding.btnAuthSubmit.text.toString())

        // Sign-in form: an empty login is refused before any request.
        auth.binding.tvToggleAuthMode.performClick()
        auth.binding.etAuthUsername.setText("")
        auth.binding.btnAuthSubmit.performClick()
        // The field error and the banner text are worded differently, and the banner appears only
        // after the looper is idled.
        assertEquals("Please enter username, email or mobile", auth.binding.etAuthUsername.error?.toString())
        assertEquals("Sign In", auth.binding.btnAuthSubmit.text.toString())
        ShadowLooper.idleMainLooper()
        assertEquals("Please enter your username, email or mobile", notice(auth))
    }

    @Test
    fun dialCodePickedFromTheListDecidesTheMobileRule() {
        val auth = open()
        fillSignUp(auth)
        // uniquePhone gives ten digits starting with 9. Dropping the first leaves nine, which is
        // too short under +91.
        val local = uniquePhone().drop(1)
        auth.binding.etAuthPhone.setText(local)
        auth.binding.btnAuthSubmit.performClick()
        assertEquals("Please enter a valid 10-digit mobile number", auth.binding.etAuthPhone.error?.toString())

        auth.binding.tvAuthPhoneDialCode.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.etCountrySearch).setText("United States")
        val list = sheet.findViewById<RecyclerView>(R.id.rvCountries)
        // The sheet's list is measured and laid out by hand so it binds its row and getChildAt(0)
        // exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // The search leaves a single country in the list.
        assertEquals(1, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        assertFalse(sheet.isShowing)
        assertTrue(auth.binding.tvAuthPhoneDialCode.text.contains("+1 "))

        // Nine digits pass under +1, and the number goes out with that code.
        auth.binding.btnAuthSubmit.performClick()
        awaitDialog("Verify")
        // The code is logged under +1 followed by the nine digits, and codes have six digits.
        assertTrue(TestServer.code("SIGNUP_PHONE", "+1$local").length == 6)
    }

    // ------------------------------------------------------------------ helpers

    private val api: ApiService by lazy {
        // Booleans sent in any of the forms the server uses are read through
        // SafeBooleanTypeAdapter.
        val gson = GsonBuilder().registerTypeAdapter(Boolean::class.javaObjectType, SafeBooleanTypeAdapter()).create()
        // start() both makes sure the server is running and returns it. The lazy client is built
        // once per test instance.
        Retrofit.Builder().baseUrl(TestServer.start().baseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
            .create(ApiService::class.java)
    }

    private fun open(): AuthActivity {
        // Started before the activity is built, so the activity's calls go to this sandbox's
        // server.
        TestServer.start()
        return Robolectric.buildActivity(AuthActivity::class.java).setup().get()
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. GlobalChatPrefs is where assertSignedIn looks for the token
     * and username.
     */
    private fun prefs(): SharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("GlobalChatPrefs", 0)

    /** An active account made through the server's API, as another user would make it. */
    private fun account(phone: String = ""): String = runBlocking {
        val name = unique()
        val email = "$name@example.com"
        // The responses are not checked here. A failed registration shows up later, when its code
        // cannot be found in the log.
        api.register(RegisterRequest("Test $name", name, email, PASSWORD, "India", "+91", phone, "2000-01-01", false))
        // Verifying the email code activates the account so it can sign in.
        api.verifyEmailOtp(type = "SIGNUP_EMAIL", email = email, otp = TestServer.code("SIGNUP_EMAIL", email))
        name
    }

    /** Switches to sign-up and fills a valid form (date of birth through the picker); returns name and phone. */
    private fun fillSignUp(auth: AuthActivity): Pair<String, String> {
        val name = unique()
        val phone = uniquePhone()
        auth.binding.tvToggleAuthMode.performClick()
        // The toggle must have switched the form to sign-up before the fields are filled.
        assertTrue(auth.signUpMode)
        auth.binding.etAuthFullName.setText("Test $name")
        auth.binding.etAuthEmail.setText("$name@example.com")
        auth.binding.etAuthPhone.setText(phone)
        auth.binding.etAuthUsername.setText(name)
        auth.binding.etAuthPassword.setText(PASSWORD)
        auth.binding.etAuthConfirmPassword.setText(PASSWORD)
        auth.binding.etAuthDob.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so (2000, 0, 15) is 15 January 2000, which the field
        // shows as 2000-01-15.
        picker.updateDate(2000, 0, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idled so any work the confirmation posted has run before the date is read.
        ShadowLooper.idleMainLooper()
        assertEquals("2000-01-15", auth.binding.etAuthDob.text.toString())
        auth.binding.cbEulaAgreement.isChecked = true
        return name to phone
    }

    private fun assertSignedIn(auth: AuthActivity, name: String) {
        // Sign-in completes off the main thread, so the wait ends once the screen has started its
        // next activity.
        TestServer.waitFor { shadowOf(auth).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(auth).nextStartedActivity.component?.className)
        assertFalse(prefs().getString("auth_token", null).isNullOrBlank())
        assertEquals(name, prefs().getString("username", null))
        // The auth screen is finishing once it has handed over to MainActivity.
        assertTrue(auth.isFinishing)
    }

    /** Types into the input of the latest alert dialog and taps its positive button. */
    private fun confirmInput(text: String) {
        val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The first EditText of the alert is taken as its input field.
        alert.views().filterIsInstance<EditText>().first().setText(text)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The text of the app's notice banner on this screen, if one was shown. */
    private fun notice(activity: Activity): String? =
        ((BannerUtils.bannerViews[activity] as WeakReference<*>?)?.get() as AnimatedView?)?.message

    private companion object {
        const val PASSWORD = "secret123"
        /**
         * Shared by all tests of the class and never reset, so names stay distinct even when two
         * calls read the same nanoTime.
         */
        var counter = 0

        /**
         * For nanoTime 12345678901234 and counter 0, the remainder is 678901234 and the counter is
         * appended, giving u6789012340.
         */
        fun unique(): String = "u" + (System.nanoTime() % 1_000_000_000) + (counter++)

        /**
         * Always ten digits starting with 9: microseconds modulo one billion, padded to nine
         * digits. 12345678901234 ns gives 9345678901, and 42 µs would give 9000000042.
         */
        fun uniquePhone(): String = "9" + ((System.nanoTime() / 1000) % 1_000_000_000).toString().padStart(9, '0')
    }
}
