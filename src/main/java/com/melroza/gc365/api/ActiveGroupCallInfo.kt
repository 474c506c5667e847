package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * The call running in a group; a participants_count of 0 or less hides the live-call banner.
 */
data class ActiveGroupCallInfo(
    @SerializedName("call_id") val callId: String? = null,
    @SerializedName("call_type") val callType: String? = null,
    @SerializedName("participants_count") val participantsCount: Int = 0
)
