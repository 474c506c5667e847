/*
 * Streams one slice of a file as an OkHttp request body. The reported content length is the slice
 * length, and progress is counted within the slice only.
 */
package unnamed

import java.io.File
import java.io.RandomAccessFile
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Request body of one upload chunk: [length] bytes of [file] from [offset], streamed from disk.
 * [onProgress] gets the bytes of this chunk written so far (a Long) after each block.
 */
class FileRequestBody(
    private val file: File,
    private val mediaType: MediaType?,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val offset: Long,
    private val length: Long,
    private val onProgress: ((Long) -> Any?)?,
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    /**
     * OkHttp uses this as the body size, so it is always length, not the file size.
     */
    override fun contentLength(): Long = length

    override fun writeTo(sink: BufferedSink) {
        RandomAccessFile(file, "r").use { input ->
            input.seek(offset)
            val buffer = ByteArray(8192)
            var written = 0L
            while (written < length) {
                // Each read asks for at most 8192 bytes or what remains of the slice. With offset
                // 10000 and length 20000, reads of 8192, 8192 and 3616 give progress 8192, 16384
                // and 20000.
                val read = input.read(buffer, 0, minOf(buffer.size.toLong(), length - written).toInt())
                // The loop also stops when the file ends before length bytes.
                if (read == -1) break
                sink.write(buffer, 0, read)
                written += read
                onProgress?.invoke(written)
            }
        }
    }
}
