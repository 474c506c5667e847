/*
 * A reply wrapping one CommunityPost, or null, with a status and an optional message.
 */
package com.melroza.gc365.api

data class CommunitySinglePostResponse(
    val status: String = "",
    val post: CommunityPost? = null,
    val message: String? = null
)
