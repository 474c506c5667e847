package unnamed

import com.melroza.gc365.api.SocialNotification
import com.melroza.gc365.ui.activities.NotificationsActivity

/**
 * Sends the notification's id to the activity's repository.
 * Any failure, including an uninitialized repository, is ignored.
 */
suspend fun markNotificationRead(activity: NotificationsActivity, notification: SocialNotification) {
    try {
        // The call is given the notification id only; nothing reports back whether it succeeded.
        activity.repository.markNotificationsReadSuspend(notification.id)
    } catch (e: Exception) {
    }
}
