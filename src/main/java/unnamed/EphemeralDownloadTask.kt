/*
 * The suspend body of one view-once download. On the IO dispatcher it requests the URL, streams
 * the body into tempFile with progress hopped to the main thread, then moves tempFile onto
 * targetFile. The IO block returns false when the server refused, so only a real success reaches
 * NoticeTask. Cancellation and other exceptions both delete the temp file.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Download of one view-once photo or video, launched by ViewOnceClickListener in
 * EphemeralFileCache.scope: the media is streamed into the temp file, then moved to the message's
 * cache file. Progress goes to the row (onProgress, percent) and to the cache's listeners; the
 * finished download is told by NoticeTask 2 (100 % to both, the file to onComplete). A failure is
 * reported through DownloadResultTask (state FAILED, the reason to onError, the StringCallback of
 * the row). Callbacks run on the main thread.
 */
class EphemeralDownloadTask(
    private val url: String,
    private val messageId: Long,
    private val tempFile: File,
    private val targetFile: File,
    private val onError: (String) -> Any?,
    private val onProgress: (Int) -> Any?,
    private val onComplete: ClickActionHandler,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The block's Boolean says whether targetFile now holds the media; false means the
            // refusal was already reported.
            val downloaded = withContext(Dispatchers.IO) {
                val request = Request.Builder().url(url).build()
                OkHttpClient().newCall(request).execute().use { response ->
                    // A refused download is reported with its HTTP code (DownloadResultTask 0).
                    if (!response.isSuccessful) {
                        withContext(Dispatchers.Main) { DownloadResultTask(messageId, onError, response, 0).run() }
                        return@withContext false
                    }
                    // A missing body becomes an IOException, reported below as DownloadResultTask
                    // kind 1.
                    val body = response.body ?: throw IOException("Empty response")
                    // contentLength is -1 when the length is unknown; the percent then stays at -1
                    // and no progress is sent.
                    val total = body.contentLength()
                    var done = 0L
                    var lastPercent = -1
                    body.byteStream().use { input ->
                        tempFile.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                // Checked before every read, so a cancelled download stops within
                                // one 8 KB buffer.
                                ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                done += read
                                // For example, 500,000 of 2,000,000 bytes gives 25. Only a change
                                // of the whole percent is sent, so there are at most 101
                                // main-thread updates.
                                val percent = if (total > 0) (done * 100 / total).toInt() else lastPercent
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    // The copy waits while the cache state and the row are
                                    // updated.
                                    withContext(Dispatchers.Main) {
                                        EphemeralFileCache.updateState(messageId, percent, DownloadStatus.DOWNLOADING, null)
                                        onProgress(percent)
                                    }
                                }
                            }
                        }
                    }
                }
                // An old target is removed before the move. If renameTo fails, for instance across
                // file systems, the temp file is copied over the target and then deleted.
                if (targetFile.exists()) targetFile.delete()
                if (!tempFile.renameTo(targetFile)) {
                    tempFile.copyTo(targetFile, true)
                    tempFile.delete()
                }
                true
            }
            if (!downloaded) return
            withContext(Dispatchers.Main) { NoticeTask(messageId, targetFile, onProgress, onComplete).run() }
        } catch (e: CancellationException) {
            tempFile.delete()
            throw e
        } catch (e: Exception) {
            // Any other failure, including a failed copy, deletes the partial file and is reported
            // as kind 1.
            tempFile.delete()
            withContext(Dispatchers.Main) { DownloadResultTask(messageId, onError, e, 1).run() }
        }
    }
}
