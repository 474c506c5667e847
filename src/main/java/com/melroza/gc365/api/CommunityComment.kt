/*
 * Models one community comment: its post, author, optional parent comment, text, like count, VIP
 * badge details, and pending and failed flags.
 */
package com.melroza.gc365.api

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class CommunityComment(
    val id: Long = 0,
    val post_id: Long = 0,
    val username: String = "",
    val full_name: String? = null,
    val profile_pic: String? = null,
    val parent_comment_id: Long? = null,
    val comment_text: String = "",
    val likes_count: Int = 0,
    val is_vip: Boolean = false,
    val vip_badge_emoji: String? = null,
    val vip_custom_title: String? = null,
    val created_at: String? = null,
    val isPending: Boolean = false,
    val isFailed: Boolean = false
) {
    // Full name when present and not blank, otherwise the username
    val displayName: String
        get() = if (!full_name.isNullOrBlank()) full_name else username
}
