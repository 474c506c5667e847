/*
 * Pins or unpins a message and wraps the outcome in a Result. Ids above the threshold and channels
 * named ai or globalai succeed locally with a canned message. Other calls need an auth token: the
 * global channel uses its own pin endpoints, and every other channel sends the message id and
 * channel id.
 */
package unnamed

import com.melroza.gc365.api.PinGlobalRequest
import com.melroza.gc365.api.PinMessageRequest
import com.melroza.gc365.api.StandardResponse
import com.melroza.gc365.api.UnpinGlobalRequest

suspend fun pinMessageCoroutine(session: ChatRepository, messageId: Long, channelId: String, pinned: Boolean): Result<StandardResponse> {
    // Very large ids and AI channels are answered locally without a server call
    if (messageId > 1000000000000L || channelId.equals("ai", ignoreCase = true) || channelId.equals("globalai", ignoreCase = true)) {
        return Result.success(StandardResponse(status = "success", message = if (pinned) "Message pinned" else "Message unpinned"))
    }

    // Without a stored token, no request is sent.
    val token = session.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))

    return try {
        val response = if (channelId.equals("global", ignoreCase = true)) {
            // The global unpin request carries only the token, not the message id.
            if (pinned) session.apiService.pinGlobalMessage(token, PinGlobalRequest(messageId, token)) 
            else session.apiService.unpinGlobalMessage(token, UnpinGlobalRequest(token))
        } else {
            val request = PinMessageRequest(messageId, channelId)
            if (pinned) session.apiService.pinMessage(token, request) 
            else session.apiService.unpinMessage(token, request)
        }

        // A call succeeds only when HTTP succeeds, a body is present, and its status is not
        // "error".
        if (!response.isSuccessful || response.body() == null) {
            Result.failure(Exception(response.message())) 
        } else {
            val body = response.body()!!
            if (body.status.equals("error", ignoreCase = true)) {
                // The error text comes from the body's message, then its error field, then a fixed
                // fallback.
                Result.failure(Exception(body.message ?: body.error ?: "Operation failed")) 
            } else {
                Result.success(body)
            }
        }
    } catch (e: Exception) {
        // Network and parsing exceptions are returned as failures, not thrown.
        Result.failure(e) 
    }
}
