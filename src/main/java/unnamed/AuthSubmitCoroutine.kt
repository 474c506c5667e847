/*
 * Runs AuthActivity's sign-in request in one of two modes: password login or login-OTP
 * verification. Both call ApiClient.service, and on a "success" status they save the session
 * through repository, register the FCM token, open MainActivity and finish. On failure they
 * re-enable the submit button and report through showVerificationBanner and/or a notice.
 * postNotice and showNetworkError show a NoticeTask while the activity is alive, and a plain Toast
 * on the application context once it is finishing or destroyed.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.melroza.gc365.GlobalChatFirebaseMessagingService
import com.melroza.gc365.MainActivity
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.AuthResponse
import com.melroza.gc365.api.LoginRequest
import com.melroza.gc365.api.isTruthy
import com.melroza.gc365.ui.activities.AuthActivity
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Submits the sign-in form of AuthActivity: mode 0 signs in with a password,
 * any other mode verifies a login OTP.
 */
internal suspend fun AuthActivity.authSubmit(mode: Int, username: String, credential: String) {
    // Only exactly 0 selects password sign-in; every other value, negatives included, goes to OTP
    // verification.
    when (mode) {
        0    -> signIn(username, credential)
        else -> verifyOtp(username, credential)
    }
}

/** The launch form AuthActionListener builds: mode 0 password sign-in, else OTP sign-in. */
class AuthSubmitCoroutine(
    val username: String,
    val credential: String,
    val activity: AuthActivity,
    completion: Any?,
    val mode: Byte
) : suspend (CoroutineScope) -> Unit {
    /**
     * The Byte mode is widened with toInt, so a mode of 1 reaches verifyOtp.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.authSubmit(mode.toInt(), username, credential)
}

private suspend fun AuthActivity.signIn(username: String, credential: String) {
    try {
        val response: Response<AuthResponse> = ApiClient.service.login(
            LoginRequest(username, credential)
        )
        // The button is reset before the response is inspected, so it is re-enabled on every
        // outcome that doesn't throw, including success just before finish.
        binding.btnAuthSubmit.isEnabled = true
        binding.btnAuthSubmit.alpha     = 1f
        binding.btnAuthSubmit.text      = "Sign In"

        val body = response.body()
        if (response.isSuccessful && body != null) {
            // authToken wins over token; a null or blank result sends even a "success" status down
            // the failure path.
            val token = body.authToken ?: body.token
            if (body.status == "success" && !token.isNullOrBlank()) {
                val admin = body.isAdmin.isTruthy()
                // An admin is always saved as VIP here, whereas verifyOtp saves the two flags
                // independently.
                val vip   = body.isVip.isTruthy() || admin
                repository.saveSession(
                    token      = token,
                    username   = body.username   ?: username,
                    fullName   = body.fullName   ?: username,
                    profilePic = body.profilePic,
                    isVIP      = vip,
                    isAdmin    = admin,
                    vipTheme   = body.vipTheme
                )
                postNotice("Welcome back, ${body.username}!", ToastType.SUCCESS)
                GlobalChatFirebaseMessagingService.registerFcmTokenNow(this)
                startActivity(Intent(this, MainActivity::class.java))
                // The return keeps the failure handling below from running after the activity has
                // been finished.
                finish()
                return
            }
            val serverMsg = body.message ?: ""
            // A case-insensitive match on "verify" or "email" is treated as a verification prompt:
            // only the banner is shown, with no password-field error and no error notice.
            if (serverMsg.contains("verify", true) || serverMsg.contains("email", true)) {
                showVerificationBanner(serverMsg, "Verification Required")
            } else {
                // A missing or blank server message becomes the default text, which is then used
                // for the banner, the field error and the notice.
                val msg = serverMsg.ifBlank { "Invalid username or password" }
                showVerificationBanner(msg, "Sign In Failed")
                binding.etAuthPassword.error = msg
                postNotice(msg, ToastType.ERROR)
            }
        } else {
            // Both a null error body and a blank one fall back to the HTTP status message.
            val errBody = response.errorBody()?.string()?.ifBlank { response.message() }
                ?: response.message()
            val msg = "Login error: $errBody"
            showVerificationBanner(msg, "Server Error")
            postNotice(msg, ToastType.ERROR)
        }
    } catch (e: Exception) {
        // Any exception, including one from saveSession or startActivity, is reported as a network
        // error.
        showNetworkError(e)
    }
}

private suspend fun AuthActivity.verifyOtp(username: String, credential: String) {
    try {
        val response: Response<AuthResponse> = ApiClient.service.verifyLoginOtp(
            username, credential
        )
        binding.btnAuthSubmit.isEnabled = true
        // Unlike signIn, the button's alpha is not restored here.
        binding.btnAuthSubmit.text      = "Sign In with OTP"

        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && body.status == "success") {
                // Unlike signIn, a missing token is saved as an empty string rather than rejected.
                val token = body.authToken ?: body.token ?: ""
                repository.saveSession(
                    token      = token,
                    username   = body.username ?: username,
                    fullName   = body.fullName ?: username,
                    profilePic = body.profilePic,
                    isVIP      = body.isVip.isTruthy(),
                    isAdmin    = body.isAdmin.isTruthy(),
                    vipTheme   = body.vipTheme
                )
                postNotice("Signed in successfully!", ToastType.SUCCESS)
                GlobalChatFirebaseMessagingService.registerFcmTokenNow(this@verifyOtp)
                startActivity(Intent(this@verifyOtp, MainActivity::class.java))
                finish()
                return
            }
            postNotice(body?.message ?: "Invalid or expired OTP", ToastType.ERROR)
        } else {
            // Retrofit's body() is null for unsuccessful responses, so this branch normally shows
            // the fallback text.
            postNotice(response.body()?.message ?: "Invalid or expired OTP", ToastType.ERROR)
        }
    } catch (e: Exception) {
        binding.btnAuthSubmit.isEnabled = true
        binding.btnAuthSubmit.text      = "Sign In with OTP"
        val msg = "Error: ${e.message}"
        if (!isFinishing && !isDestroyed) {
            // NoticeTask is run directly on the current thread here, not posted through
            // runOnUiThread as postNotice does.
            NoticeTask(this@verifyOtp, msg, ToastType.ERROR, 2400L, 0).run()
        } else {
            try {
                // If even the toast fails, the error is swallowed so the catch block can't throw.
                Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
            } catch (toastError: Exception) {
            }
        }
    }
}

private fun AuthActivity.showNetworkError(e: Exception) {
    binding.btnAuthSubmit.isEnabled = true
    binding.btnAuthSubmit.alpha     = 1f
    binding.btnAuthSubmit.text      = "Sign In"
    // When localizedMessage is null the text reads "Network error: Unable to connect".
    val msg = "Network error: ${e.localizedMessage ?: "Unable to connect"}"
    showVerificationBanner(msg, "Network Error")
    if (!isFinishing && !isDestroyed) {
        NoticeTask(this@showNetworkError, msg, ToastType.ERROR, 2400L, 0).run()
    } else {
        try {
            Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
        } catch (toastError: Exception) {
        }
    }
}

// Posts the notice to the UI thread, or falls back to a plain toast once the activity is going away.
private fun AuthActivity.postNotice(message: String, type: ToastType) {
    if (!isFinishing && !isDestroyed) {
        // NoticeTask is handed to runOnUiThread as a Runnable, so callers on any thread can use
        // postNotice.
        runOnUiThread(NoticeTask(this, message, type, 2400L, 0))
    } else {
        try {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        } catch (toastError: Exception) {
        }
    }
}
