package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * A call-related signal message as delivered by the message API.
 */
data class CallSignalItem(
    @field:SerializedName("id") val id: Long = 0,
    @field:SerializedName("call_id") val callId: String = "",
    @field:SerializedName("caller") val caller: String = "",
    @field:SerializedName("recipient") val recipient: String = "",
    @field:SerializedName("type") val type: String = "",
    @field:SerializedName("data") val data: String = "",
    @field:SerializedName("timestamp") val timestamp: Long = 0
)
