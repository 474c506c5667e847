/*
 * Wraps chat server endpoints in suspend functions that each take the repository and a chat key
 * and return a Kotlin Result instead of throwing. Each reads the auth token first; without one,
 * every call but clearChat fails with "Not authenticated". Side effects sit around the request:
 * clearChat deletes local conversations before contacting the server, deleteAccount clears the
 * session only after a success status, and fetchUserProfile writes to and falls back on
 * UserProfileCache.
 */
package unnamed

import com.melroza.gc365.api.StandardResponse

suspend fun clearChat(repository: ChatRepository, chatKey: String): Result<StandardResponse> {
    val db = repository.dbHelper
    // Both AI aliases match case-insensitively and collapse to "ai" for the server; e.g.
    // "GlobalAI" gives isAi true and targetKey "ai", while "team1" passes through unchanged.
    val isAi = chatKey.equals("ai", ignoreCase = true) || chatKey.equals("globalai", ignoreCase = true)
    val targetKey = if (isAi) "ai" else chatKey
    
    // Clear locally
    db.deleteConversation(chatKey)
    // For AI chats every alias is wiped, so "GlobalAI" removes the rows for "GlobalAI", "ai" and
    // "globalai".
    if (isAi) {
        db.deleteConversation("ai")
        db.deleteConversation("globalai")
    }
    
    // The local deletion has already happened, so a missing token still counts as success here.
    val token = repository.getAuthToken() ?: return Result.success(StandardResponse(status = "success", message = "Chat cleared locally"))
    return try {
        val response = repository.apiService.clearChat(token, targetKey, targetKey)
        if (response.isSuccessful && response.body() != null) {
            Result.success(response.body()!!)
        } else {
            Result.failure(Exception(response.message()))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun deleteAccount(repository: ChatRepository, chatKey: String): Result<Boolean> {
    val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
        val response = repository.apiService.deleteAccount(token, chatKey)
        // Success needs an HTTP success and a body status of "success"; only then is the session
        // cleared.
        if (response.isSuccessful && response.body()?.status == "success") {
            repository.clearSession()
            Result.success(true)
        } else {
            Result.failure(Exception(response.body()?.message ?: "Failed to delete account: HTTP ${response.code()}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun fetchHighlights(repository: ChatRepository, chatKey: String): Result<List<com.melroza.gc365.api.PulseHighlightItem>> {
    val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
        val response = repository.apiService.getUserHighlights(token, chatKey)
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!.highlights)
        } else {
            // An error response or non-success status yields an empty list, not a failure; only
            // thrown exceptions fail.
            Result.success(emptyList())
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun fetchUserProfile(repository: ChatRepository, chatKey: String): Result<com.melroza.gc365.api.UserProfileResponse> {
    val context = repository.context
    val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
        val response = repository.apiService.getUserProfile(token, chatKey)
        if (response.isSuccessful && response.body() != null) {
            // Caching each fresh profile lets the fallback branches below serve it later.
            UserProfileCache.cacheUserProfile(context, chatKey, response.body()!!)
            Result.success(response.body()!!)
        } else {
            // On an error response, and likewise on an exception, a cached profile is returned as
            // success, so callers see no failure.
            val cached = UserProfileCache.getCachedUserProfile(context, chatKey)
            if (cached != null) Result.success(cached)
            else Result.failure(Exception(response.message()))
        }
    } catch (e: Exception) {
        val cached = UserProfileCache.getCachedUserProfile(context, chatKey)
        if (cached != null) Result.success(cached)
        else Result.failure(e)
    }
}

suspend fun fetchPulses(repository: ChatRepository, chatKey: String): Result<List<com.melroza.gc365.api.PulseItem>> {
    val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
        val response = repository.apiService.getUserPulses(token, chatKey)
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!.pulses)
        } else {
            Result.failure(Exception(response.body()?.message ?: "Failed to load pulses"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun leaveSquadCall(repository: ChatRepository, chatKey: String): Result<StandardResponse> {
    val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
        val response = repository.apiService.leaveGroupCall(token, chatKey)
        if (response.isSuccessful && response.body()?.status == "success") {
            Result.success(response.body()!!)
        } else {
            Result.failure(Exception(response.body()?.message ?: "Failed to leave squad call"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
