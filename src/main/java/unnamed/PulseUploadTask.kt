/*
 * Uploads a text pulse through the repository and, whether it succeeds or fails, removes the
 * pending item from PulseCache and notifies listeners. Success announces the pulse on the main
 * dispatcher, and any exception shows an error toast there instead. The invoke that takes a scope
 * lets the object run as a suspend lambda by forwarding to the one with no arguments.
 */
package unnamed

import android.content.Context
import com.melroza.gc365.api.PulseItem
import com.melroza.gc365.api.PulseMusicTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PulseUploadTask(
    private val repository: ChatRepository,
    private val title: String,
    private val body: String,
    private val sender: String,
    private val receiver: String,
    private val track: PulseMusicTrack?,
    private val privacy: Byte,
    private val item: PulseItem,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val result = repository.uploadTextPulseSuspend(
                title,
                body,
                sender,
                receiver,
                track?.id ?: "",
                7,
                privacy.toInt(),
            )
            if (result.isFailure) {
                // A failed Result rethrows its stored exception, or a generic one when none is
                // stored, so the catch block handles both cases.
                throw result.exceptionOrNull() ?: Exception("Text pulse upload failed")
            }

            PulseCache.pendingItems.remove(item)
            PulseCache.notifyChanged()

            withContext(Dispatchers.Main) {
                announcePulse(context, privacy)
            }
        } catch (e: Exception) {
            PulseCache.pendingItems.remove(item)
            PulseCache.notifyChanged()

            withContext(Dispatchers.Main) {
                (ErrorToastLambda(context, e, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this)
            }
        }
    }
}
