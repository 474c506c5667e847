/*
 * Applies star and follow changes and tells the user how they went. markMessagesStarred stars
 * messages one at a time, then shows a toast and rebuilds chat mode. toggleFollowState calls the
 * follow API on the IO dispatcher and either applies the server's answer or sends every failure
 * through revertFollow.
 */
package unnamed

import android.widget.Toast
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.CommunityPost
import com.melroza.gc365.api.FollowToggleResponse
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.PostDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun markMessagesStarred(messages: ArrayList<ChatMessage>, activity: ChatActivity, newState: Boolean) {
    for (msg in messages) {
        // Each call is awaited in turn, so the toast and refresh below run only after all messages
        // are updated.
        activity.repository.starMessageSuspend(msg.id, newState)
    }
    val feedbackText = if (newState) "Starred ⭐" else "Unstarred"
    // If the activity is closing, a plain application-context toast is shown instead and any error
    // is swallowed.
    if (!activity.isFinishing && !activity.isDestroyed) {
        ErrorNotifier.showToast(activity, feedbackText, ToastType.SUCCESS)
    } else {
        try { Toast.makeText(activity.applicationContext, feedbackText, Toast.LENGTH_SHORT).show() } 
        catch(_: Exception) {}
    }
    activity.initChatMode()
}

// Puts the follow state back to what it was and tells the user why.
private fun revertFollow(target: CommunityPost, host: PostDetailActivity, newState: Boolean, toastType: ToastType, message: String) {
    // Writes the given state into the post; the button is hidden while following and shown
    // otherwise.
    target.is_following = newState
    host.binding.layoutPostItem.btnPostFollow.visibility = if(newState) android.view.View.GONE else android.view.View.VISIBLE
    
    if (!host.isFinishing && !host.isDestroyed) {
        // The styled toast is posted to the UI thread; if the activity is closing, a plain toast
        // is shown instead.
        host.runOnUiThread { 
            ErrorNotifier.showToast(host, message, toastType)
        }
    } else {
        try { Toast.makeText(host.applicationContext, message, Toast.LENGTH_SHORT).show() } catch(_: Exception) {}
    }
}

suspend fun toggleFollowState(target: CommunityPost, host: PostDetailActivity, newState: Boolean, extra: String) {
    var response: Response<FollowToggleResponse>
    val warningType = ToastType.WARNING
    try {
        response = withContext(Dispatchers.IO) { com.melroza.gc365.api.ApiClient.service.toggleFollow(extra, target.username) }
    } catch (_: Exception) {
        revertFollow(target, host, newState, warningType, "Network error • Follow state reverted")
        return
    }
    try {
        if (response.isSuccessful && response.body()?.status == "success") {
            // A missing is_following counts as not following, so the follow button shows again.
            val finalFollowingState = response.body()?.is_following ?: false
            target.is_following = finalFollowingState
            host.binding.layoutPostItem.btnPostFollow.visibility = if(finalFollowingState) android.view.View.GONE else android.view.View.VISIBLE
        } else {
            revertFollow(target, host, newState, warningType, "Follow failed • State reverted")
            return
        }
    } catch (_: Exception) {
        revertFollow(target, host, newState, warningType, "Network error • Follow state reverted")
        return
    }
}
