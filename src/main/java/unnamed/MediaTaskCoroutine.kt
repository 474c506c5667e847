/*
 * Three suspend jobs drive viewer and chat screens. A caption edit is sent to the server on the IO
 * dispatcher, and only a confirmed success writes the new caption back into the shared holder and
 * the bottom caption views. A translation is requested through ChatUtils, its outcome is reported
 * by toast, and the row is refreshed through the adapter. The pulse progress loop polls every 30
 * ms and stretches the bar over five seconds of unpaused time, then moves to the next pulse.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.MediaViewerActivity
import com.melroza.gc365.ui.activities.PulseViewerActivity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * The caption-edit job MediaViewerInvoker launches: saves [newCaption] as the caption of post
 * [messageId] and updates the viewer.
 */
class MediaTaskCoroutine(
    private val holder: Ref.ObjectRef<Any?>,
    private val newCaption: String,
    private val activity: MediaViewerActivity,
    private val token: String,
    private val messageId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and passes the stored fields to captionUpdateTask, which does all the
     * work.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        captionUpdateTask(holder, messageId, token, newCaption, activity)
}

suspend fun captionUpdateTask(
    holder: Ref.ObjectRef<Any?>,
    messageId: Long,
    token: String,
    newCaption: String,
    activity: MediaViewerActivity
) {
    // Any exception, such as a network failure, is swallowed, so the holder and views stay
    // unchanged and no message is shown.
    try {
        // Only the request runs on the IO dispatcher; the view updates below run back in the
        // caller's context.
        val res = withContext(Dispatchers.IO) { ApiClient.service.editCommunityPost(token, messageId, newCaption) }
        // Both an HTTP success and a body status of "success" are required; otherwise nothing is
        // updated.
        if (res.isSuccessful && res.body()?.status == "success") {
            holder.element = newCaption
            activity.binding.layoutBottomCaption.visibility = View.VISIBLE
            activity.binding.tvBottomCaption.text = newCaption
            ErrorNotifier.showToast(activity, "Caption updated", ToastType.SUCCESS)
        }
    } catch (e: Exception) { /* ignore */ }
}
/** A translation asked for from the language menu: target language code, its name, and the source language. */
data class TranslationRequest(val text: String?, val languageName: String, val sourceLanguage: String)

suspend fun translateTask(holder: ReceivedMessageViewHolder, r: TranslationRequest, rowMpp: Long, originalMsg: String, adapter: MessageAdapter) {
    val targetLangName = r.languageName
    val context = holder.binding.root.context

    val result = ChatUtils.translateMessage(context, rowMpp, originalMsg, r.text, true)

    /**
     * A null or blank result counts as failure and gets the error toast.
     */
    if (!result.isNullOrBlank()) {
        ErrorNotifier.showToast(context, "Translated to ${r.sourceLanguage} ${targetLangName}", ToastType.SUCCESS)
    } else {
        ErrorNotifier.showToast(context, "Could not translate to $targetLangName.", ToastType.ERROR)
    }

    // Notify adapter to update UI.
    val pos = holder.bindingAdapterPosition
    /**
     * The row may have been unbound or recycled while the translation ran, so the refresh is
     * skipped when it no longer has a position.
     */
    if (pos != RecyclerView.NO_POSITION) {
        // The payload lets the adapter do a partial rebind of this row instead of a full one.
        adapter.notifyItemChanged(pos, listOf("PAYLOAD_TRANSLATION"))
    }
}
suspend fun progressTask(activity: PulseViewerActivity, startTime: Long, progress: View, bg: View, coroutineScope: CoroutineScope) : Unit{
    while (coroutineScope.isActive) {
        // While paused the bar stays frozen, but the loop keeps polling.
        if (!activity.isPaused) {
            // Paused time is subtracted, so a pause does not eat into the span. For example, 3000
            // ms since start with 500 ms paused gives 2500 ms, so p is 0.5 and a 400 px background
            // yields a 200 px bar.
            val elapsed = System.currentTimeMillis() - startTime - activity.pausedDurationMs
            // Progress over a fixed 5 second span.
            val p = (elapsed / 5000f).coerceIn(0f, 1f)
            val params = progress.layoutParams
            params.width = (bg.width * p).toInt()
            progress.layoutParams = params

            if (p >= 1f) {
                activity.nextPulse()
                break
            }
        }
        delay(30)
    }
}
