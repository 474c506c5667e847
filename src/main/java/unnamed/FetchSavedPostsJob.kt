package unnamed

/**
 * Loads the saved posts for the signed-in user.
 * Fails with "Not authenticated" when no auth token is stored.
 */
suspend fun fetchSavedPosts(repository: ChatRepository, appId: Int): Result<List<com.melroza.gc365.api.CommunityPost>> {
    val authToken = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))

    return try {
        // The 0L argument is passed as is on every call, so each fetch sends the same request.
        val response = repository.apiService.getSavedPosts(authToken, 0L, appId)

        // An HTTP success alone is not enough; the body status must also equal "success".
        if (response.isSuccessful && response.body()?.status == "success") {
            // We wrap the data in a Result.success
            Result.success(response.body()?.posts ?: emptyList())
        } else {
            // Prefers the body's status text, falling back to the HTTP message when the body is
            // missing.
            Result.failure(Exception(response.body()?.status ?: response.message()))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
