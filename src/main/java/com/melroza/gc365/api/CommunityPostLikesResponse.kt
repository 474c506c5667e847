/*
 * Carries one post's likes: status, total count, liking users and an optional message.
 */
package com.melroza.gc365.api

data class CommunityPostLikesResponse(
    val status: String = "",
    val post_id: Long = 0,
    val likes_count: Int = 0,
    val likes: List<CommunityLikeUser>? = null,
    val message: String? = null
)
