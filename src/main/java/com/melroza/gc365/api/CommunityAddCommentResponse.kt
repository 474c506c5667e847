/*
 * Carries the reply to adding a community comment; comment_id stays null if the JSON lacks it.
 */
package com.melroza.gc365.api

data class CommunityAddCommentResponse(
    val status: String = "",
    val comment_id: Long? = null,
    val message: String? = null
)
