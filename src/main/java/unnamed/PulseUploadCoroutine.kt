package unnamed

import com.melroza.gc365.api.PulseMusicTrack
import com.melroza.gc365.ui.activities.PulseStudioActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class PulseUploadCoroutine(
    private val tracks: ArrayList<PulseStudioItem>,
    private val activity: PulseStudioActivity,
    private val caption: String,
    private val description: String,
    private val mediaType: Byte,
    private val musicTrack: PulseMusicTrack?,
    private val allowComments: Boolean,
    private val durationLimit: Int) {

    /**
     * Prepares every item into a cache file, queues them all for upload as one batch, then
     * continues on the main thread; any exception shows the prepare failure notice instead
     * (ActionContinuation 12).
     */
    suspend fun run() {
        try {
            val ready = ArrayList<PulseUploadItem>()
            tracks.forEachIndexed { index, item ->
                if (item.isVideo) {
                    var trimmed: File? = null

                    // Untrimmed (within 500 ms at both ends): copy the source as is
                    val isUnmodified = item.trimStartMs <= 500L && (item.durationMs - item.trimEndMs) <= 500L

                    if (isUnmodified) {
                        trimmed = activity.copyToCache(item.uri, "temp_pulse_${System.currentTimeMillis()}_$index.mp4")
                    } else {
                        // Trim the selected range
                        val rawTrimmed = File(activity.cacheDir, "trimmed_pulse_${System.currentTimeMillis()}_$index.mp4")
                        val trimmedSuccessfully = activity.trimVideoToFile(item.uri, item.trimStartMs, item.trimEndMs, rawTrimmed)

                        // A trim counts only if it reported success and left a non-empty file;
                        // otherwise the untrimmed source is copied.
                        trimmed = if (trimmedSuccessfully && rawTrimmed.exists() && rawTrimmed.length() > 0) {
                            rawTrimmed
                        } else {
                            // Fall back to a plain copy if trimming failed
                            activity.copyToCache(item.uri, "temp_pulse_${System.currentTimeMillis()}_$index.mp4")
                        }
                    }

                    // Whole seconds, truncated, with a minimum of 1: a 1,800 ms range gives 1, and
                    // 400 ms also gives 1.
                    val durationSec = ((item.trimEndMs - item.trimStartMs) / 1000L).toInt().coerceAtLeast(1)
                    ready.add(PulseUploadItem(trimmed, "video", durationSec))
                } else {
                    val jpg = activity.copyToCache(item.uri, "temp_pulse_${System.currentTimeMillis()}_$index.jpg")
                    // Images are given a fixed duration of 5.
                    ready.add(PulseUploadItem(jpg, "image", 5))
                }
            }

            PulseCache.enqueueUpload(
                activity.applicationContext,
                ready,
                caption,
                description,
                mediaType,
                musicTrack,
                allowComments
            )

            // Continues only after the upload has been queued.
            withContext(Dispatchers.Main, PulsePublishTask(durationLimit, activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)

        } catch (e: Exception) {
            withContext(Dispatchers.Main, ActionContinuation(activity, e, null, 12) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        }
    }
}

/** One prepared pulse file: its media type ("video" or "image") and its duration in seconds. */
data class PulseUploadItem(val file: File, val type: String, val duration: Int)
