/*
 * One user in a followers or following list; both follow flags are var, so rows can change in
 * place.
 */
package com.melroza.gc365.api

/** Một item trong danh sách followers / following */
data class FollowUserItem(
    val username:        String  = "",
    val full_name:       String? = null,
    val profile_pic:     String? = null,
    val is_vip:          Boolean = false,
    val vip_badge_emoji:   String? = null,
    val vip_custom_title:  String? = null,
    var is_following_back: Boolean = false,
    var is_following:      Boolean = false
) {
    /**
     * Null or blank full_name falls back to username.
     */
    val displayName get() = if (!full_name.isNullOrBlank()) full_name else username
}
