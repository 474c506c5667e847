/*
 * Wraps repository calls to the API service in Result values. The three Result-returning functions
 * read the auth token first and fail without any network call when it is absent. HTTP or
 * body-level failures become Result.failure, with a message taken from the body or a fixed
 * fallback. Thrown exceptions are caught and returned as failures. The background mood update
 * instead logs them and returns nothing.
 */
package unnamed

import android.util.Log
import com.melroza.gc365.api.StandardResponse
import com.melroza.gc365.api.UpdateStatusRequest

suspend fun ChatRepository.sendGroupSignal(groupId: String, action: String, payload: String): Result<StandardResponse> {
    val token = getAuthToken()
    if (token == null) {
        val exception = Exception("Not authenticated")
        return Result.failure(exception)
    }
    try {
        val response = apiService.signalGroupCall(token, groupId, action, payload)
        // Success needs both an HTTP success and a body status of "success"; a successful HTTP
        // reply with any other status still fails, using the body's message.
        if (response.isSuccessful && response.body()?.status == "success") {
            return Result.success(response.body()!!)
        } else {
            val message = response.body()?.message ?: "Failed to signal squad call"
            val exception = Exception(message)
            return Result.failure(exception)
        }
    } catch (exception: Exception) {
        return Result.failure(exception)
    }
}

suspend fun ChatRepository.submitAdminSuggestion(name: String, contact: String, suggestion: String): Result<String> {
    val token = getAuthToken()
    if (token == null) {
        val exception = Exception("Authentication required")
        return Result.failure(exception)
    }
    try {
        // The arguments go into differently named request fields: name as type, contact as title
        // and suggestion as description.
        val response = apiService.submitDonorSuggestion(token = token, type = name, title = contact, description = suggestion)
        if (response.isSuccessful) {
            val status = response.body()?.get("status")?.asString
            if (status == "success") {
                val message = response.body()?.get("message")?.asString
                    ?: "Delivered directly to admin on high priority! ??"
                return Result.success(message)
            }
        }
        // Reached both for an HTTP error and for a successful reply whose status is not "success";
        // the body's message is preferred in both cases.
        val message = response.body()?.get("message")?.asString ?: "Failed to submit suggestion"
        val exception = Exception(message)
        return Result.failure(exception)
    } catch (exception: Exception) {
        return Result.failure(exception)
    }
}

suspend fun ChatRepository.updateMoodStatus(mood: String, emoji: String, note: String): Result<StandardResponse> {
    // The mood is stored locally before the server is updated
    saveMood(mood, emoji, note)
    // Because the mood was already saved, a missing token or a failed request still leaves the
    // local mood changed.
    val token = getAuthToken()
    if (token == null) {
        val exception = Exception("Not authenticated")
        return Result.failure(exception)
    }
    try {
        val request = UpdateStatusRequest(mood, emoji, note)
        val response = apiService.updateStatus(token, request)
        if (response.isSuccessful && response.body() != null) {
            return Result.success(response.body()!!)
        }
        // The failure message is the HTTP status message, not a field read from the body.
        val exception = Exception(response.message())
        return Result.failure(exception)
    } catch (exception: Exception) {
        return Result.failure(exception)
    }
}

/**
 * Exceptions from updateMoodStatusSuspend are logged under the "MoodStatusDialog" tag and not
 * rethrown, so the caller gets no failure signal; color is passed as the third argument.
 */
suspend fun ChatRepository.updateMoodStatusInBackground(status: String, emoji: String, color: String) {
    try {
        updateMoodStatusSuspend(status, emoji, color)
    } catch (exception: Exception) {
        Log.e("MoodStatusDialog", "Background update mood status failed", exception)
    }
}
