/*
 * Provides two activity extensions. editMessage sends an edit through the repository, then either
 * reloads chat mode or restores the earlier copy of the message, and reports the outcome with a
 * toast in both cases. animateProgress polls the pulse video every 50 ms and resizes a bar against
 * its track. ChatMessageEditOrPulse wraps that loop as a suspend lambda, capturing the viewer,
 * duration and views.
 */
package unnamed

import android.view.View
import android.widget.Toast
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.PulseViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * index and previousMessage are used only on failure, to restore messages at index; an index of -1
 * or a null previousMessage skips the restore.
 */
suspend fun ChatActivity.editMessage(message: ChatMessage, newText: String, index: Int, previousMessage: ChatMessage?) {
    val result = repository.editMessageSuspend(message.id, newText)
    if (result.isSuccess) {
        // The styled toast needs a live activity, so once the activity is finishing or destroyed a
        // plain toast on the application context is tried instead.
        if (!isFinishing && !isDestroyed) {
            ErrorNotifier.showToast(this, "Message edited", ToastType.SUCCESS)
        } else {
            try {
                Toast.makeText(applicationContext, "Message edited", Toast.LENGTH_SHORT).show()
            } catch (exception: Exception) {
                // The toast may fail once the activity is gone
            }
        }
        initChatMode()
        return
    }
    // Put the original message back since the edit failed
    if (index != -1 && previousMessage != null) {
        messages.set(index, previousMessage)
        updateMessageList()
    }
    val errorMessage = result.exceptionOrNull()?.message ?: "Failed to edit message"
    if (!isFinishing && !isDestroyed) {
        ErrorNotifier.showToast(this, errorMessage, ToastType.ERROR)
    } else {
        try {
            Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_SHORT).show()
        } catch (exception: Exception) {
            // The toast may fail once the activity is gone
        }
    }
}

suspend fun PulseViewerActivity.animateProgress(scope: CoroutineScope, progressView: View, trackView: View, duration: Int) {
    while (scope.isActive) {
        if (!isPaused) {
            if (binding.videoPulse.isPlaying()) {
                // For example, position 3000 with a duration of 12000 gives 0.25, so a 400 px
                // track yields a 100 px bar; a positive position over a zero duration clamps to a
                // full bar.
                val progress = (binding.videoPulse.currentPosition.toFloat() / duration).coerceIn(0.0F, 1.0F)
                val layoutParams = progressView.layoutParams
                layoutParams.width = (trackView.width * progress).toInt()
                progressView.layoutParams = layoutParams
            }
        }
        // The pause between polls is also where cancellation of the scope can end the loop.
        delay(50L)
    }
}

/** Launch block filling a pulse video's progress segment (kept in the viewer's mediaJob). */
class ChatMessageEditOrPulse(
    private val viewer: PulseViewerActivity,
    private val duration: Int,
    private val progressView: View,
    private val trackView: View,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewer.animateProgress(scope, progressView, trackView, duration)
    }
}
