/*
 * Routes shared content from ShareTargetActivity to the chosen chats, trying three paths in order.
 * If a shared URI has no cached copy yet, the stream is first copied on the IO dispatcher into a
 * timestamped file in cacheDir and stored back on activity.cacheFile. An existing cached file
 * sends all targets to ShareMediaPreviewActivity. Otherwise one target opens ChatActivity with the
 * shared text filled in, and several targets get the text sent one by one through
 * activity.repository, with toasts for progress and outcome. The activity finishes on every path
 * except when no send succeeds.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.RecentChat
import com.melroza.gc365.api.isTruthy
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.ShareMediaPreviewActivity
import com.melroza.gc365.ui.activities.ShareTargetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ForwardCoroutine {

    suspend fun forwardToChats(activity: ShareTargetActivity, chats: List<RecentChat>) {
        val cachePath = activity.cacheFile

        if (cachePath == null && activity.sharedUri != null) {
            // runCatching turns a failed open or copy, including the !! on a null stream, into
            // null, so cacheFile stays null and the text paths run instead.
            val newlyResolved = withContext(Dispatchers.IO) { runCatching { java.io.File(activity.cacheDir, "shared_${System.currentTimeMillis()}").also { f -> activity.contentResolver.openInputStream(activity.sharedUri!!)!!.use { i -> f.outputStream().use { i.copyTo(it) } } } }.getOrNull() }

            if (newlyResolved != null) {
                activity.cacheFile = newlyResolved
            }
        }

        val finalCache = activity.cacheFile
        // A cacheFile that is set but no longer exists on disk is skipped here, so a stale path
        // falls through to the text paths rather than opening the preview.
        if (finalCache != null && finalCache.exists()) {
            val previewIntent = Intent(activity, ShareMediaPreviewActivity::class.java).apply {
                // The full target lists go along with the first chat's username, name and picture
                // as single-target extras.
                putStringArrayListExtra("extra_target_users", ArrayList(chats.map { it.username }))
                putStringArrayListExtra("extra_target_names", ArrayList(chats.map { it.bestDisplayName }))
                putExtra("extra_target_user", chats[0].username)
                putExtra("extra_target_name", chats[0].bestDisplayName)
                putExtra("extra_target_pic", chats[0].profilePic)
                putExtra("extra_media_path", finalCache.absolutePath)
                putExtra("extra_mime_type", activity.mimeType)
                putExtra("extra_initial_caption", activity.sharedText)
            }
            activity.startActivity(previewIntent)
            activity.finish()
            return
        }

        if (chats.size == 1) {
            val chat = chats[0]
            Intent(activity, ChatActivity::class.java).apply {
                putExtra("extra_target_user", chat.username)
                putExtra("extra_target_name", chat.bestDisplayName)
                putExtra("extra_target_pic", chat.profilePic)
                putExtra("extra_is_vip", chat.isVip.isTruthy())
                putExtra("extra_vip_theme", chat.vipTheme)
                putExtra("extra_initial_text", activity.sharedText)
                // CLEAR_TOP with SINGLE_TOP reuses a ChatActivity already on the back stack and
                // delivers the intent to it, instead of stacking a new instance.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.also { activity.startActivity(it) }
            activity.finish()
            return
        }

        // The send button is disabled before the loop so a second forward cannot start, and it is
        // enabled again only when every send fails.
        activity.binding.fabSendForward.isEnabled = false
        
        val infoMsg = "Forwarding to ${chats.size} chats..."
        // While the activity is alive, the toast is shown on it from the UI thread. Otherwise a
        // plain Toast on the application context is used, and any exception from it is swallowed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, infoMsg, ToastType.INFO) }
        } else {
            try { Toast.makeText(activity.applicationContext, infoMsg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
        }

        var successCount = 0

        for (chat in chats) {
            // Sends run one after another in the caller's coroutine. A failed chat does not stop
            // the rest; it is just not counted, so 3 chats with one failure give "Sent to 2
            // chats!".
            val result = activity.repository.sendMessage(chat.username, activity.sharedText)
            if (result.isSuccess) successCount++
        }

        // One success is enough to report success and finish. The error branch runs only when the
        // count is 0.
        if (successCount > 0) {
            val successMsg = "Sent to $successCount chats! 🚀"
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, successMsg, ToastType.SUCCESS) }
            } else {
                try { Toast.makeText(activity.applicationContext, successMsg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
            }
            activity.finish()
        } else {
            val errorMsg = "Failed to forward message"
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, errorMsg, ToastType.ERROR) }
            } else {
                try { Toast.makeText(activity.applicationContext, errorMsg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
            }
            activity.binding.fabSendForward.isEnabled = true
        }
    }
}
