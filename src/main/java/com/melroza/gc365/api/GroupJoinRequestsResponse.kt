package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of get_group_join_requests. A missing requests key stays null and callers read it as an
 * empty list.
 */
data class GroupJoinRequestsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("requests") val requests: List<GroupJoinRequest>? = null
)
