/*
 * Prepares and queues uploads for a batch of picked media. Each item is matched by position with a
 * pending message and handled in index order. Original-quality items use the file as it is, or a
 * cache copy for content URIs. Other images go through BackgroundTaskCoroutine on Dispatchers.IO
 * with the chosen quality. Each ready file's path is stored on its message, the message is saved,
 * and an UploadTask is enqueued. A failure only marks that message as error, and the loop goes on
 * to the next item.
 */
package unnamed

import android.net.Uri
import android.util.Log
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.ui.activities.ChatActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatActivity.sendBatchMedia(
    uris: List<String>,
    messages: ArrayList<ChatMessage>,
    mediaTypes: List<String>,
    caption: String,
    forceOriginal: Boolean,
    imageQuality: String,
    videoQuality: String,
    singleItemFlag: Boolean
) {
    uris.indices.forEach { index ->
        val message = messages.getOrNull(index) ?: return@forEach
        val path = uris[index]
        val uri = Uri.parse(path)
        val isVideo = mediaTypes.getOrNull(index) == "video"
        try {
            // Videoquality also applies to images. For example, an image with imageQuality
            // "standard", videoQuality "720p" and no forceOriginal is compressed, but the same
            // image with videoQuality "1080p" keeps its original bytes.
            val file: File? = if (isVideo || forceOriginal || imageQuality == "original" || videoQuality == "1080p" || videoQuality == "original") {
                if (path.startsWith("/")) {
                    File(path)
                } else if (uri.scheme == "file") {
                    File(uri.path ?: path.removePrefix("file://"))
                } else {
                    // Content URIs are copied into the cache so the uploader gets a real file
                    val extension = if (isVideo) "mp4" else "jpg"
                    val prefix = if (isVideo) "vid" else "img"
                    // The timestamp plus the index keeps the names distinct within one batch, even
                    // when items are copied in the same millisecond.
                    val target = File(cacheDir, "batch_${prefix}_${System.currentTimeMillis()}_$index.$extension")
                    // If the resolver returns null, nothing is written and target never exists, so
                    // the size check below throws.
                    contentResolver.openInputStream(uri)?.use { input ->
                        FileOutputStream(target).use { output -> input.copyTo(output, DEFAULT_BUFFER_SIZE) }
                    }
                    target
                }
            } else {
                val compression = if (imageQuality == "saver") ImageQuality.DATA_SAVER else ImageQuality.STANDARD
                withContext(Dispatchers.IO, BackgroundTaskCoroutine(this@sendBatchMedia, compression, uri, null, 3) as suspend CoroutineScope.() -> File)
            }
            // A missing or zero-length file is treated like any other failure and reaches the
            // error branch.
            if (file == null || !file.exists() || file.length() == 0L) throw IOException("Unable to prepare media file for upload")
            message.localUri = file.absolutePath
            repository.saveDirectMessage(message, chatType)
            val messageId = message.id
            val clientId = message.clientId ?: "chk_${message.id}"
            val mimeType = if (isVideo) "video/mp4" else "image/jpeg"
            // Singleitemflag is passed on only for a one-item batch.
            val singleFlag = singleItemFlag && uris.size == 1
            // Only the first item carries the caption; every later item gets null.
            MediaUploadManager.enqueueUpload(
                UploadTask(
                    messageId,
                    clientId,
                    chatType,
                    file,
                    mimeType,
                    caption.takeIf { index == 0 },
                    null, message.isViewOnceMessage, null,
                    if (isAiChat) aiChatMode else null, 0
                )
            )
        } catch (ex: Exception) {
            // The message is marked as error, the error is emitted and the message is saved, so
            // the live status and the stored status agree.
            message.sendStatus = "error"
            ChatFlows.emitStatus(message.id, "error")
            repository.saveDirectMessage(message, chatType)
            Log.e("ChatActivity", "Failed sending batch item $index", ex)
        }
    }
}
