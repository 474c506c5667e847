/*
 * Runs the lookup off the main thread and closes the dialog on every path, including network
 * failure. It fills missing contact details from fallbacks before verification continues.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import com.melroza.gc365.api.StandardResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// ── Account Verification ────────────────────────────────────────────
// Looks up the account for the entered input. If successful, it opens the
// verification dialog.
suspend fun VerifyAccountLambda(
	dialog: Dialog, currentUsername: String?, ctx: Context,
	inputText: String, rememberDevice: Boolean
) {
	try {
		val res: Response<StandardResponse> = withContext(Dispatchers.IO) {
			// execute() blocks, hence the IO dispatcher. Any exception here goes to the outer
			// catch and its network-error toast.
			AuthRequest(4, inputText, currentUsername ?: "").execute() as Response<StandardResponse>
		}

		try {
			// Errors from dismiss are swallowed so they cannot trigger the network-error toast.
			dialog.dismiss()
		} catch (_: Exception) {
		}

		val body: StandardResponse? = res.body()
		// Only an HTTP success whose body status is "success" counts. Otherwise the server
		// message, or a generic one, is shown.
		if (res.isSuccessful && body != null && body.status == "success") {
			// Blank strings count as missing. The order is fullEmail, then email, then the current
			// username, then a fixed phrase.
			val email = body.fullEmail?.takeIf { it.isNotBlank() }
				?: body.email?.takeIf { it.isNotBlank() }
				?: currentUsername
				?: "your registered email"
			// Falls back to formatting maskedContact, with null treated as empty.
			val phone = body.maskedPhone?.takeIf { it.isNotBlank() }
				?: formatMaskedContact(body.maskedContact.orEmpty())
			val actualUsername = body.username?.takeIf { it.isNotBlank() } ?: currentUsername

			showVerifyDialog(ctx, inputText, actualUsername, email, phone, rememberDevice)
		} else {
			val msg = body?.message ?: "Unable to find your account. Please check your credentials."
			ErrorNotifier.showToast(ctx, msg, ToastType.ERROR)
		}
	} catch (_: Exception) {
		try {
			dialog.dismiss()
		} catch (_: Exception) {
		}
		ErrorNotifier.showToast(ctx, "Network error. Please check your internet connection.", ToastType.ERROR)
	}
}
