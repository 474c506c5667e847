/*
 * Wraps a DeleteTargetJob as a coroutine launch block: target, pulseId and kind are stored at
 * construction and handed to the job when the coroutine starts, with kind widened to Int.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of a pulse action run after the screen has already updated; kind 2 deletes the
 * pulse of a PulseViewerActivity on the server (DeleteTargetJob's pulse branch).
 */
class PulseCoroutine(
    private val target: Any,
    private val pulseId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeleteTargetJob(kind.toInt(), target, pulseId).invoke()
    }
}
