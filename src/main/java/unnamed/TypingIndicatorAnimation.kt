package unnamed

import com.melroza.gc365.databinding.ActivityChatBinding
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicInteger

/** Cycles the typing indicator dots every 350 ms while the indicator is active. */
class TypingIndicatorAnimation(private val activity: ChatActivity) {
    /**
     * Stops when the scope is cancelled or the activity clears its animating flag, checked once
     * per frame.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val frames = arrayOf(" \u2022", " \u2022\u2022", " \u2022\u2022\u2022")
        var frameIndex = 0
        while (scope.isActive && activity.isTypingIndicatorAnimating) {
            val chatBinding: ActivityChatBinding = activity.binding
            // Frames cycle one, two, three dots; the modulo keeps the index in range as it grows.
            chatBinding.tvTypingIndicatorDots.text = frames[frameIndex % frames.size]
            frameIndex++
            delay(350L)
        }
    }
}

/**
 * Collects one of several flows into a shared channel as indexed values;
 * the last collector to finish closes the channel.
 */
class IndexedFlowCollectJob(
    private val flows: Array<Flow<Any?>>,
    private val index: Int,
    private val remaining: AtomicInteger,
    private val channel: Channel<IndexedValue<Any?>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            flows[index].collect { value -> channel.send(IndexedValue(index, value)) }
        } finally {
            // Runs even on failure or cancellation, so the channel closes once every collector has
            // ended.
            if (remaining.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
