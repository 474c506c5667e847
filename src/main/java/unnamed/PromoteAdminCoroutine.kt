/*
 * Sends a promote-admin request with a role and three permission flags, and reports every outcome
 * as a Result instead of throwing.
 */
package unnamed

suspend fun promoteAdmin(
    repository: ChatRepository,
    userId: Int,
    role: String,
    canPost: Boolean,
    canModerate: Boolean,
    canBan: Boolean
): Result<Any?> {
    val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    val response = try {
        val api = repository.apiService
        api.promoteAdmin(
            token,
            userId,
            role,
            if (canPost) 1 else 0,
            if (canModerate) 1 else 0,
            if (canBan) 1 else 0
        )
    } catch (e: Exception) {
        return Result.failure(e)
    }
    return try {
        // A success needs both an HTTP success and a "success" body status; otherwise the error is
        // the body's message or a default.
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body())
        } else {
            Result.failure(Exception(response.body()?.message ?: "Failed to promote admin"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
