/*
 * Checks an emailed one-time code on the IO dispatcher, then updates the dialog on the calling
 * thread. On success it cancels the countdown timer held in timerHolder, closes the dialog, and
 * either clears the app lock and logs out or passes the code on to handleVerifiedCode. On
 * rejection or error it shows a message in statusText and leaves the dialog open for another try.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.melroza.gc365.api.ApiClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun verifyCodeTask(
    verifyButton: AppCompatButton,
    timerHolder: Ref.ObjectRef<Any?>,
    dialog: Dialog,
    logoutOnSuccess: Boolean,
    context: Context,
    email: String,
    purpose: String,
    statusText: TextView,
    code: String
) {
    try {
        val finalPurpose = purpose
        val finalCode = code
        val response = withContext(Dispatchers.IO) {
            ApiClient.service.verifyOtp(
                finalPurpose, email, otp = finalCode
            )
        }

        // The button is re-enabled before the outcome is checked, so it can be used again after
        // either result.
        verifyButton.isEnabled = true
        verifyButton.text = "Verify Code"

        if (response.isSuccessful && response.body()?.status == "success") {
            (timerHolder.element as CountDownTimer?)?.cancel()
            dialog.dismiss()

            if (logoutOnSuccess) {
                // The lock is cleared before logout starts.
                AppLockManager.ENTRANCE_ANIMATION.setLock(context, "none", "")
                val repo = ChatRepository(context)
                ErrorNotifier.showToast(
                    context,
                    "App Lock has been removed. You will be logged out.",
                    ToastType.SUCCESS
                )
                // Logout runs in a new main-thread scope rather than inside this function's
                // coroutine.
                CoroutineScope(Dispatchers.Main).launch {
                    logout(repo, context)
                }
            } else {
                handleVerifiedCode(context, email, finalCode, finalPurpose)
            }
        } else {
            statusText.text =
                response.body()?.message ?: "Invalid or expired code. Please try again."
            statusText.visibility = View.VISIBLE
        }
    } catch (ignored: Exception) {
        // This catch also covers exceptions thrown after a successful response, and they are shown
        // as a network error too.
        verifyButton.isEnabled = true
        verifyButton.text = "Verify Code"
        statusText.text = "Network error. Please check your internet connection."
        statusText.visibility = View.VISIBLE
    }
}
