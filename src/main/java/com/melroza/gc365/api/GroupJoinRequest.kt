package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * One pending request to join a group. id is the request_id sent back by
 * review_group_join_request; a blank full name is shown as the username.
 */
data class GroupJoinRequest(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("username") val username: String = "",
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null
)
