/*
 * Builds the recovery dialogs in code, with only the progress dialog coming from a layout binding,
 * and hands each step to helper classes. The state that several handlers share, namely the running
 * timer, the current channel and the resend count, is kept in Ref.ObjectRef holders and a
 * PercentState created per code dialog. This lets the click listeners and the countdown read and
 * replace the same values. Every network step is launched in a fresh Main-dispatcher scope that is
 * tied to no lifecycle.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melroza.gc365.databinding.LayoutAppLoadingDialogBinding
import com.melroza.gc365.ui.activities.AuthActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Account recovery, for a forgotten app lock (logoutOnSuccess: the lock is removed and the user
// signed out) or password: the account is looked up (VerifyAccountLambda), a code goes out by
// e-mail (SendEmailOtpCoroutine), or by SMS after two resends (VerifyMobileClickListener), and
// is checked (verifyCodeTask).

/** Seconds before a code can be sent again. */
const val CODE_RESEND_SECONDS = 60

/** Asks a signed-out user for the username or e-mail of the account (UsernameSubmitListener). */
fun launchSignedOut(context: Context, logoutOnSuccess: Boolean) {
    val dialog = Dialog(context)
    val root = recoveryRoot(context)
    recoveryText(root, "Enter the username or email of your account")
    val inputLayout = TextInputLayout(context)
    val input = TextInputEditText(inputLayout.context)
    input.hint = "Username or email"
    inputLayout.addView(input)
    root.addView(inputLayout)
    val next = AppCompatButton(context)
    next.text = "Continue"
    root.addView(next)
    // The listener gets the dialog and both views; nothing here checks the input.
    next.setOnClickListener(UsernameSubmitListener(input, inputLayout, dialog, context, logoutOnSuccess))
    dialog.setContentView(root)
    dialog.show()
}

/** Looks up the account named by the token, or else by the identifier, behind a progress dialog. */
fun launchSignedIn(context: Context, token: String?, identifier: String?, logoutOnSuccess: Boolean) {
    val binding = LayoutAppLoadingDialogBinding.inflate(LayoutInflater.from(context))
    binding.tvLoadingMessage.text = "Finding your account..."
    val dialog = Dialog(context)
    dialog.setContentView(binding.root)
    // The dialog cannot be cancelled by back or an outside tap, so only code that holds it can
    // close it.
    dialog.setCancelable(false)
    dialog.show()
    // The scope is not tied to the activity, so the lookup keeps running even if the screen goes
    // away.
    CoroutineScope(Dispatchers.Main).launch {
        // A null token becomes "", while the identifier is passed on as given, possibly null.
        VerifyAccountLambda(dialog, identifier, context, token ?: "", logoutOnSuccess)
    }
}

/** A masked contact shown as the phone number: an e-mail address is none, so it gives "". */
fun formatMaskedContact(contact: String): String = if (contact.contains('@')) "" else contact

/** Says where the code goes and sends it by e-mail. */
fun showVerifyDialog(context: Context, token: String, username: String?, email: String, phone: String, logoutOnSuccess: Boolean) {
    val dialog = Dialog(context)
    // The dialog goes into a holder, and the coroutine class receives the holder rather than the
    // dialog itself.
    val dialogHolder = Ref.ObjectRef<Any?>()
    dialogHolder.element = dialog
    val root = recoveryRoot(context)
    recoveryText(root, "Verify it's you")
    recoveryText(root, "A 6-digit code will be sent to $email")
    val send = AppCompatButton(context)
    send.text = "✉️  Send Email OTP"
    root.addView(send)
    send.setOnClickListener {
        // The button is disabled at once, so repeated taps do not start a second send while one is
        // running.
        send.isEnabled = false
        send.text = "Sending..."
        CoroutineScope(Dispatchers.Main).launch {
            // A null username becomes "".
            SendEmailOtpCoroutine(dialogHolder, context, token, username ?: "", logoutOnSuccess, email, phone, send).invoke(this)
        }
    }
    dialog.setContentView(root)
    dialog.show()
}

/** The code sent for the account: checked by verifyCodeTask; resent by e-mail, or by SMS after two resends. */
fun showCodeDialog(context: Context, token: String, username: String, email: String, phone: String, logoutOnSuccess: Boolean) {
    val dialog = Dialog(context)
    // Holds the running CountDownTimer, which each countdown replaces and which the verify step
    // also receives.
    val timer = Ref.ObjectRef<Any?>()
    val channel = Ref.ObjectRef<Any?>()
    // Starts on e-mail. The resend listener gets the same holder, and the countdown reads it to
    // label the button.
    channel.element = "email"
    // Counts resends for this dialog only, so a new dialog starts again from its initial count.
    val resends = PercentState()
    val root = recoveryRoot(context)
    val sentTo = recoveryText(root, "Enter the 6-digit code sent to $email")
    val code = EditText(context)
    code.hint = "6-digit code"
    code.inputType = InputType.TYPE_CLASS_NUMBER
    // Digits only, capped at 6, matching the exact-length check on verify.
    code.filters = arrayOf(InputFilter.LengthFilter(6))
    root.addView(code)
    val status = recoveryText(root, "")
    status.visibility = View.GONE
    val verify = AppCompatButton(context)
    verify.text = "Verify Code"
    root.addView(verify)
    val resend = recoveryText(root, "Resend Email Code")
    val hint = recoveryText(root, "")
    hint.visibility = View.GONE
    verify.setOnClickListener {
        val entered = code.text.toString().trim()
        // Only exactly 6 characters pass, after trimming. For example, "12345" shows the status
        // message and sends nothing.
        if (entered.length != 6) {
            status.text = "Enter 6-digit code"
            status.visibility = View.VISIBLE
        } else {
            // Disabled before the check starts, so a second tap cannot submit the code twice.
            verify.isEnabled = false
            verify.text = "Verifying..."
            CoroutineScope(Dispatchers.Main).launch {
                verifyCodeTask(verify, timer, dialog, logoutOnSuccess, context, username, token, status, entered)
            }
        }
    }
    resend.setOnClickListener(VerifyMobileClickListener(resend, channel, resends, phone, context, token, username, sentTo, hint, status,
        timer, CODE_RESEND_SECONDS, email))
    dialog.setContentView(root)
    dialog.show()
    // The countdown starts with the dialog, so the first resend is locked for CODE_RESEND_SECONDS,
    // which is 60 s.
    startResendCountdown(resend, context, hint, timer, channel, resends, phone, CODE_RESEND_SECONDS)
}

/** A checked code without logoutOnSuccess is a forgotten password: the new one is asked for. */
fun handleVerifiedCode(context: Context, identifier: String, code: String, token: String) {
    (context as? AuthActivity)?.showResetPasswordDialog(identifier, code, token)
}

/**
 * Locks the resend button for currentTimerMs seconds, counting down on it; the timer is kept in
 * cooldownCountDown so that a checked code stops it. Then the button offers the channel held in
 * resendCountDown, and after two e-mail resends countdownText tells that the next code goes by SMS.
 */
fun startResendCountdown(button: TextView, context: Context, countdownText: TextView, cooldownCountDown: Ref.ObjectRef<Any?>,
    resendCountDown: Ref.ObjectRef<Any?>, onResetCountdown: PercentState, phoneNumber: String, currentTimerMs: Int) {
    (cooldownCountDown.element as CountDownTimer?)?.cancel()
    // With any earlier timer cancelled just above, only one countdown drives the button.
    button.isEnabled = false
    countdownText.visibility = View.GONE
    // currentTimerMs counts seconds here: 60 becomes 60000 ms, with one tick a second.
    cooldownCountDown.element = object : CountDownTimer(currentTimerMs * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 60000 ms left shows 60s and 59400 ms shows 59s.
            button.text = "Resend in ${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            // The channel is read when the timer ends, not when it started, so a switch made
            // meanwhile decides the label.
            val byEmail = resendCountDown.element == "email"
            button.text = if (byEmail) "Resend Email Code" else "Resend SMS Code"
            button.isEnabled = true
            // All three must hold for the SMS hint: e-mail is still the channel, at least two
            // resends have been counted, and there is a phone number. A blank number never shows
            // it.
            if (byEmail && onResetCountdown.count >= 2 && phoneNumber.isNotBlank()) {
                countdownText.text = "No email? The next code can go by SMS to $phoneNumber"
                countdownText.visibility = View.VISIBLE
            }
        }
    }.start()
}

private fun recoveryRoot(context: Context): LinearLayout {
    val root = LinearLayout(context)
    root.orientation = LinearLayout.VERTICAL
    // 20 dp converted to pixels: a density of 2.0 gives 40 px.
    val pad = (20 * context.resources.displayMetrics.density).toInt()
    root.setPadding(pad, pad, pad, pad)
    return root
}

private fun recoveryText(root: LinearLayout, text: String): TextView {
    // Views are appended to root in call order, which sets the dialog's top-to-bottom layout, and
    // each is returned so it can be updated later.
    val view = TextView(root.context)
    view.text = text
    root.addView(view)
    return view
}
