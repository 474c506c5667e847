package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A Pulse status item.
 * - pulse_type: "media" or "text"
 * - media_type: "image" by default, "text" for text pulses
 */
data class PulseItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("user_id") val userId: Long? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("pulse_type") val pulseType: String = "media",  // "media" or "text"
    @SerializedName("media_url") val mediaUrl: String? = null,
    @SerializedName("media_type") val mediaType: String = "image",
    @SerializedName("duration_sec") val durationSecAlt: Int = 5,
    @SerializedName("duration_seconds") val durationSecondsAlt: Int = 5,
    @SerializedName("quality") val quality: String? = "720p",
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("text_content") val textContent: String? = null,
    @SerializedName("bg_color") val bgColor: String? = null,
    @SerializedName("font_style") val fontStyle: String? = null,
    @SerializedName("font_color") val fontColor: String? = null,
    @SerializedName("bg_music_id") val bgMusicId: String? = null,
    @SerializedName("bg_music_name") val bgMusicName: String? = null,
    @SerializedName("bg_music_artist") val bgMusicArtist: String? = null,
    @SerializedName("bg_music_url") val bgMusicUrl: String? = null,
    @SerializedName("is_muted") val isMuted: Boolean = false,
    @SerializedName("is_flagged") val isFlagged: Boolean = false,
    @SerializedName("report_count") val reportCount: Int = 0,
    @SerializedName("moderation_status") val moderationStatus: String? = "active",
    @SerializedName("warning_message") val warningMessage: String? = null,
    var isTemporarilyUnshielded: Boolean = false,
    @SerializedName("expires_at") val expiresAt: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    // ── View tracking fields ──
    @SerializedName("view_count") var viewCount: Int = 0,
    @SerializedName("is_viewed") var isViewed: Boolean = false,
    // ── Local-only state, not read from JSON ──
    var isPending: Boolean = false,
    var isFailed: Boolean = false
) : Serializable {

    /** Returns the creation time in epoch milliseconds. */
    val createdEpochMs: Long get() {

        // 1. Try to read a 10-digit unix seconds timestamp from the media_url file name (e.g. "user_1234567890_uniqueid.png")
        val uploadedTsStr = mediaUrl?.let {
            // Exactly ten digits between underscores is required, so longer numeric runs or names
            // without surrounding underscores fall through to created_at.
            Regex("_(\\d{10})_").find(it)?.groupValues?.get(1)
        }
        if (uploadedTsStr != null) {
            val ts = uploadedTsStr.toLongOrNull()
            // Values at or below 1000000000 are rejected; for example "_1700000000_" yields
            // 1700000000000 ms, while "_0000000001_" falls back.
            if (ts != null && ts > 1000000000L) {
                return ts * 1000L
            }
        }

        // 2. Fall back to parsing created_at, first as Asia/Kolkata time, then as UTC
        val cleanStr = createdAt?.trim().orEmpty()
        if (!cleanStr.isBlank()) {
            try {
                // A new formatter is built on each call because SimpleDateFormat is not
                // thread-safe.
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                sdf.timeZone = java.util.TimeZone.getTimeZone("Asia/Kolkata")
                // The Kolkata parse is tried first and, with lenient parsing, usually succeeds, so
                // the UTC attempt only runs when this one throws or returns null.
                sdf.parse(cleanStr)?.time?.let { return it }
            } catch (e: Exception) { }
            try {
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
                sdf.parse(cleanStr)?.time?.let { return it }
            } catch (e: Exception) { }
        }
        // Missing or unparseable timestamps yield the current time, so such items appear as just
        // created.
        return System.currentTimeMillis()
    }

    // Either field marking "text" is enough, so a text media_type overrides pulse_type "media".
    val isTextPulse: Boolean get() = pulseType == "text" || mediaType == "text"
    // A non-default duration_sec wins; otherwise duration_seconds is used, so an explicit
    // duration_sec of 5 defers to duration_seconds.
    val durationSec: Int get() = if (durationSecAlt != 5) durationSecAlt else durationSecondsAlt

    /**
     * True when the pulse is flagged, reported 5 times or more, or has moderation status "flagged",
     * unless it has been temporarily unshielded.
     */
    val isContentShielded: Boolean
        get() = !isTemporarilyUnshielded && (isFlagged || reportCount >= 5 || moderationStatus == "flagged")
}
