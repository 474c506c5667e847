/*
 * Holds one call signaling message between a caller and a receiver, mapped to JSON through Gson
 * field names, with optional session description and candidate data and a timestamp taken when the
 * object is built.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * The candidate line index defaults to 0, so a zero index alone does not show that a candidate is
 * present; check candidateSdp for null instead.
 */
data class CallSignal(
    @field:SerializedName("call_id") val callId: String,
    @field:SerializedName("caller") val caller: String,
    @field:SerializedName("receiver") val receiver: String,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("call_media") val callMedia: String = "audio",
    @field:SerializedName("sdp") val sdp: String? = null,
    @field:SerializedName("candidate_sdp") val candidateSdp: String? = null,
    @field:SerializedName("candidate_sdp_mid") val candidateSdpMid: String? = null,
    @field:SerializedName("candidate_sdp_mline_index") val candidateSdpMLineIndex: Int = 0,
    @field:SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis()
)
