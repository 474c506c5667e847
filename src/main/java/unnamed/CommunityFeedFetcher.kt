/*
 * Sends a typing flag to the chat service or refreshes the community feed shown by a fragment,
 * depending on `kind`. The feed path fetches on the IO dispatcher, then preloads images with
 * Glide. It then compares the result with the fragment's current posts. Only a changed list
 * replaces `fragment.posts` in place and is pushed to the adapter. It also sets `autoRefresh` from
 * the response.
 */
package unnamed

import com.bumptech.glide.Glide
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CommunityFeedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * A coroutine body that either reports the typing state to the chat service
 * or refreshes the community feed.
 */
class CommunityFeedFetcher(
    val receiver: Any,
    val action: String,
    val isTyping: Boolean,
    val kind: Byte,
) {

    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Kind 0 casts the receiver to ChatRepository, and any other kind casts it to
            // CommunityFragment, so a receiver of the wrong type fails at the cast.
            0.toByte() -> fetchChat(
                receiver as ChatRepository,
            )

            else -> fetchPosts(
                receiver as CommunityFragment,
            )
        }
    }

    private suspend fun fetchChat(repo: ChatRepository) {
        // Without an auth token nothing is sent, and any failure of `sendTyping` is swallowed.
        val token = repo.getAuthToken() ?: return
        try {
            repo.apiService.sendTyping(token, action, if (isTyping) 1 else 0)
        } catch (e: Exception) {
            // typing notifications are best effort
        }
    }

    private suspend fun fetchPosts(fragment: CommunityFragment) {
        // This is the fragment's own list, not a copy, and it is cleared and refilled below.
        val existingPosts = fragment.posts
        try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.service.getCommunityFeed(action)
            }

            if (!response.isSuccessful) return
            val payload: CommunityFeedResponse? = response.body()
            // A failed HTTP response or a non-success status returns early and leaves posts,
            // `autoRefresh` and the empty state untouched.
            if (payload?.status != "success") return

            val incoming = payload.posts ?: emptyList()
            // This is set before the change check, so it is updated even when the list turns out
            // unchanged.
            fragment.autoRefresh = payload.has_more

            try {
                if (fragment.context != null) {
                    // At most 8 posts are preloaded, each with its avatar and its first two media
                    // items; 10 posts with 3 media each give at most 8 + 16 = 24 loads.
                    incoming.take(8).forEach { post ->
                        ApiClient.getFullMediaUrl(post.profile_pic)?.takeIf { it.isNotBlank() }?.let {
                            Glide.with(fragment).load(it).preload()
                        }
                        post.media.orEmpty().take(2).forEach { mediaItem ->
                            ApiClient.getFullMediaUrl(mediaItem.media_url)?.takeIf { it.isNotBlank() }?.let {
                                Glide.with(fragment).load(it).preload()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // preloading is optional
            }

            // The lists count as unchanged only when they have the same size and every position
            // matches on id, likes_count and comments_count, so changes to other fields alone do
            // not refresh the list.
            val isUnchanged = existingPosts.size == incoming.size && existingPosts.zip(incoming).all { (current, next) ->
                current.id == next.id && current.likes_count == next.likes_count && current.comments_count == next.comments_count
            }
            if (isUnchanged) return

            existingPosts.clear()
            existingPosts.addAll(incoming)
            // The adapter gets a snapshot, so a later clear/addAll on `existingPosts` does not
            // alter the list it holds.
            fragment.adapter.submitList(existingPosts.toList(), DispatchRunnable(isTyping, fragment, 3.toByte()))
            fragment.requireBinding().layoutEmptyState.visibility = if (existingPosts.isEmpty()) 0 else 8
        } catch (e: Exception) {
            // Other errors are dropped silently, but cancellation is rethrown so the coroutine
            // still stops.
            if (e is CancellationException) throw e
        }
    }
}
