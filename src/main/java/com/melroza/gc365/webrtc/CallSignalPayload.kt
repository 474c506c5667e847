/*
 * Holds one call signal as parsePayload builds it; missing fields take these defaults, and
 * timestamp falls back to construction time only when no value is passed.
 */
package com.melroza.gc365.webrtc

data class CallSignalPayload(
    val type: String,
    val callId: String,
    val caller: String,
    val displayName: String? = null,
    val profilePic: String? = null,
    val isVideo: Boolean = false,
    val sdp: String? = null,
    val candidateSdp: String? = null,
    val candidateSdpMid: String? = null,
    val candidateSdpMLineIndex: Int = 0,
    val durationSeconds: Int = 0,
    val status: String = "completed",
    val timestamp: Long = System.currentTimeMillis()
)
