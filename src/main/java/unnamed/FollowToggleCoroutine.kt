/*
 * Sends a follow toggle on the IO dispatcher and, when the server answers with status "success",
 * takes the follow flag and follower count from its reply. On any other answer, or on an
 * exception, it restores the previous values passed in, refreshes the button and count, records
 * the change and shows a warning. The same file also polls a chat screen every 20 seconds while
 * its coroutine stays active, refreshing the header when offline and reloading older messages on
 * every third live tick.
 */
package unnamed

import android.widget.Toast
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.SocialProfileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun SocialProfileActivity.toggleFollow(previousFollowing: Boolean, previousFollowers: Int, target: String) {
    try {
        val response = withContext(Dispatchers.IO) { ApiClient.service.toggleFollow(repository.getAuthToken() ?: "", target) }
        // A reply counts as success only when it is an HTTP success and its body status is
        // "success"; a 2xx reply with any other status goes to the revert branch.
        if (response.isSuccessful && response.body()?.status == "success") {
            val body = response.body()!!
            following = body.is_following
            followersCount = body.followers_count
            updateFollowButton(following)
            binding.tvStatFollowersCount.text = SocialProfileActivity.formatCount(followersCount)
            EventTracker.recordFollowChange(this, username, following, 0)
        } else {
            // revert optimistic UI
            following = previousFollowing
            followersCount = previousFollowers
            updateFollowButton(previousFollowing)
            binding.tvStatFollowersCount.text = SocialProfileActivity.formatCount(followersCount)
            // The delta follows the restored state: previousFollowing true gives 1, and false
            // gives -1.
            EventTracker.recordFollowChange(this, username, following,
                if (following) 1 else -1)
            val message = response.body()?.message ?: "Failed to update follow status"
            // While the activity is alive, the notice runs on the UI thread; otherwise an
            // application-context toast is tried and any exception it throws is dropped.
            if (!isFinishing && !isDestroyed) runOnUiThread(NoticeTask(this, message, ToastType.WARNING, 2400L, 0)) else try { Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
        }
    } catch (e: Exception) {
        StringFormatter.logError("Error toggling follow: ", e.message, "SocialProfileActivity")
        // revert optimistic UI
        following = previousFollowing
        followersCount = previousFollowers
        updateFollowButton(previousFollowing)
        binding.tvStatFollowersCount.text = SocialProfileActivity.formatCount(followersCount)
        EventTracker.recordFollowChange(this, username, following,
            if (!following) -1 else 1)
        if (!isFinishing && !isDestroyed) runOnUiThread(NoticeTask(this, "Network error. Reverted follow state.", ToastType.WARNING, 2400L, 0)) else try { Toast.makeText(applicationContext, "Network error. Reverted follow state.", Toast.LENGTH_SHORT).show() } catch (ignored: Exception) {}
    }
}


suspend fun ChatActivity.pollChatHeader(skipReload: Boolean) {
        var pollCount = 0
        while (currentCoroutineContext().isActive) {
            delay(20000)
            if (!isFinishing && !isDestroyed) {
                val convId = conversationId

                // Refresh the header status while not online
                if (!isOnline && !convId.isNullOrBlank()) {
                    updateHeaderStatus()
                }

                // Only ticks with a live activity are counted. With skipReload false and a chat
                // type set, older messages reload at about 60 s, 120 s and so on.
                pollCount++
                if (pollCount % 3 == 0 && !chatType.isNullOrBlank() && !skipReload) loadOlderMessages()
            }
        }
}
