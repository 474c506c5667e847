/*
 * Sends a content report on the IO dispatcher, then restores the submit button and closes the
 * dialog on every outcome. It shows a success or error toast, and onReport runs only on success.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubmitReportLambda(
	submitBtn: AppCompatButton,
	dialog: Dialog,
	repo: ChatRepository,
	chatServerId: String?,
	chatLocalId: Long,
	reason: String,
	details: String,
	ctx: Context,
	onReport: () -> Unit
) {
	val result = withContext(Dispatchers.IO) {
		runCatching {
			// A null server id is sent as an empty string. getOrThrow rethrows failures so
			// runCatching captures them.
			repo.submitContentReport(chatServerId ?: "", chatLocalId, reason, details).getOrThrow()
		}
	}

	submitBtn.isEnabled = true
	submitBtn.text = "Submit Report"
	dialog.dismiss()

	result.onSuccess { response ->
		ErrorNotifier.showToast(ctx, response, ToastType.SUCCESS)
		onReport()
	}.onFailure { e ->
		ErrorNotifier.showToast(ctx, e.message ?: "Could not submit report", ToastType.ERROR)
	}
}
