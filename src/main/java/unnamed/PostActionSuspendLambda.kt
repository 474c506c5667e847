/*
 * A suspend block for a coroutine launch; the two public constructors pick the action, a non-null
 * activity meaning a report and otherwise sheet driving a comment post. The shared fields are
 * reused: id is the post id for a report and the temporary comment id for a comment, and text is
 * the reason or the comment body. A report answers with toasts, a comment with changes to the
 * sheet adapter's list.
 */
package unnamed

import android.view.View
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CommunityComment
import com.melroza.gc365.api.StandardResponse
import com.melroza.gc365.ui.activities.PostDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

/**
 * Launch block of two post actions: reporting the shown post from PostDetailActivity (token,
 * post id, reason code), and sending a comment typed in CommentsBottomSheet, whose local row
 * (temporary id) is dropped and the list reloaded once the server has it, or marked failed
 * ("Tap to retry") otherwise.
 */
class PostActionSuspendLambda private constructor(
    private val activity: PostDetailActivity?,
    private val sheet: CommentsBottomSheet?,
    private val token: String,
    private val id: Long,
    private val parentId: Long?,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    constructor(activity: PostDetailActivity, token: String, postId: Long, reason: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(activity, null, token, postId, null, reason)

    constructor(tempId: Long, sheet: CommentsBottomSheet, parentId: Long?, content: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(null, sheet, sheet.token, tempId, parentId, content)

    override suspend fun invoke(scope: CoroutineScope) {
        // The report constructor always sets activity and leaves sheet null, and the comment
        // constructor does the reverse, so sheet!! cannot fail here.
        if (activity != null) reportPost(activity) else postComment(sheet!!)
    }

    private suspend fun reportPost(activity: PostDetailActivity) {
        try {
            val response = coroutineScope(reportPostRequest(token, id, text)) as Response<StandardResponse>
            // Success needs both an HTTP 2xx and a body status of "success"; a 2xx with any other
            // status gets the error toast with the server's message.
            if (response.isSuccessful && response.body()?.status == "success") {
                ErrorNotifier.showToast(activity, "Report submitted for review. Thank you for keeping GlobalChat safe.", ToastType.SUCCESS)
            } else {
                ErrorNotifier.showToast(activity, response.body()?.message ?: "Failed to submit report", ToastType.ERROR)
            }
        } catch (e: Exception) {
            // Network or parsing exceptions show their own message, or the fallback text when it
            // is null.
            ErrorNotifier.showToast(activity, e.message ?: "Failed to submit report", ToastType.ERROR)
        }
    }

    private suspend fun postComment(sheet: CommentsBottomSheet) {
        // Any thrown exception counts as a failed post, so the row is marked failed instead of the
        // coroutine failing.
        val posted = try {
            val response = ApiClient.service.addCommunityComment(sheet.token, sheet.postId, parentId, text)
            response.isSuccessful && response.body()?.status == "success"
        } catch (e: Exception) {
            false
        }
        // If the sheet's view was destroyed while the request ran, the list is left alone and the
        // result is not shown.
        if (sheet.view == null) return
        val current = sheet.adapter.currentList as List<CommunityComment>
        if (posted) {
            // The local row with the temporary id goes before the reload, so the server copy does
            // not appear beside it.
            sheet.adapter.submitList(current.filter { it.id != id })
            CommentsLoader(sheet).load()
        } else {
            // copy keeps the row's text and other fields, so only the two flags change; the
            // empty-state label hides because the failed row is still listed.
            sheet.adapter.submitList(current.map { if (it.id == id) it.copy(isPending = false, isFailed = true) else it })
            sheet.binding.tvEmptyComments.visibility = View.GONE
        }
    }
}
