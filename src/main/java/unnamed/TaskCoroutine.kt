package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of the community feed's "block user" action (kind 7): blocks the user, drops their
 * posts from the feed and confirms; other failures leave the feed as it was.
 */
class TaskCoroutine(
    private val fragment: CommunityFragment,
    private val username: String,
    @Suppress("UNUSED_PARAMETER") authToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.repository.setChatMutedSuspend(username, true).getOrThrow()
            @Suppress("UNCHECKED_CAST")
            fragment.posts.removeAll(CommunityPostUsernameFilter(username, 0) as (com.melroza.gc365.api.CommunityPost) -> Boolean)
            fragment.adapter.submitList(fragment.posts.toList())
            ErrorNotifier.showToast(fragment.requireContext(), "@$username has been blocked", ToastType.SUCCESS)
        } catch (e: Exception) {
            // Cancellation propagates; any other failure skips the list update and the toast.
            if (e is CancellationException) throw e
        }
    }
}
