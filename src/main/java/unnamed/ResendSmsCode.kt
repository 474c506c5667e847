/*
 * Asks the server to resend the SMS code for the given phone number, then updates the passed-in
 * views to show the outcome. The request runs on the IO dispatcher. The views are updated after
 * withContext returns, so the caller is expected to be on the main thread. On a success status it
 * shows a toast and passes the views, countdown refs and timer value to startResendCountdown.
 * Otherwise it re-enables the button and shows an error in the status text.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.melroza.gc365.api.StandardResponse
import retrofit2.Response

internal suspend fun ResendSmsCode(
    context: Context,
    phoneNumber: String,
    resendButton: TextView,
    statusText: TextView,
    authToken: String,
    deviceId: String,
    countdownText: TextView,
    cooldownCountDown: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    resendCountDown: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    onResetCountdown: PercentState,
    currentTimerMs: Int
) {
    try {
        // withContext suspends until the request completes, then resumes in the caller's context,
        // so the view changes below stay off the IO thread.
        val response = withContext(Dispatchers.IO) {
            AuthRequest(
                6, authToken,
                deviceId
            ).execute() as Response<StandardResponse>
        }
        // The response needs both an HTTP 2xx code and a body status of exactly "success". A 2xx
        // with a null body or any other status goes to the else branch.
        if (response.isSuccessful && response.body()?.status == "success") {
            ErrorNotifier.showToast(context, "New SMS code sent to $phoneNumber", ToastType.SUCCESS)
            startResendCountdown(
                button = resendButton,
                context = context,
                countdownText = countdownText,
                cooldownCountDown = cooldownCountDown,
                resendCountDown = resendCountDown,
                onResetCountdown = onResetCountdown,
                phoneNumber = phoneNumber,
                currentTimerMs = currentTimerMs
            )
        } else {
            // Restoring the label and enabling the button lets the user retry. The body message is
            // null for non-2xx responses, so those show the fallback text.
            resendButton.text = "Resend SMS Code"
            resendButton.isEnabled = true
            val msg = response.body()?.message ?: "Failed to resend SMS."
            statusText.text = msg
            statusText.visibility = View.VISIBLE
        }
    } catch (e: Exception) {
        // Any exception thrown by the request, such as an IO failure inside execute, ends here
        // with a generic message instead of propagating to the caller.
        resendButton.text = "Resend SMS Code"
        resendButton.isEnabled = true
        statusText.text = "Network error. Please try again."
        statusText.visibility = View.VISIBLE
    }
}
