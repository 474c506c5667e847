package unnamed

import com.melroza.gc365.api.ApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the 'Like' toggle for a community post.
 * Reverts the local like state when the server does not confirm it.
 */
private suspend fun CommunityFragment.togglePostLike(post: com.melroza.gc365.api.CommunityPost, username: String) {
    try {
        val response = withContext(Dispatchers.IO) {
            ApiClient.service.toggleCommunityLike(username, post.id)
        }
        // A non-2xx response, a null body or any status other than "success" all count as failure.
        if (!response.isSuccessful || (response.body() as com.melroza.gc365.api.CommunityLikeResponse?)?.status != "success") {
            // Revert UI
            post.is_liked = !post.is_liked
            // The count follows the restored flag: restoring a like adds one, removing one
            // subtracts one but never below zero, so 0 stays 0.
            post.likes_count = if (post.is_liked) post.likes_count + 1 else Math.max(0, post.likes_count - 1)
            // The row is redrawn only if the post is still in the list; -1 means it is no longer
            // there.
            posts.indexOfFirst { it.id == post.id }.let { if (it != -1) adapter.notifyItemChanged(it) }
            ErrorNotifier.showToast(requireContext(), "Could not update like. Reverted.", ToastType.WARNING)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops; any other exception reverts the local
        // state the same way as an unconfirmed response.
        if (e is CancellationException) throw e
        post.is_liked = !post.is_liked
        post.likes_count = if (post.is_liked) post.likes_count + 1 else Math.max(0, post.likes_count - 1)
        posts.indexOfFirst { it.id == post.id }.let { if (it != -1) adapter.notifyItemChanged(it) }
        context?.let { ErrorNotifier.showToast(it, "Could not update like. Reverted.", ToastType.WARNING) }
    }
}

/**
 * Sends the 'Save to Bookmarks' toggle for a community post.
 * Reverts the local saved state on failure.
 */
private suspend fun CommunityFragment.togglePostSave(post: com.melroza.gc365.api.CommunityPost, username: String) {
    try {
        val response = withContext(Dispatchers.IO) {
            ApiClient.service.toggleCommunitySave(username, post.id)
        }
        if (response.isSuccessful && (response.body() as com.melroza.gc365.api.CommunitySaveResponse?)?.status == "success") {
            // The server's is_saved picks the message; when it is absent, the local flag is used.
            val serverSaved = (response.body() as com.melroza.gc365.api.CommunitySaveResponse?)?.is_saved ?: post.is_saved
            val msg = if (serverSaved) "Post saved to bookmarks" else "Removed from bookmarks"
            ErrorNotifier.showToast(requireContext(), msg, ToastType.SUCCESS)
        } else {
            // Revert logic
            post.is_saved = !post.is_saved
            // Same revert rule as likes: the count follows the restored flag and never drops below
            // zero.
            post.saves_count = if (post.is_saved) post.saves_count + 1 else Math.max(0, post.saves_count - 1)
            posts.indexOfFirst { it.id == post.id }.let { if (it != -1) adapter.notifyItemChanged(it) }
            ErrorNotifier.showToast(requireContext(), "Failed to update bookmark. Reverted.", ToastType.ERROR)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        post.is_saved = !post.is_saved
        post.saves_count = if (post.is_saved) post.saves_count + 1 else Math.max(0, post.saves_count - 1)
        posts.indexOfFirst { it.id == post.id }.let { if (it != -1) adapter.notifyItemChanged(it) }
        context?.let { ErrorNotifier.showToast(it, "Failed to update bookmark. Reverted.", ToastType.ERROR) }
    }
}

/**
 * Launch block for a feed post toggle: kind 0 sends the like toggle (the double-tap burst), any
 * other kind the bookmark toggle. The local state was already flipped by the caller.
 */
class PostToggleCoroutine(
    private val post: com.melroza.gc365.api.CommunityPost,
    private val fragment: CommunityFragment,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 0.toByte()) fragment.togglePostLike(post, token) else fragment.togglePostSave(post, token)
    }
}
