/*
 * Runs the suspend network calls behind the sign-up email code check, the email change request and
 * the phone change code check, each working directly on the UI objects passed in. Each function
 * awaits one ApiClient.service call and treats only a successful HTTP response whose body status
 * is "success" as passing. Otherwise it re-enables the dialog's buttons and shows a message in
 * statusMessage. A thrown exception takes the same recovery path with a network message.
 * OtpVerificationCoroutine adapts the sign-up check to a suspend block that reads shared Ref
 * holders for the email and the timer.
 */
package unnamed

import android.app.Dialog
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.AuthActivity
import com.melroza.gc365.ui.activities.EditProfileActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// region OTP Verification
/** The launch form of the email code check built by AuthClickHandler. */
class OtpVerificationCoroutine(
    val timerRef: Ref.ObjectRef<*>,
    val otp: String,
    val dialog: Dialog,
    val emailRef: Ref.ObjectRef<*>,
    val activity: AuthActivity,
    val username: String,
    val submitBtn: AppCompatButton,
    val statusMessage: TextView,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The email is read from its holder when the block runs. The timer is passed as a lambda, so
     * its holder is only read later inside verifyEmailOtp. The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = verifyEmailOtp(
        activity, { timerRef.element as CountDownTimer? }, emailRef.element as String, otp, dialog, submitBtn, statusMessage, username
    )
}

/**
 * Checks a sign-up code for the email. On success it closes the dialog, stops the countdown, and
 * switches the auth screen to login with the username filled in and the password cleared and
 * focused.
 */
suspend fun verifyEmailOtp(
    activity: AuthActivity,
    timerRef: () -> CountDownTimer?,
    email: String,
    otp: String,
    dialog: Dialog,
    submitBtn: AppCompatButton,
    statusMessage: TextView,
    username: String
) {
    try {
        val response = ApiClient.service.verifyEmailOtp(
            type = "SIGNUP_EMAIL",
            otp = otp,
            email = email
        )
        // A 2xx response with a null body or any other status falls to the else branch, which
        // leaves the dialog open so the user can retry.
        if (response.isSuccessful && response.body()?.status == "success") {
            dialog.dismiss()
            // The timer is looked up only once the request has finished
            timerRef()?.cancel()
            activity.extensionShowToast("Email verified successfully!", ToastType.SUCCESS)
            activity.showLoginForm()
            activity.setLoading(false)
            activity.binding.etAuthUsername.setText(username)
            activity.binding.etAuthPassword.setText("")
            activity.binding.etAuthPassword.requestFocus()
        } else {
            submitBtn.isEnabled = true
            submitBtn.text = "Verify Email"
            // The server's message is preferred, and the fixed text is used only when the body or
            // its message is null.
            statusMessage.text = response.body()?.message ?: "Invalid verification code"
            statusMessage.visibility = View.VISIBLE
        }
    } catch (e: Exception) {
        submitBtn.isEnabled = true
        submitBtn.text = "Verify Email"
        statusMessage.text = "Network error"
        statusMessage.visibility = View.VISIBLE
    }
}
// endregion

// region Request Email Change
suspend fun requestEmailChange(
    settings: SettingsFragment,
    email: String,
    newEmail: String,
    password: String,
    dialog: Dialog,
    confirmBtn: AppCompatButton,
    submitBtn: AppCompatButton,
    statusMessage: TextView
) {
    try {
        val response = ApiClient.service
            .requestEmailChange(
                token = email,
                newEmail = newEmail,
                method = password,
            )
        // Both buttons are re-enabled before the outcome is checked, so they are usable again
        // whether the request is accepted or refused.
        confirmBtn.isEnabled = true
        submitBtn.isEnabled = true
        if (response.isSuccessful && response.body()?.status == "success") {
            dialog.dismiss()
            // The new address is handed to the settings screen's code dialog once this dialog has
            // closed.
            settings.showVerifyCodeDialog(newEmail)
        } else {
            statusMessage.text = response.body()?.message ?: "Request failed"
            statusMessage.visibility = View.VISIBLE
        }
    } catch (e: Exception) {
        confirmBtn.isEnabled = true
        submitBtn.isEnabled = true
        statusMessage.text = "Network error"
        statusMessage.visibility = View.VISIBLE
    }
}

/**
 * Follows the same flow as the settings overload but reports to EditProfileActivity. On a thrown
 * exception it shows the exception's localized message when there is one.
 */
suspend fun requestEmailChange(
    activity: EditProfileActivity,
    email: String,
    newEmail: String,
    password: String,
    dialog: Dialog,
    confirmBtn: AppCompatButton,
    otpBtn: AppCompatButton,
    statusMessage: TextView
) {
    try {
        val response = ApiClient.service.requestEmailChange(
            token = email,
            newEmail = newEmail,
            method = password
        )
        confirmBtn.isEnabled = true
        otpBtn.isEnabled = true
        if (response.isSuccessful && response.body()?.status == "success") {
            dialog.dismiss()
            activity.showEmailOtpDialog(newEmail)
        } else {
            statusMessage.text = response.body()?.message ?: "Request failed"
            statusMessage.visibility = View.VISIBLE
        }
    } catch (e: Exception) {
        confirmBtn.isEnabled = true
        otpBtn.isEnabled = true
        statusMessage.text = e.localizedMessage ?: "Network error"
        statusMessage.visibility = View.VISIBLE
    }
}
// endregion

// region Verify Phone OTP
suspend fun verifyPhoneOtp(
    activity: EditProfileActivity,
    rawPhone: String,
    otp: String,
    password: String,
    displayPhone: String,
    dialog: Dialog,
    verifyBtn: AppCompatButton,
    statusMessage: TextView
) {
    try {
        // Sends the raw number with the code and the password. The display form of the number is
        // kept separate and written to the field only on success.
        val response = ApiClient.service.verifySmsOtp(
            "verify",
            "CHANGE_PHONE",
            rawPhone,
            otp,
            password
        )
        if (response.isSuccessful && response.body()?.status == "success") {
            dialog.dismiss()
            activity.binding.etEditPhone.setText(displayPhone)
            // The repository stores the raw number, not the display form.
            activity.repository.savePhoneNumber(rawPhone)
            activity.extensionShowToast("Mobile number updated successfully! \ud83d\udcf1", ToastType.SUCCESS)
        } else {
            verifyBtn.isEnabled = true
            verifyBtn.text = "Verify"
            statusMessage.text = response.body()?.message ?: "Invalid code"
            statusMessage.visibility = View.VISIBLE
        }
    } catch (e: Exception) {
        verifyBtn.isEnabled = true
        verifyBtn.text = "Verify"
        statusMessage.text = e.localizedMessage ?: "Network error"
        statusMessage.visibility = View.VISIBLE
    }

}
// endregion
