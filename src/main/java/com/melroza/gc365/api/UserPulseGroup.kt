package com.melroza.gc365.api

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import com.google.gson.annotations.SerializedName

/** Pulses (Stories) grouped by user. */
data class UserPulseGroup(
    @SerializedName("username") val username: String = "",
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("has_unseen") val hasUnseenAlt: Boolean = false,
    @SerializedName("has_unviewed") val hasUnviewedAlt: Boolean = false,
    /** Group-level timestamp, used when no pulse has a usable time. */
    @SerializedName("latest_created_at") val latestCreatedAt: String? = null,
    @SerializedName("pulses") val pulses: List<PulseItem> = emptyList()
) : Serializable {
    /**
     * Either wire key marks the group unseen; the backend may send has_unseen or has_unviewed.
     */
    val hasUnseen: Boolean get() = hasUnseenAlt || hasUnviewedAlt

    /** Epoch ms of the newest pulse. */
    fun getLatestEpochMs(): Long {
        if (pulses.isNotEmpty()) {
            var best: Long? = pulses[0].createdEpochMs
            for (i in 1 until pulses.size) {
                val e = pulses[i].createdEpochMs
                // Assumes every pulse has a non-null createdEpochMs; a null first or later value
                // throws here.
                if (best!! < e!!) best = e
            }
            // A newest time of zero or below counts as unusable and falls through to the group
            // timestamp.
            if (best != null && best > 0L) return best
        }
        // Fall back to the group-level timestamp, then to the current time.
        val raw = latestCreatedAt?.trim().orEmpty()
        if (raw.isNotBlank()) {
            try {
                val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                // The group timestamp carries no zone, so it is read as Asia/Kolkata wall time.
                fmt.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                fmt.parse(raw)?.time?.let { return it }
            } catch (_: Exception) { }
        }
        // With no usable time at all, the group sorts as newest.
        return System.currentTimeMillis()
    }
}
