/*
 * Runs one background step against a target whose type depends on mode: a ChatActivity, a String
 * handed to the delete-post call, or a PulseViewerActivity, always passing pulseId along.
 */
package unnamed

import android.util.Log
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.PulseViewerActivity

class DeleteTargetJob(
    private val mode: Int,
    private val target: Any,
    private val pulseId: Long
) {

    suspend operator fun invoke(): Any? {
        when (mode) {
            0 -> { val activity = target as ChatActivity; activity.repository.fetchPageWindowSuspend(activity.getGroupId(), pulseId) }
            // Only this mode returns the service result to the caller; the other modes fall
            // through to the final Unit.
            1 -> return ApiClient.getService().deleteCommunityPost(target as String, pulseId)
            else -> {
                // Only this branch catches failures and logs them; a failed cast or call in modes
                // 0 and 1 propagates to the caller.
                try {
                    val activity = target as PulseViewerActivity
                    activity.repository.fetchSinceTimeSuspend(pulseId)
                } catch (e: Exception) {
                    Log.e("PulseViewerActivity", "Background delete pulse failed: ${e.message}")
                }
            }
        }
        return Unit
    }
}
