/*
 * Repository helpers for reporting content. One calls the report API with the auth token and turns
 * the JSON reply into a Result. The other forwards its arguments to sendMediaSuspend with a
 * non-null comment.
 */
package unnamed

suspend fun ChatRepository.submitContentReport(contentType: String, contentId: Long, reason: String, comment: String?): Result<String> {
    val token = getAuthToken() ?: return Result.failure(Exception("Not authenticated"))
    return try {
        // postId carries contentId only for "community_post", and pulseId only for "pulse"; any
        // other type sends both as null.
        val response = apiService.reportContent(
            token = token,
            itemType = contentType,
            itemId = contentId,
            postId = if (contentType == "community_post") contentId else null,
            pulseId = if (contentType == "pulse") contentId else null,
            reasonCode = reason,
            comment = comment.orEmpty()
        )
        val body = response.body()
        // Success needs an HTTP success, a body and a status of "success". Otherwise the server's
        // message, if any, becomes the failure text.
        if (response.isSuccessful && body != null && body.get("status")?.asString == "success") {
            Result.success(body.get("message")?.asString ?: "Content reported and hidden from your feed.")
        } else {
            Result.failure(Exception(body?.get("message")?.asString ?: "Failed to report content"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

suspend fun ChatRepository.sendMediaResult(contentType: String, contentId: Long, reason: String, comment: String?): Result<Any?> {
    return sendMediaSuspend(contentType, contentId, reason, comment.orEmpty())
}
