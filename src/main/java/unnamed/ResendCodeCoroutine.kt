/*
 * Requests a new verification code by email or SMS through AuthRequest on the IO dispatcher, and
 * treats only an HTTP success whose body status is "success" as sent. On success, both paths show
 * a toast and start the resend countdown. On a failed reply or an exception, they re-enable the
 * resend button with its label and show an error, using the server message when there is one.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.melroza.gc365.api.StandardResponse
import kotlin.jvm.internal.Ref
import retrofit2.Response
import unnamed.ErrorNotifier.Companion.showToast

suspend fun resendEmail(authRepository: PercentState, context: Context, email: String, resendButton: TextView,
    messageView: TextView, otpView: TextView, phone: String, emailAddress: String, cooldownHandler: Ref.ObjectRef<Any?>, resendRunnable: Ref.ObjectRef<Any?>, resendCodeType: String,
    RESEND_COOLDOWN_SECONDS: Int) {
    try {
        val response = withContext(Dispatchers.IO) { AuthRequest(5, phone, emailAddress).execute() as Response<StandardResponse> }
        if (response.isSuccessful && response.body()?.status == "success") {
            // Only the email path increments this count; the SMS path leaves it unchanged.
            authRepository.count++
            showToast(context, "New code sent to $email",ToastType.SUCCESS)
            startResendCountdown(resendButton, context, otpView, cooldownHandler, resendRunnable, authRepository, resendCodeType, RESEND_COOLDOWN_SECONDS)
        } else {
            // Restoring the label and enabling the button lets the user retry.
            resendButton.text = "Resend Email Code"; resendButton.isEnabled = true
            messageView.text = response.body()?.message ?: "Failed to resend code."
            messageView.visibility = View.VISIBLE
        }
    } catch (e: Exception) {
        resendButton.text = "Resend Email Code"; resendButton.isEnabled = true
        // An exception gives a fixed network message instead of any server text.
        messageView.text = "Network error. Please try again."
        messageView.visibility = View.VISIBLE
    }
}

suspend fun resendSms(authRepository: PercentState, context: Context, email: String, resendButton: TextView,
    otpView: TextView, smsTextView: TextView, phone: String, emailAddress: String, cooldownHandler: Ref.ObjectRef<Any?>, resendRunnable: Ref.ObjectRef<Any?>,
    resendCodeType: String, RESEND_COOLDOWN_SECONDS: Int) {
    try {
        val response = withContext(Dispatchers.IO) { AuthRequest(6, phone, emailAddress).execute() as Response<StandardResponse> }
        if (response.isSuccessful && response.body()?.status == "success") {
            showToast(context, "New code sent to $email",ToastType.SUCCESS)
            // Unlike the email path, this countdown gets smsTextView rather than the OTP view.
            startResendCountdown(resendButton,context,smsTextView,cooldownHandler,resendRunnable, authRepository, resendCodeType, RESEND_COOLDOWN_SECONDS)
        } else {
            resendButton.text = "📱 Receive OTP via SMS"; resendButton.isEnabled = true
            // On failure, smsTextView is shown again and the error text goes into otpView.
            smsTextView.visibility = View.VISIBLE
            otpView.text = response.body()?.message ?: "Failed to resend email code."
            otpView.visibility = View.VISIBLE
        }
    } catch (e: Exception) {
        resendButton.text = "📱 Receive OTP via SMS"; resendButton.isEnabled = true
        smsTextView.visibility = View.VISIBLE
        otpView.text = "Network error. Please try again."
        otpView.visibility = View.VISIBLE
    }
}
