/*
 * Sends the sign-up, Google profile-completion and SMS-code requests to the server and acts on
 * each reply from the auth screen. AuthFlowContinuation is a suspend function object that hands
 * the form fields to submitRegistration. submitRegistration opens a verification dialog, or saves
 * a session and starts MainActivity, or shows the server's error. completeGoogleProfile and
 * verifyPhone follow the same success-or-error pattern, using a button and error view owned by
 * their dialog. postToast is the shared toast path, with a fallback once the activity is closing.
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.melroza.gc365.MainActivity
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CompleteGoogleProfileRequest
import com.melroza.gc365.api.RegisterRequest
import com.melroza.gc365.api.isTruthy
import com.melroza.gc365.ui.activities.AuthActivity
import kotlinx.coroutines.CoroutineScope

/** The launch form AuthActionListener builds for the sign-up form; language is not sent. */
class AuthFlowContinuation(
    val username: String,
    val email: String,
    val dob: String?,
    val phone: String,
    val fullName: String,
    val password: String,
    val country: String,
    val language: String,
    val activity: AuthActivity,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; a null dob is sent as an empty string, and dialCode is read from the
     * activity when invoke runs, not when the object is built.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        activity.submitRegistration(username, email, dob ?: "", phone, fullName, password, country, activity.dialCode)
}

// Posts the styled toast on the UI thread, or falls back to a plain toast once the activity is going away.
private fun AuthActivity.postToast(message: String, type: ToastType) {
    if (!isFinishing && !isDestroyed) {
        runOnUiThread(NoticeTask(this, message, type, 2400L, 0))
    } else {
        // Any exception from the fallback toast is swallowed, so a failed notice never breaks the
        // caller's flow.
        try {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        } catch (ignored: Exception) {
        }
    }
}

internal suspend fun AuthActivity.submitRegistration(
    username: String, email: String, dob: String, phone: String, fullName: String, password: String, country: String, dialCode: String
) {
    try {
        Log.d("AuthActivity", "Submitting registration: user=$username, email=$email, dob=$dob, phone=$phone")
        val response = ApiClient.service.register(
            RegisterRequest(fullName, username, email, password, country, dialCode, phone, dob, vpnBlocked)
        )
        // The button is restored before any branch, so every reply, including the early return
        // below, leaves the form usable again; the catch block repeats this for thrown errors.
        binding.btnAuthSubmit.isEnabled = true
        binding.btnAuthSubmit.alpha = 1.0f
        binding.btnAuthSubmit.text = "Create Account"
        // A successful response without a body is reported like a server error
        if (response.isSuccessful && response.body() != null) {
            val body = response.body()!!
            if (body.status == "success") {
                // authToken wins over token: authToken null and token "abc" gives "abc".
                val token = body.authToken ?: body.token
                // Without a token the account still needs verification: "phone_and_email" or
                // "dual_otp" opens the phone dialog first, and any other value, null included,
                // opens the email dialog; the return skips saving a session.
                if (token.isNullOrBlank()) {
                    if (body.verificationMethod == "phone_and_email" || body.verificationMethod == "dual_otp") {
                        showVerifyPhoneDialog(phone, email, username)
                    } else {
                        showVerifyEmailDialog(email, username, null, false)
                    }
                    return
                }
                // A username returned by the server replaces the typed one when present.
                repository.saveSession(token, body.username ?: username, fullName)
                repository.savePhoneNumber(phone)

                postToast("Account created successfully!", ToastType.SUCCESS)

                startActivity(Intent(this@submitRegistration, MainActivity::class.java))
                // Finishing the auth screen keeps Back from returning to the sign-up form.
                finish()
            } else {

                val msg = body.message ?: "Registration failed. Please check your information."
                val errorMsg = msg
                showVerificationBanner(errorMsg, "Registration Failed")
                postToast(errorMsg, ToastType.ERROR)


                // Substring tests run in this order and only the first match marks a field: "email
                // taken by another username" lands on the username field; a message matching none
                // marks no field.
                if (msg.contains("username", ignoreCase = true)) {
                    binding.etAuthUsername.error = msg
                    binding.etAuthUsername.requestFocus()
                } else if (msg.contains("email", ignoreCase = true)) {
                    binding.etAuthEmail.error = msg
                    binding.etAuthEmail.requestFocus()
                } else if (msg.contains("phone", ignoreCase = true) || msg.contains("mobile", ignoreCase = true)) {
                    binding.etAuthPhone.error = msg
                    binding.etAuthPhone.requestFocus()
                } else if (msg.contains("password", ignoreCase = true)) {
                    binding.etAuthPassword.error = msg
                    binding.etAuthPassword.requestFocus()
                } else if (msg.contains("birth", ignoreCase = true) || msg.contains("age", ignoreCase = true)) {
                    binding.etAuthDob.error = msg
                    binding.etAuthDob.requestFocus()
                }
            }
        } else {
            // The error body is read as text, and the HTTP status message is used when that body
            // is null or blank.
            val errorLog = response.errorBody()?.string()
            val msg = if (errorLog.isNullOrBlank()) response.message() else errorLog
            val finalErrorMsg = "Registration error: $msg"
            showVerificationBanner(finalErrorMsg, "Server Error")
            postToast(finalErrorMsg, ToastType.ERROR)
        }
    } catch (e: Exception) {
        binding.btnAuthSubmit.isEnabled = true
        binding.btnAuthSubmit.alpha = 1.0f
        binding.btnAuthSubmit.text = "Create Account"
        // With no exception message the banner reads "Network error: Unable to contact server".
        val stack = e.localizedMessage ?: "Unable to contact server"
        val networkError = "Network error: $stack"
        showVerificationBanner(networkError, "Connection Error")
        if (!isFinishing && !isDestroyed) {
            // Unlike postToast, the notice is run directly on the current thread rather than
            // posted through runOnUiThread.
            NoticeTask(this@submitRegistration, networkError, ToastType.ERROR, 2400L, 0).run()
        } else {
            try {
                Toast.makeText(applicationContext, networkError, Toast.LENGTH_SHORT).show()
            } catch (ignored: Exception) {
            }
        }
    }
}

internal suspend fun AuthActivity.completeGoogleProfile(dialog: Dialog, btn: AppCompatButton, errorView: TextView, suggestedUsername: String, phone: String, dob: String, fullName: String, profileBio: String) {
    try {
        val response = ApiClient.service.completeGoogleProfile(
            CompleteGoogleProfileRequest(phone, fullName, dob, suggestedUsername, profileBio, "en", countryCode)
        )
        // A null body or any status other than "success" goes to the error branch.
        if (response.isSuccessful && response.body()?.status == "success") {
            val body = response.body()!!
            // A missing or blank token returns without dismissing the dialog or touching the
            // button.
            val token = body.authToken ?: body.token ?: return
            if (token.isBlank()) return
            // Server-provided names take priority, and the VIP and admin flags pass through
            // isTruthy before saving.
            repository.saveSession(token, body.username ?: suggestedUsername, body.fullName ?: fullName, body.profilePic, body.isVip.isTruthy(), body.isAdmin.isTruthy(), body.vipTheme)
            dialog.dismiss()
            postToast("Welcome to GlobalChat365, $fullName!", ToastType.SUCCESS)
            startActivity(Intent(this@completeGoogleProfile, MainActivity::class.java))
            finish()
        } else {
            btn.isEnabled = true
            btn.text = "Complete Registration"
            // The server's message is preferred; otherwise 404 gets its own text and any other
            // code is shown, so a 500 with no message reads "Failed to complete profile (500)".
            errorView.text = response.body()?.message ?: if (response.code() == 404) "Server endpoint not found (404)" else "Failed to complete profile (${response.code()})"
            errorView.visibility = TextView.VISIBLE
        }
    } catch (e: Exception) {
        btn.isEnabled = true
        btn.text = "Complete Registration"
        errorView.text = "Network error: ${e.localizedMessage}"
        errorView.visibility = TextView.VISIBLE
    }
}

suspend fun AuthActivity.verifyPhone(dialog: Dialog, code: String, phone: () -> String, resendTimer: () -> CountDownTimer?, email: String, username: String, btn: AppCompatButton, errorView: TextView) {
    try {
        // The phone number comes from a lambda, so its current value is read here and again when
        // the email dialog opens.
        val response = ApiClient.service.verifySmsOtp(
            type = "SIGNUP_PHONE", phoneNumber = phone(), otp = code
        )
        if (response.isSuccessful && response.body()?.status == "success") {
            dialog.dismiss()
            // The resend countdown is cancelled, if one exists, so it stops once the code is
            // accepted.
            resendTimer()?.cancel()
            postToast("Phone verified!", ToastType.SUCCESS)
            // Phone verification leads into the email step, passing the number and true.
            showVerifyEmailDialog(email, username, phone(), true)
        } else {
            btn.isEnabled = true
            btn.text = "Verify"
            errorView.text = response.body()?.message ?: "Invalid code"
            errorView.visibility = TextView.VISIBLE
        }
    } catch (e: Exception) {
        btn.isEnabled = true
        btn.text = "Verify"
        errorView.text = "Network error"
        errorView.visibility = TextView.VISIBLE
    }
}
