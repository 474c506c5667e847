/*
 * Gson model of one group call participant, with defaults for fields that are absent.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class GroupCallParticipant(
    @SerializedName("username") val username: String = "",
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("is_muted") val isMuted: Boolean = false,
    @SerializedName("is_video_on") val isVideoOn: Boolean = true,
    @SerializedName("is_vip") val isVip: Boolean = false,
    @SerializedName("vip_badge_emoji") val vipBadgeEmoji: String? = "crown"
) {
    /**
     * Uses fullName unless it is null, empty or whitespace-only; for example, fullName " " with
     * username "u1" gives "u1".
     */
    val displayName: String get() = fullName?.takeUnless { it.isBlank() } ?: username
}
