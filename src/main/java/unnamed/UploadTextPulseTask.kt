/*
 * Posts a text pulse through the repository's API service and turns the JSON reply into a Result.
 * The auth token is read first, and without one the call fails before any request is made. Success
 * requires a successful HTTP response, a non-null body and a status of "success"; every other
 * outcome becomes a failure whose message comes from the body, or else from httpErrorMessage.
 */
package unnamed

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.PulseUploadResponse

internal class UploadTextPulseTask(val repository: ChatRepository, val text: String, val title: String, val location: String, val visibility: String, val tags: String, category: Int, priority: Int) {
    /**
     * category and priority are narrowed to Byte, so values outside -128..127 wrap. For example,
     * 300 is stored as 44 and sent as 44.
     */
    val category: Byte = category.toByte()
    val priority: Byte = priority.toByte()

    suspend fun run(): Result<PulseUploadResponse> {
        val authToken = repository.getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
        return try {
            val response = repository.apiService.uploadTextPulse(
                "upload_text",
                authToken,
                text,
                title,
                location,
                visibility,
                tags,
                category.toInt(),
                priority.toInt()
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                val status = body.get("status")
                // A missing status field gives null, which leads to the error path.
                if (status?.asString == "success") {
                    val resp = ApiClient.gson.fromJson(body, PulseUploadResponse::class.java)
                    return Result.success(resp)
                }
            }
            // The body's message is preferred; when it is absent, a fallback message is built from
            // the HTTP response.
            val errorMsg = body?.get("message")?.asString
                ?: ChatRepository.httpErrorMessage(response, "Failed to post text pulse")
            Result.failure(Exception(errorMsg))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

}
