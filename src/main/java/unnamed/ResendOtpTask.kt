/*
 * Resends a signup verification code by email or SMS and reflects the result on the auth screen.
 * The address or phone number comes from the shared session reference. On success a notice is
 * shown and the matching resend countdown starts with the shared state reference; on a rejected
 * reply or any exception the resend control is re-enabled and an error appears in the status view.
 */
package unnamed

import android.widget.TextView
import android.widget.Toast
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.AuthActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ResendOtpTask(
    private val kind: Byte,
    private val session: Ref.ObjectRef<*>,
    private val activity: AuthActivity,
    private val resendView: TextView,
    private val statusView: TextView,
    private val state: Ref.ObjectRef<*>,
) : suspend (CoroutineScope) -> Unit {
    // Kind 0 resends the email code; any other kind resends the SMS code.
    override suspend fun invoke(scope: CoroutineScope) {
        val isEmail = kind.toInt() == 0

        try {
            // The same string serves as email or phone number depending on kind; a non-String
            // element throws here and is reported as a network error.
            val email = session.element as String
            if (isEmail) {
                val response = ApiClient.service.sendEmailOtp(type = "SIGNUP_EMAIL", email = email)
                if (response.isSuccessful && response.body()?.status == "success") {
                    val msg = "Verification code sent to email"
                    // The in-activity notice is posted only while the activity is still alive;
                    // otherwise a plain toast on the application context is tried, and any failure
                    // of it is ignored.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread(NoticeTask(activity, msg, ToastType.SUCCESS, 2400L, 0))
                    } else {
                        try {
                            Toast.makeText(activity.applicationContext, msg, 0).show()
                        } catch (e: Exception) {
                        }
                    }
                    AuthActivity.startEmailResendTimer(resendView, activity, state)
                } else {
                    // Restoring the label and enabled state lets the user retry, and the status
                    // view is made visible (0 is View.VISIBLE) with the server message or a
                    // fallback.
                    resendView.text = "Resend Code"
                    resendView.isEnabled = true
                    statusView.text =
                        response.body()?.message ?: "Failed to resend code"
                    statusView.visibility = 0
                }
            } else {
                val response = ApiClient.service.sendSmsOtp(type = "SIGNUP_PHONE", phoneNumber = email)
                if (response.isSuccessful && response.body()?.status == "success") {
                    val msg = "Code sent"
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread(NoticeTask(activity, msg, ToastType.SUCCESS, 2400L, 0))
                    } else {
                        try {
                            Toast.makeText(activity.applicationContext, msg, 0).show()
                        } catch (e: Exception) {
                        }
                    }
                    AuthActivity.startSmsResendTimer(resendView, activity, state)
                } else {
                    resendView.text = "Resend Code"
                    resendView.isEnabled = true
                    statusView.text =
                        response.body()?.message ?: "Failed to resend"
                    statusView.visibility = 0
                }
            }
        } catch (e: Exception) {
            resendView.text = "Resend Code"
            resendView.isEnabled = true
            statusView.text = "Network error"
            statusView.visibility = 0
        }
    }
}
