/*
 * Receives the picked language code and swaps the row's translate button for a spinner. It runs
 * the translation on the IO dispatcher within the context's lifecycle scope, then asks the adapter
 * to rebind the row so it is drawn afresh.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Language picked from the long-press menu of a received in-call chat message (kind 0): the
 * message is translated afresh into that language while the row shows its spinner, then the row is
 * redrawn with the translation shown.
 */
class ChatMenuActionHandler(
    private val holder: ChatClickHandler,
    private val adapter: MultiTypeAdapter3,
    private val context: Context,
    private val message: InCallChatMessage,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : (Any?) -> Unit {

    override fun invoke(languageCode: Any?) {
        val code = languageCode as String
        // Without a lifecycle owner nothing happens, not even the spinner.
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: return
        holder.binding.btnTranslateInCall.visibility = View.INVISIBLE
        holder.binding.pbTranslateInCall.visibility = View.VISIBLE
        scope.launch {
            // Any exception becomes a null result, which the blank check below reports as a
            // failure.
            val result = try {
                withContext(Dispatchers.IO) { ChatUtils.translateMessage(context, message.id, message.text, code, true) }
            } catch (e: Exception) {
                null
            } finally {
                // Cleared whether the translation succeeded or failed, so the message is no longer
                // marked as in progress.
                ChatUtils.pending.remove(message.id)
            }
            if (result.isNullOrBlank()) {
                ErrorNotifier.showToast(context, "Could not translate this message", ToastType.ERROR)
            }
            // The position is read after the wait; a row that left the list meanwhile is not
            // redrawn.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(position)
            }
        }
    }
}
