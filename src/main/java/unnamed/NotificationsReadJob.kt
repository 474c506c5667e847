package unnamed

import com.melroza.gc365.ui.activities.NotificationsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block that marks all of the user's notifications read on the server (kind 1: the "mark
 * all read" button, kind 3: leaving the screen). Failures are ignored.
 */
class NotificationsLoadCoroutine(
    private val activity: NotificationsActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            activity.repository.markNotificationsReadSuspend(null)
        } catch (e: Exception) {
        }
    }
}
