/*
 * Helpers that call squad endpoints through the repository's API service and wrap each outcome in
 * a Result. Each request reads the auth token first and returns a "Not authenticated" failure
 * without a network call when it is null. A call counts as a success only with a 2xx response
 * whose body status is "success"; exceptions become failures instead of being thrown.
 * applyVipLimit is separate and only updates the media picker's selection cap and badge.
 */
package unnamed

import com.google.gson.JsonParser
import com.melroza.gc365.api.ActiveGroupCallResponse
import com.melroza.gc365.api.GroupInfoResponse
import com.melroza.gc365.ui.activities.MediaPickerActivity

object SquadCallFetcher {
    suspend fun fetchActiveSquadCall(repo: ChatRepository, groupId: Int): Result<ActiveGroupCallResponse> {
        val token = repo.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repo.apiService.getActiveGroupCall(token, groupId)
            if (response.isSuccessful && response.body()?.status == "success") {
                // The non-null assertion holds because the status check above already proved the
                // body is non-null.
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception(response.body()?.message ?: "Failed to get active squad call"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun fetchGroupInfo(repo: ChatRepository, groupId: Int): Result<GroupInfoResponse> {
        val token = repo.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repo.apiService.getGroupInfo(token, groupId)
            if (response.isSuccessful && response.body()?.status == "success") {
                Result.success(response.body()!!)
            } else {
                // The error message comes from the parsed body's message, then the "message" field
                // of the raw JSON error body, then a fixed default.
                val err = response.body()?.message
                    ?: try {
                        response.errorBody()?.string()?.let { body ->
                            JsonParser.parseString(body).asJsonObject.get("message")?.asString
                        }
                    } catch (e: Exception) { null }
                    ?: "Failed to load squad details"
                Result.failure(Exception(err))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun fetchJoinRequests(repo: ChatRepository, groupId: Int): Result<List<com.melroza.gc365.api.GroupJoinRequest>> {
        val token = repo.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repo.apiService.getGroupJoinRequests(token, groupId)
            if (response.isSuccessful && response.body()?.status == "success") {
                // A successful response with no requests list yields an empty list instead of a
                // failure.
                Result.success(response.body()?.requests ?: emptyList())
            } else {
                Result.failure(Exception("Failed to load join requests"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    suspend fun requestLeaveOtp(repo: ChatRepository, groupId: Int): Result<com.melroza.gc365.api.StandardResponse> {
        val token = repo.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repo.apiService.requestLeaveGroupOtp(token, groupId)
            if (response.isSuccessful && response.body()?.status == "success") {
                Result.success(response.body()!!)
            } else {
                Result.failure(Exception(response.body()?.message ?: "Failed to send verification code"))
            }
        } catch (e: Exception) { Result.failure(e) }
    }

    fun applyVipLimit(activity: MediaPickerActivity, isVip: Boolean, limit: Int) {
        activity.isVip = isVip
        // VIP users get an effectively unbounded cap of 99999; others get the given limit.
        activity.maxBatchSize = if (isVip) 99999 else limit
        // The badge is rebuilt from the current selection size so it reflects the change right
        // away.
        activity.binding.tvSelectedCountBadge.text = activity.formatSelectionLabel(activity.selectedMedia.size)
    }
}
