package com.melroza.gc365.api

/**
 * Get Comments Response
 */
data class CommunityCommentListResponse(
    val status: String = "",
    val comments: List<CommunityComment>? = null,
    val message: String? = null
)
