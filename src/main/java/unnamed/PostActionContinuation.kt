package unnamed

import android.util.Log
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CommunityPost
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the community post action selected by [action] for [post]. */
suspend fun runPostAction(action: Byte, token: String, post: CommunityPost): Any? = when (action.toInt()) {
    // Delete the post
    0 -> ApiClient.service.deleteCommunityPost(token, post.id)
    // Delete the post in the background from the community feed
    1 -> {
        try {
            // Action 1 reuses action 0 on the IO dispatcher and swallows errors so the feed keeps
            // running.
            withContext(Dispatchers.IO) { runPostAction(0, token, post) }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops when its scope is
            // cancelled.
            if (e is CancellationException) throw e
            Log.e("CommunityFragment", "Background delete post error: ${e.message}")
        }
        Unit
    }
    // Pairs of codes map to the same request, so 2 and 6 both toggle the follow state.
    2, 6 -> ApiClient.service.toggleFollow(token, post.username)
    3, 7 -> ApiClient.service.toggleCommunityLike(token, post.id)
    4, 8 -> ApiClient.service.toggleCommunitySave(token, post.id)
    // Delete the post in the background from the post detail screen
    5 -> {
        // Unlike action 1, this runs on the caller's dispatcher and does not rethrow cancellation.
        try {
            ApiClient.service.deleteCommunityPost(token, post.id)
        } catch (e: Exception) {
            Log.e("PostDetailActivity", "Background delete post error: ${e.message}")
        }
        Unit
    }
    else -> ApiClient.service.toggleCommunityLike(token, post.id)
}

/** Launch block running runPostAction(kind, token, post), e.g. kind 5 deletes in the background. */
class PostActionContinuation(
    private val token: String,
    private val post: CommunityPost,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = runPostAction(kind, token, post)
}
