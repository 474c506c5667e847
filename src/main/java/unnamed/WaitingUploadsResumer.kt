/*
 * Runs as a suspending block given a CoroutineScope. It reads the stored waiting uploads from
 * MediaUploadManager's status store and passes each id with no entry in MediaUploadManager.tasks
 * to retryUpload.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Second step of MediaUploadManager.resumeWaitingUploads (kind 2): uploads stored as
 * "waiting_network" that are no longer in the in-memory queue (for example after the app was
 * restarted) are retried from the stored message, one by one in id order.
 */
class WaitingUploadsResumer(
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val waiting = MediaUploadManager.getStatusStore().getUploadsWaitingForNetwork()
        for (message in waiting) {
            // An absent or non-numeric id reads as 0 and fails the id > 0 check, so that entry is
            // skipped.
            val id = message.optLong("id", 0L)
            // Tasks still in memory were already resumed by the first step.
            if (id > 0L && !MediaUploadManager.tasks.containsKey(id)) {
                MediaUploadManager.retryUpload(id, null)
            }
        }
    }
}
