package unnamed

import android.app.Dialog
import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import com.melroza.gc365.api.StandardResponse
import retrofit2.Response

class SendEmailOtpCoroutine(
    val dialogHolder: i52,
    val context: Context,
    val email: String,
    val otp: String,
    val flag: Boolean,
    val source: String,
    val target: String,
    val sendButton: AppCompatButton,
) : suspend (k90) -> Unit {
    override suspend fun invoke(scope: k90) {
        try {
            val response: Response<StandardResponse> = gh1.W(tf0.b, OtpRequestTask(email, otp, null, 3))

            // Success needs both an HTTP success and a body status of "success".
            if (response.isSuccessful && response.body()?.status == "success") {
                (dialogHolder.c as Dialog?)?.dismiss()
                p41.S(context, email, otp, source, target, flag)
            } else {
                // The button is re-enabled and relabelled so the user can retry.
                sendButton.isEnabled = true
                sendButton.text = "✉️  Send Email OTP"
                ErrorNotifier.show(
                    context,
                    response.body()?.message ?: "Failed to send verification code.",
                    ToastType.ERROR,
                )
            }
        } catch (e: Exception) {
            sendButton.isEnabled = true
            sendButton.text = "✉️  Send Email OTP"
            // Thrown exceptions get a generic network message instead of the server one.
            ErrorNotifier.show(context, "Network error. Please try again.", ToastType.ERROR)
        }
    }
}
