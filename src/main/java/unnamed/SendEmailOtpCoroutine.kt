/*
 * Requests an email OTP on the IO dispatcher, then handles the reply back in the calling context.
 * On success it dismisses the dialog held in dialogHolder and opens the code dialog with the same
 * values. Otherwise it restores the send button and shows an error toast.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import com.melroza.gc365.api.StandardResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class SendEmailOtpCoroutine(
    val dialogHolder: Ref.ObjectRef<Any?>,
    val context: Context,
    val email: String,
    val otp: String,
    val flag: Boolean,
    val source: String,
    val target: String,
    val sendButton: AppCompatButton,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response: Response<StandardResponse> = withContext(Dispatchers.IO) { AuthRequest(3, email, otp).execute() as Response<StandardResponse> }

            // Needs both an HTTP success and a body status of "success", so a 2xx reply with any
            // other status takes the error branch and shows the server's message.
            if (response.isSuccessful && response.body()?.status == "success") {
                (dialogHolder.element as Dialog?)?.dismiss()
                showCodeDialog(context, email, otp, source, target, flag)
            } else {
                sendButton.isEnabled = true
                sendButton.text = "✉️  Send Email OTP"
                ErrorNotifier.showToast(
                    context,
                    response.body()?.message ?: "Failed to send verification code.",
                    ToastType.ERROR,
                )
            }
        } catch (e: Exception) {
            // Thrown errors get the same button reset but a fixed network message instead of the
            // server's text.
            sendButton.isEnabled = true
            sendButton.text = "✉️  Send Email OTP"
            ErrorNotifier.showToast(context, "Network error. Please try again.", ToastType.ERROR)
        }
    }
}
