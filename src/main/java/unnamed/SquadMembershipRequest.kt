/*
 * Leaves or updates a squad through the repository's API service and wraps the outcome in a
 * Result. invoke first requires an auth token, then uses mode to choose between leaveGroup and
 * updateGroup. A failed or non-success response becomes a failure with a message taken, in order,
 * from the body, from the error body's JSON "message", or from a mode-specific default. Exceptions
 * are returned as failures, never thrown.
 */
package unnamed

import com.google.gson.JsonParser
import com.melroza.gc365.api.StandardResponse

class SquadMembershipRequest(
    private val repository: ChatRepository,
    private val groupId: Int,
    private val groupCode: String,
    private val userId: String,
    private val reason: String,
    private val mode: Byte
) {
    // mode 0 leaves the squad, any other value updates it
    suspend operator fun invoke(): Result<StandardResponse> {
        // Without a token the call fails at once, before any network request.
        val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        val failDefault = if (mode == 0.toByte()) "Failed to leave squad" else "Failed to update squad"
        return try {
            val response = if (mode == 0.toByte()) repository.apiService.leaveGroup(
                token, groupId, groupCode, userId, reason
            ) else repository.apiService.updateGroup(
                token, groupId, groupCode, userId, reason, null
            )
            if (response.isSuccessful && response.body()?.status == "success") {
                // The condition already read status from a non-null body, so the non-null
                // assertion holds here.
                Result.success(response.body()!!)
            } else {
                // Example: a 400 response with error body {"message":"Not a member"} has a null
                // body(), so the message is "Not a member". If the error body isn't a JSON object,
                // parsing throws, the inner catch yields null, and failDefault is used.
                val msg = response.body()?.message ?: run {
                    try {
                        response.errorBody()?.string()?.let {
                            JsonParser.parseString(it).asJsonObject.get("message")?.asString
                        }
                    } catch (_: Exception) { null }
                } ?: failDefault
                Result.failure(Exception(msg))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
