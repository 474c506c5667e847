/*
 * Wraps community edit and report calls. The two factories return suspend lambdas that only send
 * the request and hand the raw response back to the caller. reportComment sends its report
 * directly and turns the result into a toast.
 */
package unnamed

import android.content.Context
import com.melroza.gc365.api.ApiClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is sent until the returned lambda is invoked inside a coroutine scope.
 */
fun editPostRequest(token: String, postId: Long, text: String): suspend CoroutineScope.() -> Any? = {
    ApiClient.service.editCommunityPost(token, postId, text)
}

fun reportPostRequest(token: String, postId: Long, reason: String): suspend CoroutineScope.() -> Any? = {
    ApiClient.service.reportCommunityItem(token, postId, reasonCode = reason)
}

/**
 * Reports a comment (CommentsBottomSheet's "Report comment") and tells the user whether the server
 * took it; a refused or failed request shows the reason.
 */
suspend fun reportComment(context: Context, token: String, commentId: Long) {
    try {
        val response = ApiClient.service.reportCommunityItem(token, commentId = commentId, reasonCode = "inappropriate")
        if (response.isSuccessful && response.body()?.status == "success") {
            ErrorNotifier.showToast(context, "Report submitted for review. Thank you for keeping GlobalChat safe.", ToastType.SUCCESS)
        } else {
            ErrorNotifier.showToast(context, response.body()?.message ?: "Failed to submit report", ToastType.ERROR)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine stops; any other error becomes an
        // error toast.
        if (e is CancellationException) throw e
        ErrorNotifier.showToast(context, e.message ?: "Failed to submit report", ToastType.ERROR)
    }
}
