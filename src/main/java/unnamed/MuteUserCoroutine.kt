/*
 * Holds the community feed's suspend calls. One fetches the feed and another mutes a user and
 * drops their posts from the list. MuteUserCoroutine wraps muteUser as a suspend function over a
 * CoroutineScope so it can serve as a launch block. muteUser edits fragment.posts in place, then
 * gives the adapter a snapshot of it.
 */
package unnamed

import com.melroza.gc365.api.ApiClient
import java.util.concurrent.CancellationException

// Locality and sort filters only apply to the global feed
suspend fun loadCommunityFeed(fragment: CommunityFragment, username: String) =
    ApiClient.getService().getCommunityFeed(
        username,
        fragment.feedMode,
        fragment.countryCode.takeIf { fragment.feedMode == "global" },
        fragment.lastQuery.takeIf { fragment.feedMode == "global" },
        0L,
        25,
    )

suspend fun muteUser(fragment: CommunityFragment, username: String) {
    val posts = fragment.posts
    try {
        val result = fragment.repository.setMutedSuspend(username, true)
        if (result.isSuccess) {
            // Posts are removed only on a successful result, so they stay visible after a failed
            // mute.
            posts.removeAll { it.username == username }
            fragment.adapter.submitList(posts.toList())
            ErrorNotifier.showToast(fragment.requireContext(), "Muted posts from @$username", ToastType.SUCCESS)
        } else {
            ErrorNotifier.showToast(fragment.requireContext(), "Failed to mute user", ToastType.ERROR)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops instead of showing an error toast.
        if (e is CancellationException) throw e
        ErrorNotifier.showToast(fragment.requireContext(), "Error: ${e.localizedMessage}", ToastType.ERROR)
    }
}

/** Launch block of the feed's "Mute posts from @user" action. */
class MuteUserCoroutine(
    private val fragment: CommunityFragment,
    private val username: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        muteUser(fragment, username)
    }
}
