package com.melroza.gc365.api

import unnamed.JsonKey

/**
 * Both fields default to the current time at construction, so two signals built in the same
 * millisecond share a timestamp, and callId must be supplied.
 */
data class CallSignal(
    @field:JsonKey("call_id") val callId: String,
    @field:JsonKey("caller") val caller: String,
    @field:JsonKey("receiver") val receiver: String,
    @field:JsonKey("type") val type: String,
    @field:JsonKey("call_media") val callMedia: String = "audio",
    @field:JsonKey("sdp") val sdp: String? = null,
    @field:JsonKey("candidate_sdp") val candidateSdp: String? = null,
    @field:JsonKey("candidate_sdp_mid") val candidateSdpMid: String? = null,
    @field:JsonKey("candidate_sdp_mline_index") val candidateSdpMLineIndex: Int = 0,
    @field:JsonKey("timestamp") val timestamp: Long = System.currentTimeMillis()
)
