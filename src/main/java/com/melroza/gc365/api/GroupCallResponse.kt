package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of start_group_call and join_group_call. A missing call_id or participants list stays
 * null, and callers treat a null list as empty.
 */
data class GroupCallResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("call_id") val callId: String? = null,
    @SerializedName("participants") val participants: List<GroupCallParticipant>? = null
)
