/*
 * The duration probe runs in the launching coroutine's context. Only the cache and row updates
 * switch to the main dispatcher, so the adapter's map, set and list are touched on the main
 * thread. Each row with an audio path gets a partial rebind with the payload, so only its duration
 * text changes.
 */
package unnamed

import android.media.MediaMetadataRetriever
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background job of MessageAdapter (kind 12): reads the duration of a voice note that has none
 * stored, caches it in durationsMs and refreshes the audio rows with PAYLOAD_AUDIO_DURATION. The
 * URL is released from pendingDownloads whatever the outcome, so a later bind can probe again.
 */
class AdapterTask(
    private val url: String,
    private val adapter: MessageAdapter,
    continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val duration = readDurationMs(url)
        withContext(Dispatchers.Main) {
            adapter.pendingDownloads.remove(url)
            // A zero duration is not cached, whether the read failed or the metadata was missing.
            // The URL then stays unknown, and a later bind may probe it again.
            if (duration > 0) {
                adapter.durationsMs[url] = duration
                adapter.currentList.forEachIndexed { index, item ->
                    val message = item as com.melroza.gc365.api.ChatMessage
                    if (!message.audioPath.isNullOrBlank()) {
                        adapter.notifyItemChanged(index, setOf("PAYLOAD_AUDIO_DURATION"))
                    }
                }
            }
        }
    }

    private fun readDurationMs(source: String): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            // Remote sources use the overload that takes a header map, which is meant for network
            // URIs. Local paths use the plain path overload.
            if (source.startsWith("http://") || source.startsWith("https://")) {
                retriever.setDataSource(source, HashMap())
            } else {
                retriever.setDataSource(source)
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }
}
