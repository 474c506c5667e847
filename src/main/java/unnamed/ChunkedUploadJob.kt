/*
 * Uploads a file to the server in pieces so an interrupted upload can resume. It first starts an
 * upload with the server, then saves a checkpoint in shared preferences, asks the server which
 * chunks are still missing, sends only those chunks in parallel, and finally asks the server to
 * finalize. The byte total, the percent last reported, the semaphore, the lock, the active-chunk
 * map and the completed set are shared by every ChunkUploadTask. Errors come back as
 * Result.failure rather than being thrown.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.melroza.gc365.api.ApiService
import com.melroza.gc365.api.StandardResponse
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Semaphore
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private const val DEFAULT_CHUNK_SIZE = 2097152

class ChunkedUploadJob(
    private val file: File,
    private val uploadIdHint: String?,
    private val apiService: ApiService,
    private val authToken: String,
    private val mimeType: String,
    private val recipient: String,
    private val caption: String?,
    private val ttl: Long?,
    private val viewOnce: Boolean,
    private val viewMode: String?,
    private val folder: String?,
    private val context: Context,
    private val progressCallback: ((Int) -> Unit)?
) {
    suspend fun upload(): Result<StandardResponse> = coroutineScope {
        val fileSize = file.length()
        // A missing file also gives a length of 0, so it is rejected here before any network call.
        if (fileSize <= 0) return@coroutineScope Result.failure(Exception("File is empty or does not exist"))

        // This first count is what the server is told at start, e.g. a 5,242,880-byte file over
        // 2,097,152-byte chunks gives ceil(2.5) = 3, and max keeps it at 1 or more.
        var totalChunks = max(1, ceil(fileSize.toDouble() / DEFAULT_CHUNK_SIZE).toInt())
        try {
            // When there is no hint, an id is built from the current time and a random four-digit
            // number; later calls use the id the server returns instead.
            val uploadId = uploadIdHint ?: "chk_${System.currentTimeMillis()}_${(1000..9999).random()}"

            val initResponse = apiService.initChunkedUpload(
                authToken,
                file.name,
                fileSize,
                mimeType,
                totalChunks,
                recipient,
                caption,
                ttl,
                if (viewOnce) 1 else 0,
                viewMode ?: if (viewOnce) "view_once" else "none",
                uploadId,
                folder
            )

            if (!initResponse.isSuccessful || initResponse.body()?.status != "success") {
                return@coroutineScope Result.failure(
                    Exception(initResponse.body()?.message ?: "Failed to initialize upload (${initResponse.code()})")
                )
            }

            val initData = initResponse.body()!!
            val serverUploadId = initData.upload_id ?: return@coroutineScope Result.failure(Exception("Missing upload_id"))
            // The server may set the chunk size; zero or below falls back to the 2 MB default. The
            // chunk count is worked out again with that size, so both sides agree on the size.
            val chunkSize = if (initData.chunk_size > 0) initData.chunk_size.toLong() else DEFAULT_CHUNK_SIZE.toLong()
            totalChunks = max(1, ceil(fileSize.toDouble() / chunkSize).toInt())
            
            // Save a checkpoint of this upload
            val filePath = file.absolutePath
            // The checkpoint is keyed by the server's upload id. A write failure is swallowed, so
            // the upload goes on without resume data.
            try {
                val prefs = context.getSharedPreferences("GC_ChunkedUploads", Context.MODE_PRIVATE)
                prefs.edit().putString(serverUploadId, JSONObject().apply {
                    put("upload_id", serverUploadId)
                    put("file_path", filePath)
                    put("recipient", recipient)
                    put("total_chunks", totalChunks)
                    put("chunk_size", chunkSize)
                }.toString()).apply()
            } catch (e: Exception) { /* Ignore */ }

            // Every chunk counts as missing by default, so a failed status call or an absent list
            // means the whole file is sent.
            var missingChunks = (0 until totalChunks).toMutableList()
            try {
                val statusResponse = apiService.getUploadStatus(authToken, serverUploadId)
                if (statusResponse.isSuccessful && statusResponse.body()?.missing_chunks != null) {
                    missingChunks = statusResponse.body()!!.missing_chunks!!.toMutableList()
                }
            } catch (e: Exception) { }

            var completedSet = (0 until totalChunks).filter { it !in missingChunks }.toMutableSet()
            val uploadedBytes = ProgressState()
            // Each chunk already on the server adds its real length, e.g. chunk 2 of a
            // 5,242,880-byte file adds min(2,097,152, 5,242,880 − 4,194,304) = 1,048,576.
            completedSet.forEach { i ->
                uploadedBytes.bytes += min(chunkSize, fileSize - i * chunkSize)
            }
            // Capped at 99 so that 100 is only reported after finalize succeeds, e.g. 4,194,304 of
            // 5,242,880 bytes done gives 80.
            var lastReportedPercent = ((uploadedBytes.bytes.toDouble() / fileSize) * 100).toInt().coerceIn(0, 99)
            progressCallback?.invoke(lastReportedPercent)

            // The token and upload id parts are built once and reused by every chunk request.
            val tokenPart = authToken.toRequestBody("text/plain".toMediaTypeOrNull())
            val uploadIdPart = serverUploadId.toRequestBody("text/plain".toMediaTypeOrNull())
            val chunkMime = mimeType.toMediaTypeOrNull()

            // Limits how many chunks upload at once.
            val bufferSemaphore = Semaphore(2)
            val failureLock = Any()
            val activeChunks = ConcurrentHashMap<Int, Any>()
            val reportedProgress = PercentState().apply { percent = lastReportedPercent }

            try {
                // If any chunk fails, awaitAll throws, this scope cancels the other chunks, and
                // the error is returned as a failure while the checkpoint stays saved.
                coroutineScope {
                    val uploadJobs = missingChunks.map { index ->
                        async(Dispatchers.IO) {
                            ChunkUploadTask(
                                bufferSemaphore, index, chunkSize, fileSize, file, chunkMime,
                                apiService, tokenPart, uploadIdPart, failureLock,
                                uploadedBytes, reportedProgress, progressCallback,
                                activeChunks, completedSet
                            ).upload()
                        }
                    }
                    uploadJobs.awaitAll()
                }
            } catch (e: Exception) {
                return@coroutineScope Result.failure(e)
            }
            // This throws if the caller's coroutine was cancelled, so finalize is not sent.
            ensureActive()
            
            val finalResponse = apiService.finalizeChunkedUpload(authToken, serverUploadId)
            if (finalResponse.isSuccessful && finalResponse.body()?.status == "success") {
                // Clear the checkpoint once the upload is finalized
                try {
                    val prefs = context.getSharedPreferences("GC_ChunkedUploads", Context.MODE_PRIVATE)
                    prefs.edit().remove(serverUploadId).apply()
                } catch (e: Exception) { /* Ignore */ }
                progressCallback?.invoke(100)
                return@coroutineScope Result.success(finalResponse.body()!!)
            } else {
                // On a failed finalize the checkpoint is kept.
                return@coroutineScope Result.failure(Exception(finalResponse.body()?.message ?: "Failed to finalize upload (${finalResponse.code()})"))
            }
        } catch (e: Exception) {
            // Any other error is logged and returned; the checkpoint, if saved, is left in place.
            Log.e("ChunkedUploadManager", "Chunked upload error", e)
            return@coroutineScope Result.failure(e)
        }
    }
}
