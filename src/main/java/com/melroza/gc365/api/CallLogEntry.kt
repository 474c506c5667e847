package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Represents one call record in the call log (incoming, outgoing, or missed).
 *
 * Media: AUDIO or VIDEO
 * Direction: OUTGOING, INCOMING, or MISSED
 */
data class CallLogEntry(
    @field:SerializedName("id") val id: Long = System.currentTimeMillis(),
    @field:SerializedName("target_username") val targetUsername: String,     // The other party's username
    @field:SerializedName("display_name") val displayName: String? = null,   // Display name of other party
    @field:SerializedName("profile_pic") val profilePic: String? = null,
    @field:SerializedName("call_type") val callType: String = "audio",      // "audio" or "video"
    @field:SerializedName("direction") val direction: String = "outgoing",   // "outgoing", "incoming", or "missed"
    @field:SerializedName("status") val status: String = "completed",        // "completed", "missed", "declined", "canceled"
    @field:SerializedName("duration_seconds") val durationSeconds: Int = 0,
    @field:SerializedName("timestamp") val timestamp: Long = System.currentTimeMillis(),
    @field:SerializedName("time_display") var timeDisplay: String = ""
) {
    /**
     * Whether this call with its direction/status qualifies as a missed call.
     */
    fun isMissed(): Boolean =
        direction == DIR_MISSED || status == STATUS_MISSED || status == STATUS_DECLINED

    /**
     * Compared without case, so "VIDEO" or "Video" also counts as video; every other value,
     * including an empty string, is treated as audio.
     */
    fun isVideo(): Boolean = callType.equals(TYPE_VIDEO, ignoreCase = true)

    /**
     * These constants hold the same strings the constructor defaults use, so a default entry is an
     * audio, outgoing, completed call.
     */
    companion object {
        const val TYPE_AUDIO = "audio"
        const val TYPE_VIDEO = "video"

        const val DIR_OUTGOING = "outgoing"
        const val DIR_INCOMING = "incoming"
        // "missed" is valid both as a direction and as a status, and isMissed accepts either one,
        // so an entry with only one of them set still counts.
        const val DIR_MISSED = "missed"

        const val STATUS_COMPLETED = "completed"
        const val STATUS_MISSED = "missed"
        const val STATUS_DECLINED = "declined"
        const val STATUS_CANCELED = "canceled"
    }
}
