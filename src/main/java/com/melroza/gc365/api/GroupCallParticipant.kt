package com.melroza.gc365.api

import unnamed.ic2

/**
 * Missing fields take defaults: video counts as on, and the badge emoji defaults to "crown".
 */
data class GroupCallParticipant(
    @ic2("username") val username: String = "",
    @ic2("full_name") val fullName: String? = null,
    @ic2("profile_pic") val profilePic: String? = null,
    @ic2("is_muted") val isMuted: Boolean = false,
    @ic2("is_video_on") val isVideoOn: Boolean = true,
    @ic2("is_vip") val isVip: Boolean = false,
    @ic2("vip_badge_emoji") val vipBadgeEmoji: String? = "crown"
) {
    /**
     * A null or blank full name falls back to username, e.g. "  " gives username.
     */
    val displayName: String get() = fullName?.takeUnless { it.isBlank() } ?: username
}
