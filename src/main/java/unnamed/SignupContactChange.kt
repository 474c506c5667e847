/*
 * Changes the contact (email when mode is 0, phone otherwise) used for signup verification. It
 * sends the old contact, the new contact and the username to the API. On success it updates the
 * shared holder, updates the hint, clears the code field and restarts the resend timer. On any
 * failure it shows a message in statusView.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.AuthActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * contactHolder and resendState are Ref.ObjectRef, so writes made here are visible to whoever
 * holds the same reference; completion is accepted but not stored.
 */
class SignupContactChange(
    val contactHolder: Ref.ObjectRef<String>,
    val newContact: String,
    val authToken: String,
    val hintView: TextView,
    val otpInput: EditText,
    val activity: AuthActivity,
    val statusView: TextView,
    val timerView: TextView,
    val resendState: Ref.ObjectRef<*>,
    completion: Any?,
    val mode: Byte          // 0 = email, else phone
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            if (mode == 0.toByte()) {
                // ── Email change ──────────────────────────────────
                try {
                    // If contactHolder.element is null, the !! throws inside the try, so it is
                    // caught and reported as "Network error".
                    val response = ApiClient.service.changeSignupEmail(
                        oldEmail = contactHolder.element!!,
                        newEmail = newContact,
                        username = authToken
                    )

                    // Both an HTTP 2xx and a body status of "success" are required; a 2xx with any
                    // other status falls to the else branch.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        contactHolder.element = newContact
                        hintView.text = "Enter the 6-digit verification code sent to ${AuthActivity.maskEmail(newContact)}"
                        otpInput.setText("")
                        AuthActivity.startEmailResendTimer(timerView, activity, resendState)
                        activity.toast("Code sent to $newContact", ToastType.SUCCESS)
                    } else {
                        // Uses the generic text when the body or its message is null, as with
                        // non-2xx responses whose body() is null.
                        statusView.text = response.body()?.message ?: "Failed to change email"
                        statusView.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    statusView.text = "Network error"; statusView.visibility = View.VISIBLE
                }

            } else {
                // ── Phone change ──────────────────────────────────
                try {
                    // The +91 prefix goes only on the new number; the old one comes from the
                    // holder, which already stores the prefixed form, e.g. "9876543210" is sent
                    // and stored as "+919876543210".
                    val response = ApiClient.service.changeSignupPhone(
                        oldPhone = contactHolder.element!!,
                        newPhone = "+91$newContact",
                        username = authToken
                    )

                    if (response.isSuccessful && response.body()?.status == "success") {
                        val newPhone = "+91$newContact"
                        contactHolder.element = newPhone
                        hintView.text = "Enter the 6-digit code sent to ${AuthActivity.maskPhone(newPhone)}"
                        otpInput.setText("")
                        AuthActivity.startPhoneResendTimer(timerView, activity, resendState)
                        // The holder now holds the prefixed number, so the toast shows the +91
                        // form.
                        activity.toast("Code sent to ${contactHolder.element}", ToastType.SUCCESS)
                    } else {
                        statusView.text = response.body()?.message ?: "Failed to change phone"
                        statusView.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    statusView.text = "Network error"; statusView.visibility = View.VISIBLE
                }
            }
    }

}
