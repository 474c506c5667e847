package unnamed

import android.widget.Toast
import com.melroza.gc365.ui.activities.NotificationsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Flips the follow state of one user on the server, then mirrors the result into the adapter and
 * local database; any failure reverts the row to wasFollowing.
 */
private suspend fun followUserTask(
    activity: NotificationsActivity,
    userId: String,
    username: String,
    wasFollowing: Boolean
) {
    try {
        val response = withContext(Dispatchers.IO) {
            com.melroza.gc365.api.ApiClient.service.toggleFollow(username, userId)
        }

        if (response.isSuccessful && response.body()?.status == "success") {
            // If the server omits is_following, the row keeps wasFollowing rather than guessing
            // the toggled value.
            val newFollowState = response.body()?.is_following ?: wasFollowing
            activity.adapter.setFollowingState(userId, newFollowState)
            // The database write runs on IO after the adapter update, so the list reflects the
            // server state even if this write is slow.
            withContext(Dispatchers.IO) {
                LocalChatDatabase.getInstance(activity).updateFollowStatus(userId, newFollowState)
            }
        } else {
            activity.adapter.setFollowingState(userId, wasFollowing)
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(
                    NoticeTask(
                        activity,
                        "Failed to update follow status",
                        ToastType.ERROR,
                        2400L,
                        0
                    )
                )
            } else {
                // A finishing activity cannot host the custom toast, so a plain
                // application-context toast is tried and any error from it is dropped.
                try {
                    Toast.makeText(
                        activity.applicationContext,
                        "Failed to update follow status",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (ignored: Exception) {
                }
            }
        }
    } catch (e: Exception) {
        activity.adapter.setFollowingState(userId, wasFollowing)
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(NoticeTask(activity, "Network error", ToastType.ERROR, 2400L, 0))
        } else {
            try {
                Toast.makeText(
                    activity.applicationContext,
                    "Network error",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (ignored: Exception) {
            }
        }
    }
}

/**
 * Launch block of a follow button in the notifications list: desiredFollow is the state the tap
 * asked for, so the row reverts to its opposite on failure.
 */
class FollowUserTask(
    private val desiredFollow: Boolean,
    private val activity: NotificationsActivity,
    private val userId: String,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        followUserTask(activity, userId, token, !desiredFollow)
    }
}
