/*
 * Uploads the selected Pulse items one by one through the repository and stops at the first
 * failure. Whether the batch succeeds or fails, the given tasks are removed from
 * PulseCache.pendingItems and listeners are notified. Result toasts run on the main dispatcher.
 */
package unnamed

import android.content.Context
import com.melroza.gc365.api.PulseMusicTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun uploadFilesCoroutine(
    selectedFiles: ArrayList<PulseUploadItem>,
    repository: ChatRepository,
    recipient: String,
    privacy: Byte,
    message: String,
    track: PulseMusicTrack?,
    hiddenMode: Boolean,
    tasks: ArrayList<Any>,
    context: Context,
) {
    try {
        // Only index 0 carries the message text. With three items, the second and third are sent
        // with an empty string.
        selectedFiles.forEachIndexed { index, f ->
            // The message text is only attached to the first item
            val result = repository.uploadDocumentSuspend(
                f.file,
                f.type,
                f.duration,
                recipient,
                privacy.toInt(),
                if (index == 0) message else "",
                track?.id,
                hiddenMode,
            )
            // A failed result rethrows its own exception, or a numbered one, so no later items are
            // sent. A failure at index 1 reports "item 2".
            if (result.isFailure) {
                throw result.exceptionOrNull() ?: Exception("Upload failed on item ${index + 1}")
            }
        }
        PulseCache.pendingItems.removeAll(tasks.toSet())
        PulseCache.notifyChanged()
        withContext(Dispatchers.Main) { ErrorNotifier.showToast(context, "All items uploaded securely ✅", ToastType.SUCCESS) }
    } catch (e: Exception) {
        // Pending entries are removed on failure as well, the same as on the success path.
        PulseCache.pendingItems.removeAll(tasks.toSet())
        PulseCache.notifyChanged()
        withContext(Dispatchers.Main) { ErrorNotifier.showToast(context, "Upload failed ‼️: ${e.localizedMessage}", ToastType.ERROR) }
    }
}
