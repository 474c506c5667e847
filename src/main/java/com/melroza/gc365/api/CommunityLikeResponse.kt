/*
 * Holds the outcome of a like request: status, liked state, like count and an optional message.
 */
package com.melroza.gc365.api

data class CommunityLikeResponse(
    val status: String = "",
    val is_liked: Boolean = false,
    val likes_count: Int = 0,
    val message: String? = null
)
