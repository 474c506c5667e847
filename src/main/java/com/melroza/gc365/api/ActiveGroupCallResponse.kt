package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of get_active_group_call. active_call is null when the group has no call running.
 */
data class ActiveGroupCallResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("active_call") val activeCall: ActiveGroupCallInfo? = null
)
