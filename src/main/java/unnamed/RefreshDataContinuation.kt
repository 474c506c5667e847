/*
 * Refreshes one of two lists inside a coroutine and writes the result into the owning screen's
 * views. The kind picks both the loader and the cast of target: kind 1 expects a
 * NotificationsActivity and every other kind a PulsesFragment. Each loader awaits its repository
 * call and stops the refresh indicator. It then applies the data on success, or shows a toast on
 * failure unless the refresh is silent.
 */
package unnamed

import android.view.View
import com.melroza.gc365.api.PulseFeedResponse
import com.melroza.gc365.ui.activities.NotificationsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of the list refreshes: kind 1 reloads NotificationsActivity's notifications, kind 2
 * PulsesFragment's pulse feed. A silent refresh reports no failure.
 */
class RefreshDataContinuation(
    private val target: Any,
    private val silent: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            1 -> loadNotifications(target as NotificationsActivity)
            else -> loadPulseFeed(target as PulsesFragment)
        }
    }

    // Unread notifications are listed under "New", the others under "Earlier".
    private suspend fun loadNotifications(activity: NotificationsActivity) {
        val result = activity.repository.loadNotifications()
        val binding = activity.binding
        // Hidden before the result is looked at, so the progress bar and swipe spinner stop
        // whether the load succeeded or failed.
        binding.progressBar.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        result.onSuccess { list ->
            val rows = activity.adapter.notifications
            // Rows are rebuilt in place, and filtering twice keeps the server order inside each
            // group. For example, read A, unread B and unread C give New, B, C, Earlier, A, which
            // is five rows.
            rows.clear()
            val unread = list.filter { !it.is_read }
            val read = list.filter { it.is_read }
            if (unread.isNotEmpty()) {
                rows.add(HeaderItem("New"))
                unread.forEach { rows.add(NotificationItem(it)) }
            }
            if (read.isNotEmpty()) {
                rows.add(HeaderItem("Earlier"))
                read.forEach { rows.add(NotificationItem(it)) }
            }
            activity.adapter.notifyDataSetChanged()
            // The empty state follows the server list, not the rows, and mark-all-read only shows
            // while at least one item is unread.
            binding.layoutEmptyState.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.btnMarkAllRead.visibility = if (unread.isNotEmpty()) View.VISIBLE else View.GONE
        }
        result.onFailure { error ->
            if (!silent) {
                ErrorNotifier.showToast(activity, error.message ?: "Failed to load notifications", ToastType.ERROR)
            }
            // On failure the rows from an earlier load are kept; the empty state only appears when
            // nothing is already shown.
            if (activity.adapter.notifications.isEmpty()) binding.layoutEmptyState.visibility = View.VISIBLE
        }
    }

    // The feed is kept in PulseVideoPreloader.currentFeed, which loadPulses shows at once next time.
    private suspend fun loadPulseFeed(fragment: PulsesFragment) {
        // Any exception from the fetch becomes a failed Result, so both outcomes continue down the
        // same path.
        val result = try {
            fragment.repository.fetchTopUsersSuspend()
        } catch (e: Exception) {
            Result.failure(e)
        }
        // The fragment may have lost its view while the fetch was suspended; returning here leaves
        // its views untouched and skips the toast as well.
        if (!fragment.isAdded || fragment.view == null) return
        fragment.binding.swipeRefresh.isRefreshing = false
        // Because of the safe cast, a successful result that is not a PulseFeedResponse is handled
        // like a failure.
        val feed = result.getOrNull() as? PulseFeedResponse
        if (feed != null) {
            PulseVideoPreloader.currentFeed = feed
            fragment.applyFeedResponse(feed)
        } else if (!silent) {
            ErrorNotifier.showToastForFragment(fragment, "Failed to load pulses", ToastType.ERROR)
        }
    }
}
