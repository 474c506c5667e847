/*
 * Implements a suspend function of a coroutine scope that branches on a byte case code and runs
 * one of seven message or pulse operations, each reported as a Result. Network cases get an auth
 * token first and stop early with a "Not authenticated" failure when there is none. Most cases
 * wrap the API call so that an exception becomes Result.failure. Case 3 is the only one that
 * changes the local database and deletes files before it contacts the server. The default case
 * either deletes only locally or deletes locally after the server accepts the unsend.
 */
package unnamed

import android.content.ContentValues
import com.melroza.gc365.api.StandardResponse
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Runs one message or pulse action against the repository, chosen by [caseIndex]:
 * 0 delete pulse, 1 load read receipts, 2 load pulse viewers, 3 mark a view-once message as opened,
 * 4 record a pulse view, 5 toggle a community save, anything else unsends a message.
 */
class MessageActionCoroutine(
    val repository: ChatRepository, val messageId: Long, val caseIndex: Byte) : suspend (CoroutineScope) -> Result<Any?> {

    /**
     * This constructor takes its arguments in the opposite order and fixes case 6, which falls
     * through to the else branch, so it always builds an unsend action.
     */
    constructor(messageId: Long, repository: ChatRepository) : this(repository, messageId, 6)

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        when (caseIndex.toInt()) {
            0 -> {
                val token = this.repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
                return try {
                    val response = this.repository.apiService.deletePulse(token, this.messageId)
                    // Success carries only the HTTP success flag, so a non-2xx reply yields
                    // Result.success(false), not a failure.
                    Result.success(response.isSuccessful)
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            1 -> {
                val token = this.repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
                return try {
                    val response = this.repository.apiService.getMessageReadReceipts(token, this.messageId)
                    // The call succeeds only when the code is 2xx and the body status is
                    // "success". Otherwise the failure message is the body's status when there is
                    // one, so a body with status "error" fails with the message "error".
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val body = response.body()!!
                        return Result.success(body)
                    }
                    Result.failure(Exception(response.body()?.status ?: "Failed to load message info"))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            2 -> {
                val token = this.repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
                try {
                    val response = this.repository.apiService.getPulseViewers(token, this.messageId)
                    // Unlike case 1, the body's status field is not checked: any non-null body on
                    // a 2xx response counts as success, and the error text comes from the
                    // repository's helper.
                    if (!response.isSuccessful || response.body() == null) {
                        val error = ChatRepository.httpErrorMessage(response, "Failed to load pulse viewers")
                        return Result.failure(Exception(error))
                    }
                    val body = response.body()!!
                    return Result.success(body)
                } catch (e: Exception) {
                    return Result.failure(e)
                }
            }
            3 -> {
                val localDb = this.repository.dbHelper
                val context = localDb.context
                // Ids of zero or below skip the local cleanup but still reach the server call
                // below.
                if (this.messageId > 0) {
                    try {
                        val db = localDb.writableDatabase
                        // The stored paths are read before the row blanks them, so the files can
                        // still be removed after the update.
                        val cursor = db.rawQuery("SELECT raw_json, image_path, file_path FROM messages WHERE id = ?", arrayOf(this.messageId.toString()))
                        var rawJsonUpdated: String? = null
                        var imagePathToDelete: String? = null
                        var filePathToDelete: String? = null
                        var videoPathToDelete: String? = null
                        // use closes the cursor even when JSON parsing throws inside the block.
                        cursor.use {
                            if (it.moveToFirst()) {
                                val rawJson = it.getString(0)
                                imagePathToDelete = it.getString(1)
                                filePathToDelete = it.getString(2)
                                // A null or blank raw_json leaves rawJsonUpdated null, so only the
                                // columns are updated and no video path is collected.
                                if (rawJson != null && !rawJson.isBlank()) {
                                    val json = JSONObject(rawJson)
                                    json.put("is_viewed", 1)
                                    json.put("image_path", "")
                                    json.put("file_path", "")
                                    // The video path is read only from the JSON, because no column
                                    // for it is queried, so it must be captured before being
                                    // cleared; the null fallback keeps an absent key out of the
                                    // delete list.
                                    videoPathToDelete = json.optString("video_path", null)
                                    json.put("video_path", "")
                                    rawJsonUpdated = json.toString()
                                }
                            }
                        }
                        // The update runs even when no row was found; it then matches nothing.
                        val cv = ContentValues()
                        cv.put("is_viewed", 1)
                        cv.put("image_path", "")
                        cv.put("file_path", "")
                        if (rawJsonUpdated != null) {
                            cv.put("raw_json", rawJsonUpdated)
                        }
                        db.update("messages", cv, "id = ?", arrayOf(this.messageId.toString()))
                        // Each deletion is tried on its own, so one failure does not stop the
                        // others; listOfNotNull drops paths that were never set.
                        listOfNotNull(imagePathToDelete, filePathToDelete, videoPathToDelete).forEach { path -> try { java.io.File(path).delete() } catch (_: Exception) { } }
                        EphemeralFileCache.deleteEphemeral(context, this.messageId)
                    } catch (e: Exception) {
                        // A local error is only logged, and execution continues to the server
                        // notification.
                        android.util.Log.e("LocalChatDB", "markViewOnceOpened error: " + e.message)
                    }
                }
                val token = this.repository.getAuthToken()
                // A missing or blank token silently skips the server call.
                if (token != null && !token.isBlank()) {
                    try {
                        this.repository.apiService.markViewOnceOpened(token, this.messageId)
                    } catch (e: Exception) {
                        // a failed server update does not fail the action
                    }
                }
                // Reaching this line always yields success(true), whether or not the local and
                // server steps worked.
                return Result.success(true)
            }
            4 -> {
                val token = this.repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
                return try {
                    val response = this.repository.apiService.recordPulseView(token, this.messageId)
                    // As in case 0, a non-2xx reply still counts as a successful Result holding
                    // false.
                    Result.success(response.isSuccessful)
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            5 -> {
                val token = this.repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
                return try {
                    val response = this.repository.apiService.toggleCommunitySave(token, this.messageId)
                    if (response.isSuccessful && response.body() != null) {
                        val body = response.body()!!
                        return Result.success(body)
                    }
                    // The failure uses the HTTP status message from response.message(), not any
                    // text from the body.
                    Result.failure(Exception(response.message()))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            else -> {
                val localDb = this.repository.dbHelper
                // messages with ids this large are only removed locally
                if (this.messageId > 1000000000000L) {
                    // This path needs no token and reports success with a response built here
                    // rather than one from the server.
                    localDb.deleteMessage(this.messageId)
                    return Result.success(StandardResponse("success", "Message deleted"))
                }
                val token = this.repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
                return try {
                    val response = this.repository.apiService.unsendMessage(token, this.messageId)
                    if (response.isSuccessful && response.body() != null) {
                        // The local copy is removed only after the server accepts the unsend, so a
                        // failed request leaves it in place.
                        localDb.deleteMessage(this.messageId)
                        val body = response.body()!!
                        return Result.success(body)
                    }
                    Result.failure(Exception(response.message()))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
        }
    }
}
