/*
 * Runs four account actions: sending a message, changing a password, resetting a password and
 * confirming an email change. Each makes one API call and reads the Retrofit response. sendMessage
 * returns a Result. The other three update the dialog, button and error views themselves. The
 * password functions re-enable their button once the call ends, whatever the outcome. Apart from
 * sendMessage, success needs both an HTTP success and a body whose status is "success".
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.StandardResponse
import com.melroza.gc365.ui.activities.AuthActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sends a message for the signed-in user.
 * Fails with "Not authenticated" when no auth token is stored.
 */
suspend fun sendMessage(
    repository: ChatRepository,
    receiver: String,
    c1: String?,
    v1: String,
    timestamp: Long?,
    c2: String?,
    txId: String?
): Result<StandardResponse> {
    // Without a stored token this returns before any network call is made.
    val authToken = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    // Client-side id used when the caller gives none
    val finalTxId = txId ?: "c_${System.currentTimeMillis()}_${(1000..9999).random()}"


    // Exceptions from the call, such as network errors, come back as a failure instead of
    // propagating to the caller.
    return try {
        // A null c1 is sent as an empty string, while timestamp and c2 are passed through as
        // given, nulls included.
        val response = repository.apiService.sendMessage(authToken, receiver, c1.orEmpty(), timestamp, finalTxId, 0, null, v1, c2)
        var body : StandardResponse? = response.body()
        // Unlike the functions below, success here needs only a non-null body, and its status
        // field is not checked.
        if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Exception(response.message()))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
suspend fun updatePassword(updateBtn : AppCompatButton, context: Context, dialog : Dialog, tvError: TextInputLayout , transactionId: String, email: String, newPassword: String) {
    try {
        // The request runs on the IO dispatcher, and withContext resumes on the caller's
        // dispatcher for the view updates that follow.
        val response = withContext(Dispatchers.IO) {
            PasswordChangeTask(0,
                transactionId,
                email,
                newPassword
            ).invoke(this) as retrofit2.Response<StandardResponse>
        }
        // The button is restored before branching, so it is usable again after either outcome; the
        // catch block repeats this because an exception skips these lines.
        updateBtn.isEnabled = true
        updateBtn.text = "Update"
        if (response.isSuccessful && response.body()?.status == "success") {
            val refreshedToken = response.body()?.authToken
            // A new token is stored only when it is non-blank, so a missing or blank token leaves
            // the existing "auth_token" value untouched.
            if (!refreshedToken.isNullOrBlank()) {
                ChatRepository(context).prefs.edit().putString("auth_token", refreshedToken).apply()
            }
            dialog.dismiss()
            ErrorNotifier.showToast(context, "Password updated successfully!", ToastType.SUCCESS)
        } else {
            // When the server gives no message, the error assumes the current password was wrong.
            val errorMsg = response.body()?.message ?: "Current password is incorrect."
            tvError.error = errorMsg
        }
    } catch (_: Exception) {
        updateBtn.isEnabled = true
        updateBtn.text = "Update"
        ErrorNotifier.showToast(context, "Network error. Please try again.", ToastType.ERROR)
    }
}

suspend fun resetPassword(btn:AppCompatButton, dialog:Dialog,
                          context: Context, email:String?, finalTxId:String, finalOtp: String?,  pin:String?) {
    try {
        // A null otp or pin is sent as an empty string, while a null email is passed through as
        // null.
        val response = withContext(Dispatchers.IO) { ApiClient.service.resetPassword(token = finalTxId, identifier = email, otp = finalOtp.orEmpty(), newPassword = pin.orEmpty()) }
        btn.isEnabled = true
        btn.text = "Reset Password"
        if (response.isSuccessful && response.body()?.status == "success") {
            dialog.dismiss()
            ErrorNotifier.showToast(context, "Password updated successfully!", ToastType.SUCCESS)
            if (email == null) {
                // Without an email, go back to AuthActivity in a fresh task
                val intent = Intent(context, AuthActivity::class.java)
                    // Together these flags clear the existing task, so AuthActivity starts as the
                    // only activity and Back does not return to the reset screen.
                    intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }
        } else {
            ErrorNotifier.showToast(context, response.body()?.message ?: "Failed to reset password.",ToastType.ERROR)
        }
    } catch (_: Exception) {
        btn.isEnabled = true
        btn.text = "Reset Password"
        ErrorNotifier.showToast(context,  "Network error. Please try again.",ToastType.ERROR)
    }
}


suspend fun verifyEmailChange(dialog : Dialog , settingsFragment : SettingsFragment, verifyButton: AppCompatButton, tvError: TextView, transactionId: String, newEmail: String, otp: String) {

    try {
        // Unlike the password functions, this call is not wrapped in withContext and runs on the
        // caller's dispatcher.
        val response = ApiClient.service.verifyEmailChange(
            token = transactionId,
            newEmail = newEmail,
            otp = otp
        )
        // On success the button is left disabled because the dialog is dismissed.
        if (response.isSuccessful && response.body()?.status == "success") {
            dialog.dismiss()
            ErrorNotifier.showToast(settingsFragment.requireContext(), "Email changed successfully", ToastType.SUCCESS)
            // The refresh is launched in the fragment's view lifecycle scope and is cancelled if
            // the view is destroyed; this function returns without waiting for it.
            settingsFragment.viewLifecycleOwner.lifecycleScope.launch {
                settingsFragment.repository.refreshSuspend()
            }
        } else {
            verifyButton.isEnabled = true
            verifyButton.text = "Verify"
            tvError.text = response.body()?.message ?: "Invalid code"
            tvError.visibility = View.VISIBLE
        }
    } catch (_: Exception) {
        verifyButton.isEnabled = true
        verifyButton.text = "Verify"
        tvError.text = "Network error"
        tvError.visibility = View.VISIBLE
    }
}
