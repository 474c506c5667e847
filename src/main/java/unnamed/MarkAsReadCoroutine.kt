/*
 * Invoked as a suspend block with the receiver's PendingResult; finishing that result ends the
 * asynchronous broadcast.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import com.melroza.gc365.receiver.DirectReplyReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * The notification's "mark as read" action: a fetch of the conversation with mark_read set tells
 * the server the messages from [user] were read. The broadcast's pending result is always finished.
 */
class MarkAsReadCoroutine(
    private val context: Context,
    private val user: String,
    private val receiver: DirectReplyReceiver,
    private val pendingResult: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val repository = ChatRepository(context)
            // With no stored token, the return still passes through finally, so the pending result
            // is finished without any request being made.
            val token = repository.getAuthToken() ?: return
            repository.apiService.fetchMessages(token, user, 0, 1)
            Log.d(receiver.tag, "Marked messages from $user as read")
        } catch (e: Exception) {
            // Any exception from the repository or the call is only logged under the receiver's
            // tag; nothing is retried.
            Log.e(receiver.tag, "Failed to mark messages from $user as read: ${e.message}", e)
        } finally {
            pendingResult.finish()
        }
    }
}
