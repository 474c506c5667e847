package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * One viewer of a pulse. last_viewed_at is "yyyy-MM-dd HH:mm:ss" in UTC; view_count is how often
 * this viewer watched it.
 */
data class PulseViewerItem(
    @SerializedName("username") val username: String = "",
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("last_viewed_at") val lastViewedAt: String? = null,
    @SerializedName("view_count") val viewCount: Int = 0
)
