/*
 * Joins a group call via the session's API service and wraps the outcome in a Result, turning a
 * missing token, a rejected reply or a thrown exception into a failure.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class JoinGroupCallTask(
    private val session: ChatRepository,
    private val callId: Int,
    private val name: String,
    private val mode: Int,
) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        val authToken = session.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = session.apiService.joinGroupCall(authToken, callId, name, mode)
            // A 2xx reply whose body status isn't "success" still fails, using the server's
            // message when it has one.
            if (response.isSuccessful && response.body()?.status == "success") {
                Result.success<Any?>(response.body()!!)
            } else {
                Result.failure(Exception(response.body()?.message ?: "Failed to join squad call"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
