/*
 * Suspending body that runs ChatUtils.translateMessage on the IO dispatcher, then reports and
 * refreshes back in the caller's context. The finally block always removes the message id from
 * ChatUtils.pending, whether or not the translation worked, so the globe can be long-pressed
 * again.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tap on a received message's translate globe when no translation is cached yet: translates the
 * text into the preferred language off the main thread (ChatUtils caches it and marks it shown),
 * then redraws the translation part of the row. A failed translation is reported with a toast.
 */
class TranslateMessageTask(
    private val holder: ReceivedMessageViewHolder,
    private val messageId: Long,
    private val text: String,
    private val adapter: MessageAdapter,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = holder.binding.root.context
        val result = try {
            withContext(Dispatchers.IO) {
                ChatUtils.translateMessage(context, messageId, text, null, false)
            }
        } catch (e: Exception) {
            // Any exception becomes a null result, so it reaches the same toast as an empty
            // translation.
            null
        } finally {
            ChatUtils.pending.remove(messageId)
        }
        // Null, empty and whitespace-only results all count as failure; the row is still refreshed
        // below.
        if (result.isNullOrBlank()) {
            ErrorNotifier.showToast(context, "Could not translate this message", ToastType.ERROR)
        }
        val position = holder.bindingAdapterPosition
        // A holder that is no longer bound reports NO_POSITION and is not refreshed.
        if (position != RecyclerView.NO_POSITION) {
            // The payload reaches onBindViewHolder, so the adapter can tell a translation update
            // apart from a full rebind.
            adapter.notifyItemChanged(position, listOf("PAYLOAD_TRANSLATION"))
        }
    }
}
