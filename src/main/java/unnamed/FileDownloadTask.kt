package unnamed

import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.melroza.gc365.api.ApiClient
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import unnamed.FileDownloadManager.getHolder
import unnamed.FileDownloadManager.jobsByUrl
import unnamed.FileDownloadManager.markDownloaded
import unnamed.FileDownloadManager.putDownloadState

/**
 * Called only from startDownload after the MediaStore copy has succeeded. It records the download
 * under several keys so that later checks by full url, by file name or by trailing path segment
 * all match, and then posts the COMPLETED state.
 */
private suspend fun FileDownloadManager.completeDownload(
    context: Context,
    notificationManager: NotificationManager,
    url: String,
    fileName: String,
    mimeType: String,
    shouldNotify: Boolean,
    savedUri: Uri?,
    finalSize: Long
) {
    markDownloaded(context, url)
    markDownloaded(context, fileName)
    // substringAfterLast returns the whole string when there is no '/', so takeIf drops that case:
    // "a/b.jpg" adds "b.jpg", while "b.jpg" adds nothing new.
    url.substringAfterLast('/').takeIf { it != url }?.let { markDownloaded(context, it) }
    if (url.startsWith("http://") || url.startsWith("https://")) {
        val relativeKey = url.substringAfter(".online/").substringAfter("media-host.example/").substringAfterLast('/')
        if (!relativeKey.isBlank()) markDownloaded(context, relativeKey)
        // The same url gives "p.png" here, because the query is cut off before the last segment is
        // taken.
        val cleanName = url.substringBefore("?").substringAfterLast("/")
        if (!cleanName.isBlank()) markDownloaded(context, cleanName)
    }
    // startDownload looks up BitmapCache.getLocalPath(url) for non-local urls, so a later download
    // of the same url reads from this saved copy instead of the network.
    if (savedUri != null) {
        BitmapCache.saveLocalPath(url, savedUri.toString())
        val relativeKey = url.substringAfter(".online/").substringAfter("media-host.example/").substringAfterLast('/')
        if (!relativeKey.isBlank() && relativeKey != url) {
            BitmapCache.saveLocalPath(relativeKey, savedUri.toString())
        }
    }
    // Both byte fields carry finalSize, so a finished entry reports equal done and total counts.
    putDownloadState(url, DownloadProgress(url, 100, DownloadStatus.COMPLETED, savedUri, finalSize, finalSize, null, 0x80))
    jobsByUrl.remove(url)
    // The notification is only cancelled once the last running job is gone, so other downloads
    // keep their shared notification.
    if (jobsByUrl.isEmpty()) {
        try { notificationManager.cancel(2026) } catch (_: Exception) {}
    }
    withContext(Dispatchers.Main) {
        // The saved toast, and the file opened when asked for (PulseSuspendTask kind 9).
        PulseSuspendTask(mimeType, context, shouldNotify, Ref.ObjectRef<Uri?>().apply { element = savedUri })(this)
    }
}

/**
 * Logs the error, removes any MediaStore entry already created, publishes FAILED with the
 * exception's message, and shows an error toast on the main thread.
 */
private suspend fun FileDownloadManager.handleDownloadFailure(
    context: Context,
    url: String,
    error: Exception,
    savedUri: Uri?
) {
    Log.e("FileDownloadManager", "Download failed for $url", error)
    
    // savedUri is null when the failure happened before the MediaStore insert, so there is then
    // nothing to delete.
    savedUri?.let {
        // Errors from the delete are swallowed so that the FAILED state is still published.
        try { context.contentResolver.delete(it, null, null) } catch (_: Exception) {}
    }

    putDownloadState(url, DownloadProgress(url, 0, DownloadStatus.FAILED, null, 0L, 0L, error.localizedMessage, 0x68))
    withContext(Dispatchers.Main, ErrorToastLambda(context, error, null, 0) as suspend CoroutineScope.() -> Any?)
}

/**
 * Runs from startDownload's finally block, so it follows success, failure and the early return on
 * an HTTP error alike.
 */
private fun FileDownloadManager.cleanup(url: String, notificationManager: NotificationManager) {
    jobsByUrl.remove(url)
    if (jobsByUrl.isEmpty()) {
        try { notificationManager.cancel(2026) } catch (_: Exception) {}
    }
}

/**
 * fileName names both the cache part file and the MediaStore display name, so two downloads with
 * the same fileName would share one part file.
 */
internal suspend fun FileDownloadManager.startDownload(
    url: String,
    context: Context,
    fileName: String,
    notificationManager: NotificationManager,
    mimeType: String,
    shouldNotify: Boolean
) {
    // DOWNLOADING at 0% is posted before any I/O, so observers see the job at once, even if it
    // then fails.
    putDownloadState(url, DownloadProgress(url, 0, DownloadStatus.DOWNLOADING, null, 0L, 0L, null, 0xE8))
    // Set once the MediaStore entry exists, so a failed download can remove it again
    var mediaUri: Uri? = null

    try {
        // Strings that already name a content Uri, a file Uri or an absolute path are used as they
        // are; any other url is looked up in BitmapCache, which may yield null or blank and send
        // it to the network branch below.
        val localCandidate = when {
            url.startsWith("content://") || url.startsWith("file://") || url.startsWith("/") -> url
            else -> BitmapCache.getLocalPath(url)
        }

        var totalSizeBytes = -1L
        // Bytes written to the cache file by a network download; stays 0 for local sources
        var downloadedBytes = 0L
        val inputStream: InputStream

        if (!localCandidate.isNullOrBlank()) {
            var localStream: InputStream? = null
            var localLength = -1L
            // The size comes from the descriptor's statSize; the descriptor is then closed and a
            // fresh stream opened. A null descriptor leaves localStream null, which leads to the
            // network fallback.
            if (localCandidate.startsWith("content://")) {
                val uri = Uri.parse(localCandidate)
                try {
                    val afd = context.contentResolver.openFileDescriptor(uri, "r")
                    if (afd != null) {
                        localLength = afd.statSize
                        afd.close()
                        localStream = context.contentResolver.openInputStream(uri)
                    }
                } catch (e: Exception) {
                    Log.w("FileDownloadManager", "Failed to open local candidate URI $localCandidate, falling back to network", e)
                    localStream = null
                }
            } else if (localCandidate.startsWith("file://") || localCandidate.startsWith("/")) {
                val fileObj = File(localCandidate.removePrefix("file://"))
                // A missing or empty file is not used and falls through to the network download.
                if (fileObj.exists() && fileObj.length() > 0) {
                    try {
                        localStream = fileObj.inputStream()
                        localLength = fileObj.length()
                    } catch (e: Exception) {
                        Log.w("FileDownloadManager", "Failed to open local candidate file $localCandidate, falling back to network", e)
                        localStream = null
                    }
                }
            }
            
            // A local candidate existed but could not be opened, so the file is fetched over HTTP
            // exactly as in the outer else branch.
            if (localStream == null) {
                // When getRemoteMediaUrl gives null the url itself is fetched; anything that is
                // not http(s) throws and is reported by handleDownloadFailure.
                val actualUrl = ApiClient.getRemoteMediaUrl(url) ?: url
                if (!actualUrl.startsWith("http://") && !actualUrl.startsWith("https://"))
                    throw IllegalArgumentException("Expected HTTP/HTTPS URL or valid local file but got: $actualUrl")
                val partFileHttp = File(context.cacheDir, "$fileName.part")
                val existing = if (partFileHttp.exists()) partFileHttp.length() else 0L
                val requestBuilder = Request.Builder().url(actualUrl)
                // Resume a partial download left in the cache
                if (existing > 0) requestBuilder.header("Range", "bytes=$existing-")
                val request = requestBuilder.build()
                val response = getHolder().newCall(request).execute()
                // A 206 reply is accepted explicitly alongside other successful codes. On failure
                // the code is published and ActionContinuation runs on the main thread; the return
                // still passes through the finally block and its cleanup.
                if (!response.isSuccessful && response.code != 206) {
                    putDownloadState(url, DownloadProgress(url, 0, DownloadStatus.FAILED, null, 0L, 0L, "HTTP ${response.code}", 0x68))
                    withContext(Dispatchers.Main, ActionContinuation(context, response, null, 7) as suspend CoroutineScope.() -> Any?)
                    return
                }
                val body = response.body ?: throw Exception("Empty response body")
                var progress: Int
                val isPartial = response.code == 206
                val contentRange = response.header("Content-Range")
                // Example: with 1000 bytes already cached, a 206 reply carrying "Content-Range:
                // bytes 1000-4999/5000" gives 5000. Without a parsable total it gives 4000 + 1000.
                // A 200 reply means the range was ignored, so only its own length counts. An
                // unknown length (-1) leaves the total at or below zero.
                totalSizeBytes = if (isPartial && contentRange != null && contentRange.contains("/")) {
                    contentRange.substringAfterLast("/").toLongOrNull() ?: (body.contentLength() + existing)
                } else if (!isPartial) body.contentLength() else body.contentLength() + existing
                // Appends only for a 206 reply; a full 200 reply overwrites the stale part file,
                // and counting restarts at 0.
                val output = FileOutputStream(partFileHttp, isPartial)
                val input = body.byteStream()
                val buffer = ByteArray(128 * 1024)
                var totalBytesRead = if (isPartial) existing else 0L
                // Starts from the resumed percentage, so the first published update is a real
                // change rather than a jump back to 0.
                var lastProgress = if (totalSizeBytes > 0) ((totalBytesRead * 100 / totalSizeBytes).toInt()).coerceIn(0,100) else 0
                var lastModified = 0L
                
                try {
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead
                        progress = if (totalSizeBytes > 0) {
                            ((totalBytesRead * 100 / totalSizeBytes).toInt()).coerceIn(0,100)
                        } else {
                            // With no known total, progress holds at 50 and is published at most
                            // once, since it never changes after that.
                            50
                        }
                        val now = System.currentTimeMillis()
                        // Throttled: an update goes out only when the percentage changed and more
                        // than 120 ms have passed, except that reaching 100 always goes out. The
                        // first change always passes, because lastModified starts at 0.
                        if (progress != lastProgress && (now - lastModified > 120 || progress == 100)) {
                            putDownloadState(url, DownloadProgress(url, progress, DownloadStatus.DOWNLOADING, null, totalBytesRead, totalSizeBytes, null, 0x88))
                            lastProgress = progress
                            FileDownloadManager.updateProgressNotification(context, notificationManager, fileName, lastProgress)
                            lastModified = now
                        }
                    }
                    output.flush()
                } finally {
                    output.close(); input.close(); response.close()
                }
                // The count includes any resumed prefix, so it is the full size of the part file.
                downloadedBytes = totalBytesRead

                // The finished part file is read back as the source for the MediaStore copy.
                localStream = partFileHttp.inputStream()
            } else {
                // A local source needs no download; its size comes from the file length or
                // statSize, and downloadedBytes stays 0.
                totalSizeBytes = localLength
            }
            inputStream = localStream
        } else {
            // There is no local candidate at all, so the same resumable HTTP download as above is
            // used.
            val actualUrl = ApiClient.getRemoteMediaUrl(url) ?: url
            if (!actualUrl.startsWith("http://") && !actualUrl.startsWith("https://"))
                throw IllegalArgumentException("Expected HTTP/HTTPS URL or valid local file but got: $actualUrl")
            val partFile = File(context.cacheDir, "$fileName.part")
            val existing = if (partFile.exists()) partFile.length() else 0L
            val requestBuilder = Request.Builder().url(actualUrl)
            // Resume a partial download left in the cache
            if (existing > 0) requestBuilder.header("Range", "bytes=$existing-")
            val request = requestBuilder.build()
            val response = getHolder().newCall(request).execute()
            if (!response.isSuccessful && response.code != 206) {
                putDownloadState(url, DownloadProgress(url, 0, DownloadStatus.FAILED, null, 0L, 0L, "HTTP ${response.code}", 0x68))
                withContext(Dispatchers.Main, ActionContinuation(context, response, null, 7) as suspend CoroutineScope.() -> Any?)
                return
            }
            val body = response.body ?: throw Exception("Empty response body")
            var progress: Int
            val isPartial = response.code == 206
            val contentRange = response.header("Content-Range")
            totalSizeBytes = if (isPartial && contentRange != null && contentRange.contains("/")) {
                contentRange.substringAfterLast("/").toLongOrNull() ?: (body.contentLength() + existing)
            } else if (!isPartial) body.contentLength() else body.contentLength() + existing
            val output = FileOutputStream(partFile, isPartial)
            val input = body.byteStream()
            val buffer = ByteArray(128 * 1024)
            var totalBytesRead = if (isPartial) existing else 0L
            var lastProgress = if (totalSizeBytes > 0) ((totalBytesRead * 100 / totalSizeBytes).toInt()).coerceIn(0,100) else 0
            var lastModified = 0L
            
            try {
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    output.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead
                    progress = if (totalSizeBytes > 0) {
                        ((totalBytesRead * 100 / totalSizeBytes).toInt()).coerceIn(0,100)
                    } else {
                        50
                    }
                    val now = System.currentTimeMillis()
                    if (progress != lastProgress && (now - lastModified > 120 || progress == 100)) {
                        putDownloadState(url, DownloadProgress(url, progress, DownloadStatus.DOWNLOADING, null, totalBytesRead, totalSizeBytes, null, 0x88))
                        lastProgress = progress
                        FileDownloadManager.updateProgressNotification(context, notificationManager, fileName, lastProgress)
                        lastModified = now
                    }
                }
                output.flush()
            } finally {
                output.close(); input.close(); response.close()
            }
            downloadedBytes = totalBytesRead
            
            inputStream = partFile.inputStream()
        }

        // The entry is inserted with IS_PENDING = 1, which keeps it hidden from other apps until
        // the copy finishes and the flag is cleared.
        val finalUri = run {
            // getMediaCollection returns the collection Uri and the relative path chosen from
            // fileName, as a pair whose parts are cast here.
            val (contentUri, relativePath) = FileDownloadManager.getMediaCollection(fileName).let { (it.first as Uri) to (it.second as String) }
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val itemUri = context.contentResolver.insert(contentUri, values)
                ?: throw Exception("Failed to create MediaStore entry")
            // Recorded right after the insert, so the catch block can delete the entry if the copy
            // then fails.
            mediaUri = itemUri
            val out = context.contentResolver.openOutputStream(itemUri)
                ?: throw Exception("Failed to open MediaStore output stream")
            try {
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    out.write(buffer, 0, bytesRead)
                }
                out.flush()
            } finally {
                // Both streams are closed and the part file is deleted whether or not the copy
                // succeeded, so a failure at this stage leaves nothing to resume from.
                out.close(); inputStream.close()
                val partFileToDelete = File(context.cacheDir, "$fileName.part")
                if (partFileToDelete.exists()) partFileToDelete.delete()
            }
            
            val savedUri = mediaUri
            if (savedUri != null) {
                // Clearing IS_PENDING publishes the finished item.
                val done = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
                context.contentResolver.update(savedUri, done, null, null)
            } else if (savedUri != null && savedUri.scheme == "file") {
                MediaScannerConnection.scanFile(context, arrayOf(savedUri.path), arrayOf(mimeType), null)
            }
            itemUri
        }
        // Use the downloaded byte count, or the reported size when nothing was downloaded
        val finalSize = if (downloadedBytes != 0L || totalSizeBytes <= 0L) downloadedBytes else totalSizeBytes
        completeDownload(context, notificationManager, url, fileName, mimeType, shouldNotify, finalUri, finalSize)
    } catch (e: Exception) {
        // Any exception, including an unusable url, an empty body or a MediaStore error, ends here
        // and is reported as FAILED.
        handleDownloadFailure(context, url, e, mediaUri)
    } finally {
        cleanup(url, notificationManager)
    }
}

/** The block FileDownloadManager launches for one url; the continuation slot is unused. */
class FileDownloadTask(
    private val url: String,
    private val context: Context,
    private val fileName: String,
    private val notificationManager: NotificationManager,
    private val mimeType: String,
    private val shouldNotify: Boolean,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; each call constructs a FileDownloadManager and runs
     * startDownload with the stored arguments.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        FileDownloadManager().startDownload(url, context, fileName, notificationManager, mimeType, shouldNotify)
}
