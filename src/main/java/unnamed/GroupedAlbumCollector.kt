package unnamed

import com.melroza.gc365.ui.activities.GroupedAlbumActivity
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that forwards grouped album events to the activity.
 */
class GroupedAlbumCollector(val caller: GroupedAlbumActivity, val kind: Byte) {

    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> {
                // Kind 0 follows post sync events and any other kind follows media stream events;
                // collect suspends until the calling scope is cancelled.
                EventStores.postSyncEvents.collect(AlbumHeaderCollector(caller, 0.toByte()))
            }
            else -> {
                EventStores.mediaStreamEvents.collect(AlbumHeaderCollector(caller, 1.toByte()))
            }
        }
    }
}
