package com.melroza.gc365.api

import unnamed.JsonKey

/**
 * A call-related signal message as delivered by the message API.
 */
data class CallSignalItem(
    @field:JsonKey("id") val id: Long = 0,
    @field:JsonKey("call_id") val callId: String = "",
    @field:JsonKey("caller") val caller: String = "",
    @field:JsonKey("recipient") val recipient: String = "",
    @field:JsonKey("type") val type: String = "",
    @field:JsonKey("data") val data: String = "",
    @field:JsonKey("timestamp") val timestamp: Long = 0
)
