/*
 * Runs one of two authentication requests for the auth screen and shows the outcome in its UI. A
 * flow of 0 asks the server to send a one-time code to the given value, and any other flow sends
 * the value as a Google token for verification. When the code is sent, the screen focuses the code
 * field and starts a cooldown. When the token is accepted, the screen saves a session, registers
 * for push messages and hands over to the main activity. Failures re-enable the affected buttons
 * and are reported through showMessage.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.melroza.gc365.GlobalChatFirebaseMessagingService
import com.melroza.gc365.MainActivity
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.GoogleLoginRequest
import com.melroza.gc365.api.isTruthy
import com.melroza.gc365.ui.activities.AuthActivity

class AuthRequestCoroutine(
        val flow: Byte,
        val value: String,
        val activity: AuthActivity
) {
    suspend fun run() {
        // Only a flow of 0 selects the code request; every other byte value, including negative
        // ones, takes the Google branch.
        when (flow.toInt()) {
            0 -> {
                try {
                    val res = ApiClient.service.requestLoginOtp(value)
                    // Success needs both a successful HTTP code and a body status of "success"; a
                    // successful response with any other status, or with no body, goes to the
                    // error branch.
                    if (res.isSuccessful && res.body()?.status == "success") {
                        val msg = res.body()?.message ?: "OTP sent successfully"
                        showMessage(msg, ToastType.SUCCESS)
                        activity.binding.etAuthOtp.requestFocus()
                        activity.startOtpCooldown()
                    } else {
                        // Resets the code button to enabled, full opacity and its default label so
                        // the user can ask again.
                        activity.binding.btnGetOtpCode.isEnabled = true
                        activity.binding.btnGetOtpCode.alpha = 1.0f
                        activity.binding.btnGetOtpCode.text = "Get OTP"
                        val errMsg = res.body()?.message ?: "Failed to send OTP"
                        showMessage(errMsg, ToastType.ERROR)
                    }
                } catch (e: Exception) {
                    // Exceptions from the call get the same button reset as a rejected request.
                    activity.binding.btnGetOtpCode.isEnabled = true
                    activity.binding.btnGetOtpCode.alpha = 1.0f
                    activity.binding.btnGetOtpCode.text = "Get OTP"
                    showMessage("Error: ${e.message}", ToastType.ERROR)
                }
            }
            else -> {
                try {
                    val response = ApiClient.service.verifyGoogleToken(GoogleLoginRequest(value))
                    // Both buttons are re-enabled as soon as any response arrives, before its
                    // status is read, so every outcome that does not throw leaves them usable.
                    activity.binding.btnAuthSubmit.isEnabled = true
                    activity.binding.btnGoogleSignIn.isEnabled = true
                    val authRes = response.body()
                    if (response.isSuccessful && authRes != null) {
                        if (authRes.status == "success") {
                            // authToken is preferred over token; if both are null or blank, the
                            // success branch ends with no session, no message and no navigation.
                            val token = authRes.authToken ?: authRes.token
                            if (!token.isNullOrBlank()) {
                                // A missing username or full name is stored as "User", and the two
                                // flags go through isTruthy before saving.
                                activity.repository.saveSession(
                                        token,
                                        authRes.username ?: "User",
                                        authRes.fullName ?: "User",
                                        authRes.profilePic,
                                        authRes.isVip.isTruthy(),
                                        authRes.isAdmin.isTruthy(),
                                        authRes.vipTheme
                                )
                                showMessage(
                                        "Welcome back, ${authRes.fullName ?: authRes.username}!",
                                        ToastType.SUCCESS
                                )
                                GlobalChatFirebaseMessagingService.registerFcmTokenNow(activity)
                                // Runs after the session is saved; finish() then removes the auth
                                // screen so back navigation does not return to it.
                                activity.startActivity(Intent(activity, MainActivity::class.java))
                                activity.finish()
                            }
                        } else {
                            // A "needs_profile" status opens the profile dialog instead, passing
                            // empty strings when the setup token or email is absent.
                            if (authRes.status == "needs_profile") {
                                val setupToken = authRes.setupToken ?: ""
                                val email = authRes.email ?: ""
                                activity.showCompleteProfileDialog(setupToken, email)
                            } else {
                                showMessage(authRes.message ?: "Google authentication failed", ToastType.ERROR)
                            }
                        }
                    } else {
                        // A 404 gets a fixed message; other failures use the HTTP reason phrase,
                        // or the code when that is blank, e.g. a 500 with an empty reason shows
                        // "Authentication error: HTTP 500".
                        val errMsg = if (response.code() == 404) {
                            "Server endpoint not found (404). Please upload google_login.php to cPanel public_html."
                        } else {
                            "Authentication error: ${response.message().takeIf { it.isNotBlank() } ?: "HTTP ${response.code()}"}"
                        }
                        showMessage(errMsg, ToastType.ERROR)
                    }
                } catch (e: Exception) {
                    activity.binding.btnAuthSubmit.isEnabled = true
                    activity.binding.btnGoogleSignIn.isEnabled = true
                    showMessage("Network error: ${e.localizedMessage}", ToastType.ERROR)
                }
            }
        }
    }

    // Shows the in-app message while the activity is alive, otherwise falls back to a system toast.
    private fun showMessage(message: String, type: ToastType) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            NoticeTask(activity, message, type, 2400L, 0).run()
        } else {
            try {
                // Uses the application context because the activity is going away; any exception
                // from the toast is swallowed so reporting never throws back into run.
                Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
    }
}
