package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * One user the current user has blocked. The username is the only non-null field, defaulting to
 * empty; a blank full name is shown as the username.
 */
data class BlockedUser(
    @SerializedName("blocked_username") val blockedUsername: String = "",
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null
)
