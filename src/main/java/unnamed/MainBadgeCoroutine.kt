/*
 * Runs one of four background jobs for MainActivity, chosen by caseIndex: loading app config,
 * refreshing the pulse cache, updating the notification badge, or, for any other index, calling
 * fetchOnlineSuspend. The first three catch and drop exceptions. The last has no try, so its
 * errors reach the launching scope.
 */
package unnamed

import android.view.View
import com.melroza.gc365.MainActivity
import com.melroza.gc365.api.AppConfigResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Startup work for MainActivity; caseIndex picks the task.
class MainBadgeCoroutine(
    val activity: MainActivity,
    val caseIndex: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** The form MainActivity uses: activity, an unused continuation slot, then the case. */
    constructor(activity: MainActivity, completion: Continuation<*>?, caseIndex: Byte) : this(activity, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex.toInt()) {
            0 -> try {
                // The config fetch runs on the IO dispatcher, and the UI hook is skipped when it
                // returns null or when the activity is finishing or destroyed.
                val config: AppConfigResponse? = withContext(Dispatchers.IO) { AppConfigFetcher().invoke() }
                if (config != null && !activity.isFinishing && !activity.isDestroyed) {
                    AppConfigUi.onConfigLoaded(activity)
                }
            } catch (e: Exception) {
                // failures are ignored
            }
            1 -> try {
                activity.repository.refreshPulseCache()
            } catch (e: Exception) {
                // failures are ignored
            }
            2 -> try {
                // The dot shows only for a count above zero, and both a failed Result and a thrown
                // exception hide it.
                val unreadCount = activity.repository.fetchUnreadCount()
                unreadCount.onSuccess { count ->
                    activity.binding.badgeNotificationDot.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
                unreadCount.onFailure {
                    activity.binding.badgeNotificationDot.visibility = View.GONE
                }
            } catch (e: Exception) {
                activity.binding.badgeNotificationDot.visibility = View.GONE
            }
            else -> activity.repository.fetchOnlineSuspend()
        }
    }
}
