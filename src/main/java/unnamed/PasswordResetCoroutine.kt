/*
 * Suspend lambda class that calls the resetPassword endpoint once, with the email as identifier,
 * the code from otp and the new password. It then updates AuthActivity from the result.
 */
package unnamed

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.AuthActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of the "Reset Password" confirmation (DialogClickHandler2 case 0): sets the new
 * password for the account with the code held in otp; success returns to the sign-in form with the
 * identifier filled in, a failure is reported in a toast.
 */
class PasswordResetCoroutine(
    private val email: String,
    private val otp: Ref.ObjectRef<*>,
    private val newPassword: String,
    private val activity: AuthActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") tag: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null otp element is sent as an empty string.
            val res = ApiClient.service.resetPassword(identifier = email, otp = otp.element?.toString().orEmpty(), newPassword = newPassword)
            // Success needs both an HTTP 2xx and a body status of "success". A 200 with status
            // "error" shows the server's message, or the fallback, as an error.
            if (res.isSuccessful && res.body()?.status == "success") {
                activity.toast(res.body()?.message ?: "Password reset. Please sign in.", ToastType.SUCCESS)
                activity.showLoginForm()
                activity.binding.etAuthUsername.setText(email)
                // The password field is cleared and focused so only the password has to be typed.
                activity.binding.etAuthPassword.setText("")
                activity.binding.etAuthPassword.requestFocus()
                return
            }
            activity.toast(res.body()?.message ?: "Invalid or expired code", ToastType.ERROR)
        } catch (e: Exception) {
            activity.toast("Network error: ${e.localizedMessage}", ToastType.ERROR)
        }
    }
}
