/*
 * Sends one chat message from ChatActivity, queuing it in the local outbox when the device is
 * offline or the send fails. Online, the repository sends it; on success the message takes the
 * server ID, is marked "sent" and saved, and on failure it is queued, marked "failed" and the list
 * refreshed.
 */
package unnamed

import android.widget.Toast
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.ui.activities.ChatActivity

suspend fun sendChatMessage(
  activity: ChatActivity,
  chatKey: String,
  text: String,
  replyToMessageId: Long?,
  currentTempId: String,
  isQueryingAI: Boolean,
  messageToSend: ChatMessage
) {
  val context = activity.applicationContext
  val chatType = activity.chatType

  // Offline or disconnected: enqueue and show toast
    if (!MediaUploadManager.isNetworkConnected(activity)) {
      LocalChatDatabase.getInstance(activity).enqueueOutbox(chatKey, chatType, chatType, text)
      // The in-activity notice is used only while the activity is alive; otherwise a plain Toast
      // on the application context is tried.
      if (!activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread(NoticeTask(activity, "Message queued offline (⏱️)", ToastType.INFO, 2400L, 0))
      } else {
        try {
          Toast.makeText(context, "Message queued offline (⏱️)", Toast.LENGTH_SHORT)
            .show()
        } catch (_: Exception) {
          // ignore toast failures on destroyed contexts
        }
      }
      return
    }

    // The AI chat mode is passed only when isQueryingAI is set, else null.
    val result = activity.repository.sendMessage(chatType, text, replyToMessageId, currentTempId, messageToSend.timeCapsuleUnlockAt, if (isQueryingAI) activity.aiChatMode else null)

    // Only a positive server ID replaces the temporary one; deleting the temp-ID row first keeps
    // the later save from leaving a duplicate.
    result.onSuccess { response ->
        if (response.id != null && response.id > 0L) {
          // Replace temp ID with server ID
          LocalChatDatabase.getInstance(activity).deleteMessage(messageToSend.id)
          messageToSend.id = response.id
        }

        messageToSend.sendStatus = "sent"
        activity.repository.saveDirectMessage(messageToSend, activity.chatType)
        ChatActivity.initChatMode(activity)
    }

    result.onFailure {
        LocalChatDatabase.getInstance(activity).enqueueOutbox(chatKey, activity.chatType, activity.chatType, text)
        messageToSend.sendStatus = "failed"
        ChatActivity.updateMessageList(activity)

        if (!activity.isFinishing && !activity.isDestroyed) {
          activity.runOnUiThread(NoticeTask(activity, "Message queued offline (⏱️)", ToastType.INFO, 2400L, 0))
        } else {
          try {
            Toast.makeText(context, "Message queued offline (⏱️)", Toast.LENGTH_SHORT)
              .show()
          } catch (_: Exception) { }
        }
    }
}
