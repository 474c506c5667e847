/*
 * Uploads one chunk of a file, the byte range starting at startChunkIndex times chunkSizeBytes, as
 * a multipart request, with up to five attempts and growing delays between them. A shared
 * semaphore limits how many tasks upload at once. The pending map, completed set and progress
 * counters are shared with sibling tasks and changed under lockShared. ProgressReporter is handed
 * the same shared state during sending. On success the chunk moves from pending to completed and
 * the overall percent can only rise, capped at 99; otherwise the last error is thrown.
 */
package unnamed

import com.melroza.gc365.api.ApiService
import com.melroza.gc365.api.ChunkedUploadChunkResponse
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

internal class ChunkUploadTask(
        private val semaphore: Semaphore,
        private val startChunkIndex: Int,
        private val chunkSizeBytes: Long,
        private val totalSize: Long,
        private val sourceFile: File,
        private val mediaTypeShared: MediaType?,
        private val apiServiceShared: ApiService,
        private val uploadIdPart: RequestBody,
        private val fileNamePart: RequestBody,
        private val lockShared: Any,
        private val progressShared: ProgressState,
        private val percentShared: PercentState,
        private val onProgressShared: ((Int) -> Unit)?,
        private val pendingShared: ConcurrentHashMap<Int, Any>,
        private val completedShared: MutableSet<Int>
) {
    suspend fun upload() {
        // Acquired before the try so that finally releases only a permit this task actually holds;
        // suspends until a permit is free.
        semaphore.acquire()
        try {
            // Checks cancellation again after waiting for the permit, so a task cancelled while
            // queued does not start sending.
            coroutineContext.ensureActive()
            val maxRetries = 5
            // Int times Long yields Long, so large offsets do not overflow; index 3 with
            // 5,000,000-byte chunks starts at 15,000,000.
            val offset = startChunkIndex * chunkSizeBytes
            // Only the last chunk is shorter: totalSize 12,000,000, chunk 5,000,000, index 2 gives
            // offset 10,000,000 and size 2,000,000.
            val thisChunkSize = minOf(chunkSizeBytes, totalSize - offset)
            var attempt = 0
            var lastError: Exception? = null
            var success = false

            while (attempt < maxRetries && !success) {
                coroutineContext.ensureActive()
                attempt++
                try {
                    // Reporter and body are built fresh on every attempt, each reading from the
                    // same offset and length.
                    val reporter =
                            ProgressReporter(
                                    pendingShared,
                                    startChunkIndex,
                                    lockShared,
                                    totalSize,
                                    percentShared,
                                    onProgressShared,
                                    progressShared
                            )
                    val body =
                            FileRequestBody(
                                    sourceFile,
                                    mediaTypeShared,
                                    null,
                                    offset,
                                    thisChunkSize,
                                    reporter
                            )
                    val chunkPart =
                            MultipartBody.Part.createFormData("chunk", "chunk_$startChunkIndex", body)
                    val indexPart =
                            startChunkIndex.toString().toRequestBody("text/plain".toMediaTypeOrNull())

                    val response: Response<ChunkedUploadChunkResponse> =
                            apiServiceShared.uploadChunk(
                                    uploadIdPart,
                                    fileNamePart,
                                    indexPart,
                                    chunkPart
                            )
                    if (response.isSuccessful) {
                        val chunkUploadResp = response.body()
                        val status =
                                when {
                                    // A null body or any other status string counts as failure and
                                    // falls through to the retry path below.
                                    chunkUploadResp?.status == "success" -> "success"
                                    else -> "error"
                                }
                        if (status == "success") {
                            success = true
                            val pct =
                                    synchronized(lockShared) {
                                        completedShared.add(startChunkIndex)
                                        pendingShared.remove(startChunkIndex)
                                        // Adds the whole chunk size once, on success only;
                                        // 6,000,000 of 12,000,000 bytes gives 50.
                                        progressShared.bytes += thisChunkSize
                                        ((progressShared.bytes.toDouble() / totalSize) * 100)
                                                .toInt()
                                    }
                            // Capped at 99 so no single chunk reports completion.
                            val safePct = pct.coerceIn(0, 99)
                            synchronized(lockShared) {
                                // The check and the callback share the lock, so concurrent tasks
                                // never report a lower percent after a higher one.
                                if (safePct > percentShared.percent) {
                                    percentShared.percent = safePct
                                    onProgressShared?.invoke(safePct)
                                }
                            }
                            // Leaving here skips the backoff delay below.
                            break
                        }
                    }

                    // Reached for HTTP failures and for a successful response whose status is not
                    // "success"; the body message is preferred over the code.
                    val code = response.code()
                    val errMsg = response.body()?.message ?: "HTTP $code"
                    val isClientError = code in 400..404 || code == 413
                    if (isClientError) throw Exception(errMsg)
                    lastError = Exception(errMsg)
                } catch (e: Exception) {
                    // Cancellation is rethrown rather than retried, so the coroutine stops
                    // promptly.
                    if (e is CancellationException) throw e
                    lastError = e
                }
                // Back off longer with each attempt, plus a little jitter.
                val backoff = (attempt * 1000L + (0..300).random())
                // Attempt 2 waits between 2000 and 2300 ms.
                delay(backoff)
            }
            if (!success)
                    // Falls back to a generic message only if no error was recorded.
                    throw lastError
                            ?: Exception(
                                    "Chunk ${startChunkIndex} failed after ${maxRetries} attempts"
                            )
        } finally {
            // Runs on success, failure and cancellation alike, so the permit is always returned.
            semaphore.release()
        }
    }
}
