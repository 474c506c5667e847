/*
 * Drives a pulse's progress bar from a coroutine, ticking roughly every 30 ms until the scope is
 * cancelled or the bar fills. Each tick it sizes the bar to the fraction of `duration` that has
 * elapsed, not counting `activity.pausedDurationMs`, and calls `activity.nextPulse()` once that
 * fraction reaches 1.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.melroza.gc365.ui.activities.PulseViewerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PulseProgressAnimation(val activity: PulseViewerActivity, val startTime: Long, val duration: Long, val progressBar: View, val container: View) : suspend (CoroutineScope) -> Unit {
    constructor(activity: PulseViewerActivity, startTime: Long, duration: Long, progressBar: View, container: View, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(activity, startTime, duration, progressBar, container)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            if (activity.isPaused) {
                delay(30)
                continue
            }
            val adjustedNow = System.currentTimeMillis() - startTime - activity.pausedDurationMs
            // Elapsed time is clamped into 0..1. For example, a duration of 5000 and an adjusted
            // elapsed time of 2500 give 0.5, so the bar gets half the container's width. A
            // negative elapsed time gives 0.
            val progress = (adjustedNow.toFloat() / duration).coerceIn(0f, 1f)
            progressBar.layoutParams.apply {
                width = (container.width * progress).toInt()
            }.also {
                // Assigning the params back to the view makes it lay out again with the new width.
                progressBar.layoutParams = it
            }
            if (progress >= 1f) {
                activity.nextPulse()
                break
            }
            delay(30)
        }
    }
}
