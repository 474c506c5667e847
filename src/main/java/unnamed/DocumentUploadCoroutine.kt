/*
 * Uploads a picked document into the chat. It reads the display name and size from the content
 * resolver and checks them against a per-tier megabyte limit. It then makes a local File on the IO
 * dispatcher and checks that file's real length. A message is built with the pending reply, draft
 * text and lastMessageId, then added to activity.messages, saved and shown before an UploadTask
 * goes to MediaUploadManager. Any exception ends in an error toast, using an application-context
 * Toast once the activity is finishing or destroyed.
 */
package unnamed

import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import android.widget.Toast
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

// ── Document upload ───────────────────────────────────────────────────────
suspend fun uploadDocument(activity: ChatActivity, uri: Uri, mime: String?) {
    // The timestamped name and zero size stay when the provider returns no row or lacks the
    // DISPLAY_NAME or SIZE column.
    var fileName = "Document_${System.currentTimeMillis()}"
    var fileSize = 0L
    try {
        activity.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (cursor.moveToFirst()) {
                if (nameIndex  != -1) fileName  = cursor.getString(nameIndex)
                if (sizeIndex  != -1) fileSize  = cursor.getLong(sizeIndex)
            }
        }

        val isVip    = activity.repository.isPremium()
        // A stored "doc_size_mb" wins. Without one, premium users get 0, which the next step turns
        // into 500, and other users get 50.
        var maxSizeMb = activity.repository.run { prefs.getInt("doc_size_mb", if (isPremium()) 0 else 50) }.toLong()
        // A missing or non-positive limit falls back to the tier default
        if (maxSizeMb <= 0L) maxSizeMb = if (isVip) 500L else 200L
        // A size of 0 means unknown, so this early check is skipped and only the check on the
        // local file applies. Example: a free user at 50 MB sending 62,914,560 bytes passes
        // 52,428,800 and sees "File is too large (60.0 MB)!".
        if (fileSize > 0L && fileSize > maxSizeMb * 1024L * 1024) {
            val sizeMb   = "%.1f".format(fileSize / (1024.0 * 1024.0))
            val limitMsg = if (isVip) "Maximum limit is $maxSizeMb MB per file." else "Current limit is $maxSizeMb MB. Upgrade to 👑 VIP for higher uploads!"
            val tooLargeMsg = "File is too large ($sizeMb MB)! $limitMsg"
            // showStatusToast needs a live activity, so otherwise the message goes through the
            // application context.
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread { activity.showStatusToast(tooLargeMsg, ToastType.WARNING, 2400L) }
            } else {
                try {
                    Toast.makeText(activity.applicationContext, tooLargeMsg, Toast.LENGTH_SHORT).show()
                } catch (ignored: Exception) {
                    // the toast is best effort once the activity is gone
                }
            }
            return
        }

        val ext     = File(fileName).extension.lowercase()
        // Takes the resolver's type first, then one from the lowercased extension, then a generic
        // binary type.
        val docMime = activity.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            ?: "application/octet-stream"

        // Every character other than a letter, digit, dot, underscore or hyphen becomes an
        // underscore, so "my report(1).pdf" becomes "my_report_1_.pdf".
        val cleanName = File(fileName).name.replace(Regex("[^a-zA-Z0-9._-]"), "_")
        val file = withContext(Dispatchers.IO, BackgroundTaskCoroutine(activity, cleanName, uri, null, 0) as suspend CoroutineScope.() -> File)
        val sizeMb   = "%.1f".format(file.length() / (1024.0 * 1024.0))

        // Repeats the limit against the real bytes and deletes the local file before returning, so
        // a rejected file is not left on disk.
        if (file.length() > maxSizeMb * 1024L * 1024) {
            file.delete()
            val limitMsg = if (isVip) "Maximum limit is $maxSizeMb MB per file." else "Current limit is $maxSizeMb MB. Upgrade to 👑 VIP for higher uploads!"
            val tooLargeMsg = "File is too large ($sizeMb MB)! $limitMsg"
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread { activity.showStatusToast(tooLargeMsg, ToastType.WARNING, 2400L) }
            } else {
                try {
                    Toast.makeText(activity.applicationContext, tooLargeMsg, Toast.LENGTH_SHORT).show()
                } catch (ignored: Exception) {
                    // the toast is best effort once the activity is gone
                }
            }
            return
        }

        // Reply fields are captured before clearReply so the message still carries them.
        val ru       = activity.replyMessage
        val rId      = ru?.id
        val rSender  = ru?.effectiveSender
        val rMessage = ru?.message
        activity.clearReply()
        val localText  = activity.draftText
        val riddleId   = activity.lastMessageId
        // Draft text and lastMessageId are nulled here so a later send does not attach them again.
        activity.draftText    = null
        activity.lastMessageId = null
        activity.binding.run { layoutTimeCapsuleStaging.visibility = android.view.View.GONE }

        // The mime argument is used as the caption, and a blank value becomes null.
        val caption = mime?.takeUnless { it.isBlank() }
        val msg = ChatActivity.createMessage(
            activity,
            null,
            null,
            null,
            file.absolutePath,
            fileName,
            "$sizeMb MB",
            caption,
            rId,
            rSender,
            rMessage,
            localText,
            riddleId,
            false,
        )
        // The message is listed, saved and rendered before the upload is queued.
        activity.messages.add(msg)
        activity.repository.saveDirectMessage(msg, activity.chankName)
        activity.runOnUiThread(ChatUiTask(activity, 10))

        // A null clientId falls back to "chk_" plus the message id. aiChatMode is passed only when
        // the chat is an AI chat.
        val task = UploadTask(
            msg.id, msg.clientId ?: "chk_${msg.id}",
            activity.chankName, file,
            docMime ?: "application/octet-stream", caption,
            rId, false, localText, if (activity.isAiChat) activity.aiChatMode else null, 0
            )
        MediaUploadManager.enqueueUpload(task)
    } catch (e: Exception) {
        val errMsg = "Upload error: ${e.localizedMessage}"
        if (activity.isFinishing || activity.isDestroyed) {
            try {
                Toast.makeText(activity.applicationContext, errMsg, Toast.LENGTH_SHORT).show()
            } catch (ignored: Exception) {
                // the toast is best effort once the activity is gone
            }
        }
        else activity.showStatusToast(errMsg, ToastType.ERROR, 2400L)
    }
}
