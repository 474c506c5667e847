package unnamed

import com.melroza.gc365.ui.activities.GroupedAlbumActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that forwards grouped album events to the activity.
 */
class GroupedAlbumCollector(val caller: GroupedAlbumActivity, val kind: Byte) : suspend (CoroutineScope) -> Unit {

    /** The form GroupedAlbumActivity launches: caller, an unused continuation slot, then the kind. */
    constructor(caller: GroupedAlbumActivity, continuation: Continuation<*>?, kind: Byte) : this(caller, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                // Kind 0 follows upload progress events and any other kind follows upload status events;
                // collect suspends until the calling scope is cancelled.
                ChatFlows.progressSource.collect(AlbumProgressCollector(caller, 0.toByte()))
            }
            else -> {
                ChatFlows.statusSource.collect(AlbumProgressCollector(caller, 1.toByte()))
            }
        }
    }
}
