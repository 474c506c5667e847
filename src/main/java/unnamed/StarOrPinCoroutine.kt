/*
 * Toggles a message's star or pin through the activity's repository, then tells the user and
 * reloads the chat mode. Both functions send the opposite of wasActive. They use the notifier
 * while the activity is alive and a plain application toast otherwise, and they skip the reload
 * when the request fails.
 */
package unnamed

import android.widget.Toast
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.ui.activities.ChatActivity

// Toggles the star state of a message; wasActive is the state before the toggle.
internal suspend fun starMessage(activity: ChatActivity, message: ChatMessage, wasActive: Boolean) {
    // For example, wasActive true sends false and later shows "Unstarred"; a failed result returns
    // with no message at all.
    val result = activity.repository.starMessageSuspend(message.id, !wasActive)
    if (result.isFailure) return
    val msg = if (wasActive) "Unstarred" else "Starred ⭐"
    if (!activity.isFinishing && !activity.isDestroyed) {
        ErrorNotifier.showToast(activity, msg, ToastType.SUCCESS)
    } else {
        // The activity is going away, so the application context is used and any toast error is
        // swallowed.
        try { Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
    }
    activity.initChatMode()
}

// Toggles the pin state of a message; wasActive is the state before the toggle.
internal suspend fun pinMessage(activity: ChatActivity, message: ChatMessage, wasActive: Boolean) {
    val result = activity.repository.setReadReceiptSuspend(message.id, activity.chatType, !wasActive)
    if (result.isFailure) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            ErrorNotifier.showToast(activity, "Failed to update pin", ToastType.ERROR)
        } else {
            try { Toast.makeText(activity.applicationContext, "Failed to update pin", Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
        }
        // Returning here skips the success toast and initChatMode.
        return
    }
    val msg = if (wasActive) "Message unpinned 📌" else "Message pinned 📌"
    if (!activity.isFinishing && !activity.isDestroyed) {
        ErrorNotifier.showToast(activity, msg, ToastType.SUCCESS)
    } else {
        try { Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
    }
    activity.initChatMode()
}
