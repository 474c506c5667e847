/*
 * Blocks or mutes a user from the saved-posts screen through the activity's repository. On success
 * it removes that user's posts from the activity's `savedPosts`, gives the adapter a fresh copy of
 * the list, refreshes the empty state and shows a confirmation. If the repository call fails, the
 * list is left as it was and no message is shown.
 */
package unnamed

import android.widget.Toast
import com.melroza.gc365.ui.activities.SavedPostsActivity

class SavedPostsAction(
    private val activity: SavedPostsActivity,
    private val username: String,
    private val action: Byte
) {
    suspend fun run() {
        // Action 0 blocks the user; every other value mutes the user.
        when (action) {
            0.toByte() -> {
                val list = activity.savedPosts
                val result = activity.repository.setBlockedSuspend(username, true)
                if (result.isSuccess) {
                    // The activity's list is changed in place, while the adapter gets a new list
                    // from `toList()`, so what it receives is a snapshot and not the list that
                    // will be mutated later.
                    list.removeAll { post -> post.username == username }
                    activity.adapter.submitList(list.toList())
                    activity.updateEmptyState()
                    val msg = "@$username blocked"
                    // While the activity is alive, the styled toast is posted to the UI thread.
                    // Otherwise a plain `Toast` on the application context is used, and any
                    // exception it throws is swallowed.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, msg, ToastType.SUCCESS) }
                    } else {
                        try {
                            Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
                        } catch (_: Exception) {}
                    }
                }
            }
            else -> {
                val list = activity.savedPosts
                // This branch matches the block branch except for the repository call and the
                // message text.
                val result = activity.repository.setMutedSuspend(username, true)
                if (result.isSuccess) {
                    list.removeAll { post -> post.username == username }
                    activity.adapter.submitList(list.toList())
                    activity.updateEmptyState()
                    val msg = "Muted @$username"
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.runOnUiThread { ErrorNotifier.showToastOnActivity(activity, msg, ToastType.SUCCESS) }
                    } else {
                        try {
                            Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_SHORT).show()
                        } catch (_: Exception) {}
                    }
                }
            }
        }
    }
}
