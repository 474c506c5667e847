/*
 * Reloads notifications through the repository, either directly or on Dispatchers.IO. The plain
 * form passes any exception to its caller. The quiet form catches every Exception and ignores it,
 * so a failed load just leaves the earlier data.
 */
package unnamed

import com.melroza.gc365.ui.activities.NotificationsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun NotificationsActivity.reloadNotifications() {
    repository.loadNotifications()
}

private suspend fun NotificationsActivity.reloadNotificationsInBackground() = withContext(Dispatchers.IO) { reloadNotifications() }

private suspend fun NotificationsActivity.fetchNotificationsQuietly() {
    try {
        repository.loadNotifications()
    } catch (e: Exception) {
    }
}

private suspend fun NotificationsActivity.fetchNotificationsQuietlyInBackground() = withContext(Dispatchers.IO) { fetchNotificationsQuietly() }
