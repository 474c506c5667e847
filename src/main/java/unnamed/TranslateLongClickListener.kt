/*
 * Long-click handler on the translate globe. It lets the user pick a language from
 * ChatUtils.languages in a dialog, then runs translateTask for that language in a main-thread
 * coroutine. ChatUtils.pending keeps a second translation of the same message from starting, and
 * TranslateMessageTask removes the id from it when a translation ends. The globe is swapped for
 * the spinner before the launch, so the feedback shows at once.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Long press on a received message's translate globe: lists the translation languages and
 * translates the message into the chosen one (translateTask), showing the progress spinner in
 * place of the globe meanwhile. A message already being translated ignores the press.
 */
class TranslateLongClickListener(
    private val messageId: Long,
    private val holder: ReceivedMessageViewHolder,
    private val adapter: MessageAdapter,
    private val text: String,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Returning true still consumes the long press, so no click follows for a message that is
        // already in ChatUtils.pending.
        if (ChatUtils.pending.contains(messageId)) {
            return true
        }
        view.performHapticFeedback(0)
        val languages = ChatUtils.languages
        // Dialog rows are built as flag plus name in the same order as languages, so which indexes
        // the matching entry; which 2 picks languages[2].
        val names = languages.map { "${it.flag} ${it.name}" }.toTypedArray()
        AlertDialog.Builder(view.context)
            .setTitle("Translate to")
            .setItems(names) { _, which ->
                val language = languages[which]
                holder.binding.btnTranslateGlobe.visibility = View.INVISIBLE
                holder.binding.pbTranslateProgress.visibility = View.VISIBLE
                // The new main-dispatcher scope is not tied to the dialog, so the coroutine keeps
                // running after the dialog closes.
                CoroutineScope(Dispatchers.Main).launch {
                    translateTask(holder, TranslationRequest(language.code, language.name, language.flag), messageId, text, adapter)
                    val position = holder.bindingAdapterPosition
                    // Only a holder that is no longer bound to a position gets the globe back
                    // here. A holder that is still bound is left as translateTask left it.
                    if (position == RecyclerView.NO_POSITION) {
                        holder.binding.pbTranslateProgress.visibility = View.GONE
                        holder.binding.btnTranslateGlobe.visibility = View.VISIBLE
                    }
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
        // The long press is always consumed.
        return true
    }
}
