package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * A group's own settings. join_mode is "open" or an approval mode; a missing invite_code leaves
 * the share link without a code.
 */
data class GroupDetails(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("join_mode") val joinMode: String? = null,
    @SerializedName("invite_code") val inviteCode: String? = null,
    @SerializedName(value = "avatar_url", alternate = ["profile_pic", "avatar"]) val avatarUrl: String? = null
)
