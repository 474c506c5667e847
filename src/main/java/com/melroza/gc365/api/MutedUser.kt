/*
 * One muted account, mapped from JSON by Gson.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Only mutedUsername is non-null and defaults to an empty string; every other field may be null.
 */
data class MutedUser(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("muted_username") val mutedUsername: String = "",
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("created_at") val createdAt: String? = null
)
