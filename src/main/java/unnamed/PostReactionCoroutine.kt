/*
 * Sends a post's like or save toggle to the server from the post detail screen, and undoes the
 * local change if the call fails. invoke picks the toggle by kind; each toggle launches its own
 * coroutine in the activity's lifecycleScope and runs the network call on Dispatchers.IO. Any
 * failure flips the flag back, fixes the counter, refreshes the activity's view and result, then
 * shows a toast. The class reads and writes the shared post object, so its flags are treated as
 * already changed on screen before the call starts.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.ui.activities.PostDetailActivity
import com.melroza.gc365.api.CommunityPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * Sends like and save toggles for a post in the post detail view, reverting the local state on failure.
 */
internal class PostReactionCoroutine(
    private val post: CommunityPost,
    private val activity: PostDetailActivity,
    private val postId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** Launch block: kind 0 sends the like toggle, any other kind the save toggle. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The work is launched in the activity's lifecycleScope, not in the given scope, so invoke
        // returns right after starting it.
        if (kind == 0.toByte()) toggleLike() else toggleSave()
    }

    fun toggleLike() {
        activity.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { com.melroza.gc365.api.ApiClient.service.toggleCommunityLike(postId, post.id) }
                // A failure is either a non-2xx response or a body whose status is not "success";
                // a missing body counts as failure.
                if (!response.isSuccessful || response.body()?.status != "success") {
                    // Flipping back and then deriving the count from the new flag restores the old
                    // state: liked with 5 becomes unliked with 4, unliked with 5 becomes liked
                    // with 6.
                    post.is_liked = !post.is_liked
                    // The decrement is floored at zero, so an unliked post with count 0 stays at 0
                    // instead of going negative.
                    post.likes_count = if (post.is_liked) post.likes_count + 1 else max(0, post.likes_count - 1)
                    activity.updateLikeState(post)
                    // Refreshes the result handed back by the activity so the reverted state, not
                    // the optimistic one, is what leaves this screen.
                    activity.returnUpdatedPost()
                    val msg = "Could not update like. Reverted."
                    // A finishing or destroyed activity cannot host its own notifier, so the
                    // message falls back to a plain Toast on the application context.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, msg, ToastType.WARNING) }
                    } else {
                        // Errors from showing the fallback Toast are swallowed so a failure to
                        // notify never escapes the coroutine.
                        try { Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
                    }
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown before the general catch so a cancelled launch ends
                // quietly instead of being reverted as a network error.
                throw e
            } catch (e: Exception) {
                post.is_liked = !post.is_liked
                post.likes_count = if (post.is_liked) post.likes_count + 1 else max(0, post.likes_count - 1)
                activity.updateLikeState(post)
                activity.returnUpdatedPost()
                val msg = "Network error. Like reverted."
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, msg, ToastType.WARNING) }
                } else {
                    try { Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
                }
            }
        }
    }

    fun toggleSave() {
        activity.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { com.melroza.gc365.api.ApiClient.service.toggleCommunitySave(postId, post.id) }
                if (response.isSuccessful && response.body()?.status == "success") {
                    // Trusts the server's saved flag for the message and falls back to the local
                    // flag when the body leaves it null; the post itself is not changed on
                    // success.
                    val isSaved = response.body()?.is_saved ?: post.is_saved
                    val message = if (isSaved) "Post saved to bookmarks" else "Removed from bookmarks"
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, message, ToastType.SUCCESS) }
                    } else {
                        try { Toast.makeText(activity.applicationContext, message, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
                    }
                } else {
                    // Same flip-and-recount revert as for likes, applied to the saved flag and
                    // saves_count.
                    post.is_saved = !post.is_saved
                    post.saves_count = if (post.is_saved) post.saves_count + 1 else max(0, post.saves_count - 1)
                    activity.updateSaveState(post)
                    activity.returnUpdatedPost()
                    val msg = "Failed to update bookmark. Reverted."
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, msg, ToastType.ERROR) }
                    } else {
                        try { Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
                    }
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // Thrown errors, such as I/O failures, get the same revert as an unsuccessful
                // response.
                post.is_saved = !post.is_saved
                post.saves_count = if (post.is_saved) post.saves_count + 1 else max(0, post.saves_count - 1)
                activity.updateSaveState(post)
                activity.returnUpdatedPost()
                val msg = "Network error. Bookmark reverted."
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, msg, ToastType.ERROR) }
                } else {
                    try { Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
                }
            }
        }
    }
}
