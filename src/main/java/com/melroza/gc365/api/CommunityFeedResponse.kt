/*
 * Holds a list of feed posts, which may be null, plus a has_more flag and an optional message.
 */
package com.melroza.gc365.api

data class CommunityFeedResponse(
    val status: String = "",
    val posts: List<CommunityPost>? = null,
    val has_more: Boolean = false,
    val message: String? = null
)
