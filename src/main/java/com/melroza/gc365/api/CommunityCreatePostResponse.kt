/*
 * Holds the result of creating a post: status, optional post id, moderation status, message, error
 * code and retry delay in seconds.
 */
package com.melroza.gc365.api

data class CommunityCreatePostResponse(
    val status: String = "",
    val post_id: Long? = null,
    val moderation_status: String? = null,
    val message: String? = null,
    val error_code: String? = null,
    val retry_after_seconds: Long? = null
)
