/*
 * Downloads an addon archive over HTTP into a temporary file, extracts it into a directory, and
 * reports one combined 0–100 progress value on the main thread. installAddon runs the steps in
 * order: downloadFile streams the body and reports byte percentages, then unzip writes each entry
 * and reports a file count, and each is mapped into a fixed band through postProgress. The shared
 * OkHttpClient is created on first use, and the Handler is bound to the main looper, so listeners
 * run on the UI thread while the work runs on the IO dispatcher.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import okhttp3.OkHttpClient
import okhttp3.Request

object AddonDownloadHelper {
    /**
     * Posting through this handler moves progress callbacks from the worker thread onto the main
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val httpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Queues the callback instead of calling it, so values reach the main thread in the order
     * posted, after the current main-thread work finishes.
     */
    fun postProgress(callback: (Int) -> Unit, value: Int) {
        mainHandler.post { callback(value) }
    }

    fun unzip(zipFile: File, targetDir: File, onProgress: (Int, Int) -> Unit) {
        // Canonical paths resolve ".." and symbolic links, so the containment check below compares
        // real locations, not raw entry names.
        val targetCanonicalPath = targetDir.canonicalPath
        var filesExtracted = 0

        ZipInputStream(FileInputStream(zipFile)).use { zis ->
            var entry = zis.nextEntry
            val bufferSize = 32768
            val buffer = ByteArray(bufferSize)

            while (entry != null) {
                val destFile = File(targetDir, entry.name)
                // With target /data/a, an entry "../x" resolves to /data/x, which neither starts
                // with "/data/a/" nor equals /data/a, so extraction stops with SecurityException;
                // the separator suffix keeps a sibling such as /data/ab from passing the prefix
                // test.
                val destCanonicalPath = destFile.canonicalPath
                
                // Zip Slip Vulnerability protection
                if (!destCanonicalPath.startsWith(targetCanonicalPath + File.separator) &&
                    destCanonicalPath != targetCanonicalPath
                ) {
                    throw SecurityException("Zip entry is outside of target dir: ${entry.name}")
                }

                if (entry.isDirectory) {
                    destFile.mkdirs()
                } else {
                    // Parent directories are created because entries for nested files may come
                    // before their directory entries, or without them.
                    destFile.parentFile?.mkdirs()
                    FileOutputStream(destFile).use { fos ->
                        var bytesRead: Int
                        // The stream stops returning data at the end of the current entry, so this
                        // loop copies exactly one file.
                        while (zis.read(buffer).also { bytesRead = it } > 0) {
                            fos.write(buffer, 0, bytesRead)
                        }
                    }
                    // Only regular files are counted; directory entries advance without a progress
                    // call.
                    filesExtracted++
                    
                    // Report progress against an expected file count of 1200
                    onProgress(filesExtracted, 1200)
                }
                zis.closeEntry()
                entry = zis.nextEntry
            }
        }
    }

    /**
     * Runs the request synchronously on the calling thread and returns false instead of throwing,
     * both on a non-success status and on any exception, which is logged.
     */
    fun downloadFile(
        url: String,
        outputFile: File,
        onProgress: (Int) -> Unit
    ): Boolean {
        return try {
            val request = Request.Builder().url(url).build()
            val call = httpClient.newCall(request)
            val response = call.execute()

            if (!response.isSuccessful) {
                Log.w("AddonDownloadHelper", "Download failed for $url with code ${response.code}")
                response.close()
                return false
            }

            val body = response.body ?: return false
            // contentLength is -1 when the server sends no length, and then no progress is
            // reported at all.
            val contentLength = body.contentLength()
            outputFile.parentFile?.mkdirs()

            var lastPercent = -1
            outputFile.outputStream().use { fos ->
                body.byteStream().use { inputStream ->
                    val bufferSize = 32768
                    val buffer = ByteArray(bufferSize)
                    var totalBytesRead = 0L
                    var bytesRead: Int

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead

                        if (contentLength > 0) {
                            // Example: with a 200000-byte body, the first 32768-byte read gives
                            // 3276800 / 200000 = 16 percent; lastPercent makes the callback fire
                            // only when the integer percentage changes.
                            val percent = ((totalBytesRead * 100) / contentLength).toInt().coerceIn(0, 100)
                            if (percent != lastPercent) {
                                lastPercent = percent
                                onProgress(percent)
                            }
                        }
                    }
                    fos.flush()
                }
            }
            response.close()
            true
        } catch (e: Exception) {
            Log.w("AddonDownloadHelper", "Exception during download from $url: ${e.message}")
            false
        }
    }

    /**
     * Runs on the IO dispatcher and wraps everything in runCatching, so a failure comes back as
     * Result.failure rather than as a thrown exception.
     */
    suspend fun installAddon(
        url: String,
        name: String,
        extractDir: File,
        tempZip: File,
        onProgress: (Int) -> Unit
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            try {
                // Download percentages are scaled into 0–94; for example, 50 percent becomes 50 *
                // 94 / 100 = 47.
                if (!downloadFile(url, tempZip) { percent ->
                        postProgress(onProgress, (percent * 94) / 100)
                    }
                ) {
                    throw IOException("Network error downloading $name.")
                }

                // 95 marks the end of the download, before extraction starts.
                postProgress(onProgress, 95)

                // File progress is clamped to 95–99: 600 of 1200 files gives 50, which is raised
                // to 95, and 1200 or more gives 100 or above, which is lowered to 99, so 100 is
                // posted only after unzip returns.
                unzip(tempZip, extractDir) { filesExtracted, expectedFiles ->
                    val percentNum = ((filesExtracted * 100) / expectedFiles).coerceIn(95, 99)
                    postProgress(onProgress, percentNum)
                }

                postProgress(onProgress, 100)
            } catch (e: Exception) {
                // -2 signals a failed installation to the progress listener
                postProgress(onProgress, -2)
                // Rethrowing after posting -2 lets runCatching turn the same exception into the
                // returned failure.
                throw e
            } finally {
                // The temporary archive is deleted on success and on failure alike.
                tempZip.delete()
            }
        }
    }
}
