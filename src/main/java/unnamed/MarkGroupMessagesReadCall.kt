/*
 * Asks the API to mark a group's messages read, passing the group id and message id, and returns
 * the reply body as a Result; a missing token fails before any request.
 */
package unnamed

import com.melroza.gc365.api.ApiService
import kotlinx.coroutines.CoroutineScope

class MarkGroupMessagesReadCall(
    private val session: ChatRepository,
    private val groupId: Int,
    private val upToMessageId: Long
) : suspend (CoroutineScope) -> Result<Any> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any> {
        val token = session.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val apiService: ApiService = session.apiService
            val response = apiService.markGroupMessagesRead(token, groupId, upToMessageId)
            // Any unsuccessful reply or empty body yields a fixed error message, not the server's.
            if (response.isSuccessful && response.body() != null) Result.success(response.body()!!) else Result.failure(Exception("Failed to mark messages read"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
