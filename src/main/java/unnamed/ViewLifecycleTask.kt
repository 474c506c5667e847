/*
 * Coroutine body that only registers a LiveData observer and returns; the observer stays
 * registered after the coroutine ends.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of PulsesFragment's view (kind 21): while the view lives, every change of the
 * pending pulse uploads (PulseCache.changes) quietly reloads the pulses.
 */
class ViewLifecycleTask(
    private val fragment: PulsesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed;
        // loadPulses gets true on every change.
        PulseCache.changes.observe(fragment.viewLifecycleOwner, Observer { fragment.loadPulses(true) })
    }
}
