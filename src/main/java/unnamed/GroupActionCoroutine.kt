/*
 * Runs one squad member call through ChatRepository's API service and turns the reply into a
 * Result. Any reply other than HTTP success with a body whose status is "success" becomes a
 * failure. The message comes from the body if it has one, otherwise from httpErrorMessage.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

/**
 * Squad member actions run by the repository: kind 1 removes a member, kind 3 demotes an admin,
 * and the list form adds members. Failures come back as a failed Result with the server's message.
 */
class GroupActionCoroutine private constructor(
    private val kind: Byte,
    private val repository: ChatRepository,
    private val groupId: Int,
    private val username: String?,
    private val usernames: List<String>?
) : suspend (CoroutineScope) -> Result<Any?> {
    constructor(repository: ChatRepository, groupId: Int, username: String, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Byte) :
        this(kind, repository, groupId, username, null)
    constructor(repository: ChatRepository, usernames: ArrayList<String>, groupId: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this((-1).toByte(), repository, groupId, null, usernames)

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        // Without a token no request is made.
        val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = when (kind.toInt()) {
                1 -> repository.apiService.removeGroupMember(token, groupId, username!!)
                3 -> repository.apiService.demoteAdmin(token, groupId, username!!)
                else -> repository.apiService.addGroupMembers(token, groupId, Gson().toJson(usernames))
            }
            val body = response.body()
            if (response.isSuccessful && body != null && body.status == "success") {
                Result.success(body)
            } else {
                Result.failure(Exception(body?.message ?: ChatRepository.httpErrorMessage(response, "Squad action failed")))
            }
        } catch (e: Exception) {
            // Network errors and exceptions thrown while building the request become a failed
            // Result instead of being thrown.
            Result.failure(e)
        }
    }
}
