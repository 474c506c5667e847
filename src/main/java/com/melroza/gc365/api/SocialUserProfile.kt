/*
 * Holds one social user's profile, with a default for every field so any may be omitted; only the
 * counts and follow flag can change after construction.
 */
package com.melroza.gc365.api

data class SocialUserProfile(
    val username: String = "",
    val full_name: String? = null,
    val profile_pic: String? = null,
    val bio: String? = null,
    val country: String? = null,
    val country_code: String? = null,
    val is_vip: Boolean = false,
    val vip_badge_emoji: String? = null,
    val vip_custom_title: String? = null,
    val vip_theme: String? = null,
    var posts_count: Int = 0,
    var followers_count: Int = 0,
    var following_count: Int = 0,
    var is_following: Boolean = false
) {
    // Falls back to the username when no full name is set.
    fun getDisplayName(): String {
        // A whitespace-only full name such as "  " counts as blank, so the username is shown
        // instead.
        return if (!full_name.isNullOrBlank()) full_name else username
    }
}
