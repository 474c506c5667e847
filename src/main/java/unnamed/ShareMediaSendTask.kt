/*
 * Uploads one file with a caption to every selected chat in turn, counting successes and keeping
 * the last error message. It then clears the activity's sending state and either reports success,
 * opening the chat when there was exactly one target, or reports the failure.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.ShareMediaPreviewActivity
import java.io.File

class ShareMediaSendTask(
    private val activity: ShareMediaPreviewActivity,
    private val file: File,
    private val caption: String
) {

    suspend fun run() {
        val preparedTargets: List<String> = activity.targetUsers
        var successCount = 0
        var lastError = ""

        // Uploads run one after another, and a failed target does not stop the rest.
        for (target in preparedTargets) {
            val result = activity.themeHelper.uploadMedia(
                target,
                file,
                activity.mimeType,
                caption,
                null,
                null,
                false,
                null,
                null,
                null
            )
            // Each failure overwrites lastError, so only the last one is kept; it is empty if the
            // exception has no message.
            if (result.isSuccess) successCount++
            else lastError = result.exceptionOrNull()?.message ?: ""
        }

        // The sending state is reset before the outcome is checked, so the send button comes back
        // on in both branches.
        activity.isSending = false
        activity.binding.layoutProgress.visibility = View.GONE
        activity.binding.btnSendShare.isEnabled = true

        // Any success counts as overall success, and failures are not reported. With 3 targets and
        // 2 successes the toast reads "Sent successfully to 2 chats! 🚀".
        if (successCount > 0) {
            val msg = "Sent successfully to ${
                if (successCount > 1) "$successCount chats" else "chat"
            }! 🚀"
            ErrorNotifier.showToast(activity, msg, ToastType.SUCCESS)

            if (preparedTargets.size == 1) {
                val intent = Intent(activity, ChatActivity::class.java).apply {
                    putExtra("extra_target_user", preparedTargets[0])
                    putExtra(
                        "extra_target_name",
                        activity.targetNames.getOrNull(0) ?: preparedTargets[0]
                    )
                    putExtra("extra_target_pic", activity.targetPic)
                    // CLEAR_TOP with SINGLE_TOP reuses an existing ChatActivity in the task
                    // instead of stacking a new one.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                activity.startActivity(intent)
            }
            activity.finish()
        } else {
            // An empty target list also ends up here, with an empty error text.
            ErrorNotifier.showToast(activity, "Failed to send: $lastError", ToastType.ERROR)
        }
    }
}
