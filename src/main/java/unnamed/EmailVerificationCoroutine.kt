/*
 * Runs the network steps for changing a contact on the edit-profile screen and writes the outcome
 * back into the dialog that started them. verifyEmail sends the token in primary and the code in
 * secondary with the new email. On a "success" status it closes the dialog and stores the email in
 * the form field and the activity's preferences. sendOtp asks for an SMS code for a phone change,
 * then hands primary and newValue to the activity's phone verification dialog. On any failure,
 * both reset the shared button and show text in the error view.
 */
package unnamed

import android.app.Dialog
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.EditProfileActivity

class EmailVerificationCoroutine(
    private val activity: EditProfileActivity,
    private val newValue: String,
    private val errorView: TextView,
    private val button: AppCompatButton,
    private val dialog: Dialog,
    private val primary: String?,
    private val secondary: String?
) {

    /**
     * If primary or secondary is null, the !! throws inside the try and ends in the catch branch,
     * like a network failure.
     */
    suspend fun verifyEmail() {
        try {
            // The first and last parameters of the call keep their defaults
            val response = ApiClient.service.verifyEmailChange(
                token = primary!!,
                otp = secondary!!,
                newEmail = newValue
            )
            // Only an HTTP success whose body status is exactly "success" commits the change; a
            // failed response, a null body or any other status falls through to the error display.
            if (response.isSuccessful) {
                val status = response.body()?.status
                if (status == "success") {
                    dialog.dismiss()
                    activity.binding.etEditEmail.setText(newValue)
                    activity.repository.prefs.edit().putString("email", newValue).apply()
                    // If the activity is finishing or destroyed, a short Toast on the application
                    // context is shown instead, and any exception it throws is ignored.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread(
                            NoticeTask(activity, "Email changed successfully! \u2709\ufe0f", ToastType.SUCCESS, 2400L, 0.toByte())
                        )
                    } else {
                        try {
                            Toast.makeText(
                                activity.applicationContext,
                                "Email changed successfully! \u2709\ufe0f",
                                0
                            ).show()
                            return
                        } catch (e: Exception) {
                            return
                        }
                    }
                    return
                }
            }
            button.isEnabled = true
            button.text = "Verify"
            errorView.text =
                response.body()?.message ?: "Invalid code"
            errorView.visibility = 0
        } catch (e2: Exception) {
            button.isEnabled = true
            button.text = "Verify"
            errorView.text = e2.localizedMessage ?: "Network error"
            errorView.visibility = 0
        }
    }

    suspend fun sendOtp() {
        try {
            val response = ApiClient.service.sendSmsOtp(
                "send", "CHANGE_PHONE", primary!!, secondary
            )
            // The button is restored before the result is checked, so it works again whether or
            // not the code was sent.
            button.isEnabled = true
            button.text = "Send OTP"
            if (response.isSuccessful) {
                val status = response.body()?.status
                if (status == "success") {
                    dialog.dismiss()
                    activity.showVerifyPhoneOtpDialog(primary, newValue)
                    return
                }
            }
            errorView.text =
                response.body()?.message ?: "Failed to send OTP"
            errorView.visibility = 0
        } catch (e2: Exception) {
            button.isEnabled = true
            button.text = "Send OTP"
            errorView.text = e2.localizedMessage ?: "Network error"
            errorView.visibility = 0
        }
    }
}
