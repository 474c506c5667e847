/*
 * Handles unpinning and send timeouts for ChatActivity from coroutines. The unpin functions post
 * notices to the UI thread while the activity is alive, fall back to an application toast
 * otherwise, and reload the chat mode only after success. expireSendingMessage waits, then marks a
 * still-pending message as failed.
 */
package unnamed

import android.widget.Toast
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.ui.activities.ChatActivity
import kotlinx.coroutines.delay

/**
 * Unpins the message and reports success; failures are ignored silently.
 */
internal suspend fun unpinMessage(activity: ChatActivity, message: ChatMessage) {
    // Unpinning goes through setReadReceiptSuspend with false; starMessageSuspend is the star path.
    val result = activity.repository.setReadReceiptSuspend(message.id, activity.chatType, false)
    if (result.isFailure) return
    if (!activity.isFinishing && !activity.isDestroyed) {
        // runOnUiThread lets the notice show whichever dispatcher the coroutine is running on.
        activity.runOnUiThread(NoticeTask(activity, "Message unpinned", ToastType.INFO, 2400L, 0))
    } else {
        try { Toast.makeText(activity.applicationContext, "Message unpinned", Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
    }
    activity.initChatMode()
}

/**
 * Marks the message as failed if it is still pending after 15 seconds.
 */
internal suspend fun expireSendingMessage(message: ChatMessage, activity: ChatActivity) {
    // If the coroutine is cancelled during this wait, delay throws and the status is never
    // checked.
    delay(15_000L)
    // Only a status still equal to "pending" is changed; a message that became sent or failed in
    // the meantime is left as is.
    if (message.sendStatus == "pending") {
        message.sendStatus = "failed"
        activity.updateMessageList(null, 3)
    }
}

/**
 * Unpins the message and fades out the pinned banner.
 */
internal suspend fun unpinMessageWithAnimation(activity: ChatActivity, message: ChatMessage) {
    val result = activity.repository.setReadReceiptSuspend(message.id, activity.chatType, false)
    if (result.isFailure) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(NoticeTask(activity, "Failed to unpin message", ToastType.ERROR, 2400L, 0))
        } else {
            try { Toast.makeText(activity.applicationContext, "Failed to unpin message", Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
        }
        return
    }
    // The ChatUiTask end action runs only after the 180 ms fade to transparent completes.
    activity.binding.cardChatPinned.animate()
        .alpha(0f)
        .setDuration(180L)
        .withEndAction(ChatUiTask(activity, 12.toByte()))
        .start()
    // start() returns at once, so pinnedMessage is already null before the fade finishes.
    activity.pinnedMessage = null
    if (!activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread(NoticeTask(activity, "Message unpinned 📌", ToastType.SUCCESS, 2400L, 0))
    } else {
        try { Toast.makeText(activity.applicationContext, "Message unpinned 📌", Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
    }
    activity.initChatMode()
}
