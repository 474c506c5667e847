/*
 * Zero-argument callback whose fields hold the verify dialog's captured state. accountInfo and
 * secondaryAccount are shared Ref holders, so writes made here are seen by the other closures that
 * hold the same refs.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Runs once the SMS code of the "Verify Mobile Access" dialog was sent (SetupFlowCoroutine): the
 * code dialog switches to SMS, so its resend button sends SMS codes (ResendSmsCode), and the
 * resend cooldown starts again.
 */
class VerifyRequest(
    val accountInfo: Ref.ObjectRef<Any?>,
    val emailView: TextView,
    val phoneNumber: String,
    val hintView: TextView,
    val statusLabel: TextView,
    val context: Context,
    val sendButton: TextView,
    val secondaryAccount: Ref.ObjectRef<Any?>,
    val verifyState: PercentState,
    val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        // Writing "sms" into the shared holder changes the mode for every closure that shares it,
        // the resend path included.
        accountInfo.element = "sms"
        emailView.text = "Enter the 6-digit code sent by SMS to $phoneNumber"
        statusLabel.visibility = View.GONE
        ErrorNotifier.showToast(context, "SMS code sent to $phoneNumber", ToastType.SUCCESS)
        // The countdown receives the same refs, so it sees the mode that was just set.
        startResendCountdown(sendButton, context, hintView, secondaryAccount, accountInfo, verifyState, phoneNumber, requestCode)
    }
}
