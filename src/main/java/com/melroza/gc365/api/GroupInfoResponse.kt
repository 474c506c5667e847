package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of get_group_info. group and members fill GroupDetailsDialogFragment's groupDetails and
 * members; like CreateGroupResponse, the group may also arrive under "squad".
 */
data class GroupInfoResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName(value = "group", alternate = ["squad"]) val group: GroupDetails? = null,
    @SerializedName("members") val members: List<GroupMember>? = null
)
