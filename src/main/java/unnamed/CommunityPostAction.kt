package unnamed

import com.melroza.gc365.api.ApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the call as a lambda for a caller to run in its own scope; the request is not sent here.
 */
fun editPostRequest(token: String, postId: Long, text: String): suspend CoroutineScope.() -> Any? = {
    ApiClient.service.editCommunityPost(token, postId, text)
}

/**
 * Same pattern as editing: nothing is sent until the caller runs the lambda.
 */
fun reportPostRequest(token: String, postId: Long, reason: String): suspend CoroutineScope.() -> Any? = {
    ApiClient.service.reportCommunityItem(token, postId, reasonCode = reason)
}
