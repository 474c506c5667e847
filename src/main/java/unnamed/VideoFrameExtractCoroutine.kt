/*
 * Coroutine body that opens the video with the given retriever, reads its duration and takes
 * frames at evenly spaced times. Each frame is scaled to a thumbnail 96 pixels wide, then handed
 * over after switching to the main thread. Handing over happens inside the loop, so the strip
 * fills in one frame at a time. The finally block releases the retriever, even when the coroutine
 * is cancelled.
 */
package unnamed

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.melroza.gc365.ui.activities.PulseStudioActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Fills the studio's trim filmstrip (launched on the io dispatcher when a video is prepared):
 * ten frames spread evenly over the clip, each added on the main thread by ActionContinuation
 * block 13. A clip that cannot be read leaves the strip empty; the retriever is always released.
 */
class VideoFrameExtractCoroutine(
    private val retriever: MediaMetadataRetriever,
    private val studio: PulseStudioActivity,
    private val videoUri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            retriever.setDataSource(studio, videoUri)
            // A missing or non-numeric duration becomes 0 and ends the work before any frame is
            // taken.
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            if (durationMs <= 0L) return
            val count = 10
            for (i in 0 until count) {
                // Stops early once the scope is no longer active, so a cancelled job takes no more
                // frames.
                if (!scope.isActive) break
                // The time is in microseconds, as getFrameAtTime expects. A 5000 ms clip gives 0,
                // 500000, 1000000 … 4500000, so the last frame is one step before the end.
                val timeUs = (durationMs * 1000L / count) * i
                // OPTION_CLOSEST_SYNC takes the nearest sync frame, which can lie off the
                // requested time.
                val frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                // The height keeps the aspect ratio and is at least 1, so a 1920x1080 frame
                // becomes 96x54. A null frame is still handed on as null.
                val thumb = frame?.let { Bitmap.createScaledBitmap(it, 96, (96f * it.height / it.width).toInt().coerceAtLeast(1), true) }
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, ActionContinuation(thumb, studio, null, 13.toByte()) as suspend CoroutineScope.() -> Any?)
            }
        } catch (e: Exception) {
            android.util.Log.e("PulseStudio", "Frame extraction failed", e)
        } finally {
            try {
                // Exceptions from release are swallowed, so they cannot replace an earlier
                // exception or leave the coroutine.
                retriever.release()
            } catch (_: Exception) {
            }
        }
    }
}
