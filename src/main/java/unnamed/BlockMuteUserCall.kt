/*
 * Sends a block, unblock, mute or unmute request for one user through the session's API service
 * and wraps the outcome in a Result. invoke fails without calling the API when the session has no
 * token; mode then picks the block pair or the mute pair, and block picks the direction.
 */
package unnamed

import com.melroza.gc365.api.ApiService
import com.melroza.gc365.api.StandardResponse
import kotlinx.coroutines.CoroutineScope

class BlockMuteUserCall(
    private val session: ChatRepository,
    private val block: Boolean,
    private val targetUserId: String,
    // 0 selects block/unblock, any other value mute/unmute
    private val mode: Byte
) : suspend (CoroutineScope) -> Result<Any> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any> {
        val token = session.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        val apiService: ApiService = session.apiService

        if (mode == (0).toByte()) {
            return try {
                val response = if (block) apiService.blockUser(token, targetUserId) else apiService.unblockUser(token, targetUserId)
                // Block replies succeed on any non-null body with a successful HTTP status.
                if (response.isSuccessful && response.body() != null)
                    Result.success(response.body()!!)
                else
                    Result.failure(Exception(response.message()))
            } catch (e: Exception) {
                Result.failure(e)
            }

        } else {
            return try {
                val response = if (block) apiService.muteUser(token, targetUserId) else apiService.unmuteUser(token, targetUserId)
                val body: StandardResponse? = response.body()
                // A mute reply also needs its body status to be "success"; otherwise the body's
                // message is used, falling back to the HTTP message when the body or its message
                // is null.
                if (response.isSuccessful && body != null && body.status == "success")
                    Result.success(body)
                else
                    Result.failure(Exception(if (body == null) response.message() else body.message ?: response.message()))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
