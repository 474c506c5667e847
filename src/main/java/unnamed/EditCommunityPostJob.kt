/*
 * Sends edited text for a community post to the server, returning the raw API response.
 */
package unnamed

import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.CommunityPost

class EditCommunityPostJob(
    private val mode: Byte,
    private val authToken: String,
    private val post: CommunityPost,
    private val content: String
) {
    suspend fun invoke(): Any? = ApiClient.service.editCommunityPost(authToken, post.id, content)
}
