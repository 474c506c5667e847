/*
 * Uploads a pulse as a multipart request through `repository.apiService.uploadPulse` and returns
 * the outcome as a `Result`. A missing token fails before any request is sent. A non-2xx response,
 * a null body or a status other than "success" becomes a failure whose message comes from
 * `ChatRepository.httpErrorMessage`. Any exception thrown while building or sending the request is
 * caught and returned as a failure.
 */
package unnamed

import com.melroza.gc365.api.PulseUploadResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class PulseUploadAction(
    val repository: ChatRepository,
    val mediaType: String,
    val pulseId: Int,
    val title: String,
    val privacy: Byte,
    val description: String,
    val location: String?,
    val isPublic: Boolean,
    val mediaFile: File
) {
    /**
     * Every text field is sent as text/plain. `pulseId` and `privacy` are sent as decimal strings
     * and `isPublic` as "1" or "0". A null or blank location is passed as null instead of an empty
     * part.
     */
    private fun textBody(value: String): okhttp3.RequestBody = value.toRequestBody("text/plain".toMediaTypeOrNull())

    suspend fun upload(): Result<PulseUploadResponse> {
        val currentToken = repository.getAuthToken()
            ?: return Result.failure(Exception("Not authenticated"))

        return try {
            // The media part is named "media" and keeps the file's own name. Only a `mediaType` of
            // exactly "video" is labelled video/mp4; any other value is labelled image/jpeg.
            val mediaPart = MultipartBody.Part.createFormData(
                "media",
                mediaFile.name,
                mediaFile.asRequestBody(if (mediaType == "video") "video/mp4".toMediaTypeOrNull() else "image/jpeg".toMediaTypeOrNull())
            )

            // The token is sent both as the first argument and as a text part.
            val response = repository.apiService.uploadPulse(
                currentToken,
                textBody(currentToken),
                textBody(mediaType),
                textBody(pulseId.toString()),
                textBody(title),
                textBody(privacy.toString()),
                textBody(description),
                mediaPart,
                if (location.isNullOrBlank()) null else textBody(location),
                textBody(if (isPublic) "1" else "0")
            )

            val body = response.body()
            // All three conditions must hold, so an HTTP 200 whose body reports another status is
            // still treated as a failure.
            if (response.isSuccessful && body != null && body.status == "success") {
                Result.success(body)
            } else {
                Result.failure(Exception(ChatRepository.httpErrorMessage(response, "Upload failed")))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
