/*
 * Loads one chat's messages as a Result. A chat keyed "ai" or "globalai" by either id comes
 * straight from the repository's local "ai" store. Every other chat needs an auth token and a
 * single upstream key. Its messages are fetched from the API, written to the database under that
 * key, and the fetch time is recorded in the shared companion map.
 */
package unnamed

import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.api.FetchMessagesResponse
import org.json.JSONArray
import org.json.JSONObject

class FetchMessagesCoroutine(
    val channelId: String,
    val conversationId: String?,
    val repository: ChatRepository,
    val since: Long,
    val limit: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Result<FetchMessagesResponse> {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Result<FetchMessagesResponse> {
        // AI chats are served from the local store
        if (channelId.equals("ai", ignoreCase = true)
            || channelId.equals("globalai", ignoreCase = true)
            || conversationId.equals("ai", ignoreCase = true)
            || conversationId.equals("globalai", ignoreCase = true)
        ) {
            return Result.success(FetchMessagesResponse("success", repository.loadMessages("ai")))
        }
        // Runs outside the try, so an exception from the token lookup propagates instead of
        // becoming a failure Result.
        val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        var upstreamKey = "global"
        return try {
            // Example: channel "Team1" with a null conversation gives "Team1", while a "global" id
            // on either side, in any letter case, keeps "global".
            if (!channelId.equals("global", ignoreCase = true) && !conversationId.equals("global", ignoreCase = true)) {
                upstreamKey = conversationId ?: channelId
            }
            val response = repository.apiService.fetchMessages(token, upstreamKey, since, limit)
            if (response.isSuccessful && response.body() != null) {
                val messages = response.body() ?: emptyList()
                val jsonArray = JSONArray()
                messages.forEach { m: ChatMessage ->
                    m.precomputeTime()
                    jsonArray.put(JSONObject(repository.gson.toJson(m)))
                }
                repository.dbHelper.saveMessages(upstreamKey, jsonArray)
                // The stamp key is trimmed and lowercased ("Team1" becomes "team1"), while the
                // database key stays exactly as sent upstream.
                val clean = upstreamKey.trim().lowercase()
                if (clean.isNotEmpty()) {
                    chatCacheTtlStamps[clean] = System.currentTimeMillis()
                }
                Result.success(FetchMessagesResponse("success", messages))
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            // Network and JSON errors from the block above end here as a failure Result rather
            // than being thrown.
            Result.failure(e)
        }
    }

    companion object {
        /** When each chat's messages were last fetched from the server, by lowercased key. */
        @JvmField val chatCacheTtlStamps: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()
    }
}
