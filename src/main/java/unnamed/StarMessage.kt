/*
 * Stars or unstars a message, choosing local storage or the server by the size of its ID. IDs
 * above the threshold are updated only in the local messages table, in the is_starred column and,
 * when present, inside the stored raw_json, and succeed without a network call; smaller IDs go
 * only to the server's star or unstar endpoint.
 */
package unnamed

import android.content.ContentValues
import com.melroza.gc365.api.StandardResponse
import org.json.JSONObject

suspend fun starMessage(
  messageId: Long,
  repository: ChatRepository,
  isStarred: Boolean
): Result<StandardResponse> {
  val starredInt = if (isStarred) 1 else 0

  // Update local DB
  if (messageId > 1000000000000L) { // Large IDs are handled only in the local DB
    try {
      val db = repository.dbHelper.writableDatabase

      // Patching the stored JSON keeps it in step with the column; e.g. starring turns
      // {"text":"hi"} into one that also has "is_starred":1. Missing or blank JSON leaves newJson
      // null, so only the column changes.
      var newJson: String? = null
      val cursor = db.rawQuery(
        "SELECT raw_json FROM messages WHERE id = ?",
        arrayOf(messageId.toString())
      )
      cursor.use { c ->
        if (c.moveToFirst()) {
          val originalJson = c.getString(0)
          if (originalJson != null && !originalJson.isBlank()) {
            val obj = JSONObject(originalJson)
            obj.put("is_starred", starredInt)
            newJson = obj.toString()
          }
        }
      }

      val values = ContentValues()
      values.put("is_starred", starredInt)
      if (newJson != null) {
        values.put("raw_json", newJson)
      }

      db.update("messages", values, "id = ?", arrayOf(messageId.toString()))
    } catch (e: Exception) {
      // Local errors are logged and swallowed, so the call still returns success below.
      android.util.Log.e("LocalChatDB", "updateMessageStar error: " + e.message)
    }
  }

  val action = if (isStarred) "Starred" else "Unstarred"

  if (messageId > 1000000000000L) {
    // Just a local-only change
    return Result.success(StandardResponse(status = "success", message = action))
  } else {
    val token = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
      val response = if (isStarred) {
        repository.apiService.starMessage(
          token,
          messageId
        )
      } else {
        repository.apiService.unstarMessage(
          token,
          messageId
        )
      }
      if (response.isSuccessful && response.body() != null) {
        Result.success(response.body()!!)
      } else {
        Result.failure(Exception(response.message()))
      }
    } catch (e: Exception) {
      Result.failure(e)
    }
  }
}
