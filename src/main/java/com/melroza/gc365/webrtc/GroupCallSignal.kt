/*
 * Bundles one call signaling message; fields it leaves out default to null, index 0, unmuted and
 * video on.
 */
package com.melroza.gc365.webrtc

data class GroupCallSignal(
    val type: String,
    val callId: String,
    val sdp: String? = null,
    val candidateSdp: String? = null,
    val candidateSdpMid: String? = null,
    val candidateSdpMLineIndex: Int = 0,
    val isMuted: Boolean = false,
    val isVideoOn: Boolean = true
)
