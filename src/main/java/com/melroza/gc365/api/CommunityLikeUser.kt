package com.melroza.gc365.api

/**
 * Lightweight user representation for "who liked this post" lists.
 */
data class CommunityLikeUser(
    val username: String = "",
    val full_name: String? = null,
    val profile_pic: String? = null,
    val is_vip: Boolean = false,
    val liked_at: String? = null  // stored as string
) {
    /**
     * Blank or whitespace-only full_name falls back to username, which may itself be empty.
     */
    val displayName get() = if (!full_name.isNullOrBlank()) full_name else username
}
