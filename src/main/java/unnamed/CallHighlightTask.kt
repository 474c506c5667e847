/*
 * Runs one of five server actions chosen by callType and wraps the outcome in a Result: 0 saves a
 * pulse highlight, 1 edits a message, 2 fetches call signals, 3 sends a reaction, and any other
 * value unhides a post. Each branch other than 3 needs an auth token from repo first and returns a
 * failure without it. Ids above 1000000000000 in the edit and reaction branches never reach the
 * server.
 */
package unnamed

import com.melroza.gc365.api.EditMessageRequest
import com.melroza.gc365.api.StandardResponse

suspend fun callHighlightTask(
    callType: Byte,
    repo: ChatRepository,
    id: Long,
    username: String,
    content: String
): Result<Any?> = when (callType) {
    // The `return` inside this expression body exits the whole function with the failure.
    0.toByte() -> {
        val token = repo.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        try {
            val response = repo.apiService.addPulseHighlight(token, id, content)
            val body = response.body()
            // Success needs all three: an HTTP success code, a body, and a status of exactly
            // "success"; otherwise the body's message or a fixed text is used.
            if (response.isSuccessful && body != null && body.status == "success") {
                Result.success(body)
            } else {
                Result.failure(Exception(body?.message ?: "Failed to save highlight"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    1.toByte() -> {
        val token = repo.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        // Ids in this range are handled locally without a server call
        if (id > 1000000000000L) {
            try {
                // An error from the local write is swallowed, so the edit is still reported as
                // successful.
                repo.dbHelper.updateEditedMessage(id, content)
            } catch (ignored: Exception) {
            }
            Result.success(StandardResponse("success", "Message edited"))
        } else {
            try {
                val response = repo.apiService.editMessage(token, EditMessageRequest(id, content))
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    // Any status other than "error" in any letter case counts as accepted, and
                    // only then is the local copy updated.
                    if (body.status.equals("error", ignoreCase = true)) {
                        Result.failure(Exception(body.message ?: "Failed to edit message"))
                    } else {
                        repo.dbHelper.updateEditedMessage(id, content)
                        Result.success(body)
                    }
                } else {
                    // Here the failure text is the HTTP status message, not a message from the
                    // body.
                    Result.failure(Exception(response.message()))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    2.toByte() -> {
        val token = repo.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        try {
            val response = repo.apiService.getCallSignals(token, username, id)
            if (response.isSuccessful && response.body() != null) {
                Result.success(response.body()!!.signals)
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    3.toByte() -> {
        // Ids in this range are handled locally without a server call
        if (id > 1000000000000L) {
            // No token is read on this path, so id 1000000000001 succeeds even when not
            // authenticated.
            Result.success(StandardResponse("success", "Reaction updated"))
        } else {
            val token =
                repo.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
            try {
                val response = repo.apiService.sendReaction(token, id, content)
                if (response.isSuccessful && response.body() != null) {
                    Result.success(response.body())
                } else {
                    Result.failure(Exception(response.message()))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    else -> {
        val token = repo.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        try {
            val response = repo.apiService.unhidePost(token, username, id)
            // A finished call always yields a success holding a Boolean, false on HTTP failure or
            // any status other than "success"; only a thrown exception gives a failure.
            Result.success(response.isSuccessful && response.body()?.get("status")?.asString == "success")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
