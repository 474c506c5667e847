/*
 * Models one chat message and derives its display and state from the raw fields: server flags go
 * through isTruthy, upload state is read from sendStatus, and times come from three private
 * parsers. rawDate, precomputeTime, remainingCapsuleSeconds and canBeEdited all rest on
 * parseServerDate, parseUnlockTime and parseLocal, with LOCAL_ID_MIN deciding whether a bare
 * number means seconds or milliseconds. Derived values are recomputed on each read from the
 * current fields and the clock; only precomputeTime and the isMessagePinned setter write back into
 * the object.
 */
package com.melroza.gc365.api

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One chat message, as the server sends it and as the local database stores it (the raw_json
 * column holds this object serialized by Gson, so the JSON names below are also the stored keys).
 * The sender's username travels as "username". Flags the server may send as 1, "1" or true are
 * typed Any? and read through isTruthy; is_read and is_hd are compared with 1, so they are Int.
 * The fields without @SerializedName are local state and keep their Kotlin names in the stored
 * JSON; sendStatus in particular is the "sendStatus" key that LocalChatDatabase reads and writes.
 */
data class ChatMessage(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("username") val sender: String? = null,
    @SerializedName("full_name") val senderFullName: String? = null,
    @SerializedName("recipient") val recipient: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("time") var time: String? = null,
    @SerializedName("formatted_time") var formattedTime: String? = null,
    var displayTime: String = "",
    @SerializedName("msg_date") val date: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("status") val status: String? = null,
    var sendStatus: String? = null,
    @SerializedName("is_sent") val isSent: Int? = null,
    @SerializedName("is_read") var isRead: Int = 0,
    @SerializedName("is_deleted") val isDeleted: Any? = null,
    @SerializedName("is_edited") val isEdited: Any? = null,
    @SerializedName("is_forwarded") val isForwarded: Any? = null,
    @SerializedName("is_pinned") var isPinned: Any? = null,
    @SerializedName("is_starred") val isStarred: Any? = null,
    @SerializedName("is_viewed") val isViewed: Any? = null,
    @SerializedName("is_view_once") val isViewOnce: Any? = null,
    @SerializedName("destruct_mode") val destructMode: String? = null,
    @SerializedName("is_vip") val isVip: Any? = null,
    @SerializedName("vip_theme") val vipTheme: String? = null,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("local_uri") var localUri: String? = null,
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("video_path") val videoPath: String? = null,
    @SerializedName("audio_path") val audioPath: String? = null,
    @SerializedName("file_path") val filePath: String? = null,
    @SerializedName("file_name") val fileName: String? = null,
    @SerializedName("file_size") val fileSize: String? = null,
    @SerializedName("thumbnail_path") val thumbnailPath: String? = null,
    @SerializedName("video_thumbnail") val videoThumbnail: String? = null,
    @SerializedName("video_duration") val videoDuration: String? = null,
    @SerializedName("media_width") val mediaWidth: Int? = null,
    @SerializedName("media_height") val mediaHeight: Int? = null,
    @SerializedName("blurhash") val blurhash: String? = null,
    @SerializedName("is_hd") var isHd: Int? = null,
    @SerializedName("voice_duration_ms") val voiceDurationMs: Long? = null,
    @SerializedName("waveform_peaks") val waveformPeaks: List<Float>? = null,
    @SerializedName("reply_to_sender") val replyToSender: String? = null,
    @SerializedName("reply_to_text") val replyToText: String? = null,
    // Array of {"emoji": ..., "count": ...} objects.
    @SerializedName("reactions") val reactions: JsonArray? = null,
    // "yyyy-MM-dd HH:mm:ss" in the device zone, as TimeCapsuleSheet writes it.
    @SerializedName("time_capsule_unlock_at") var timeCapsuleUnlockAt: String? = null,
    @SerializedName("unlock_remaining_seconds") val unlockRemainingSeconds: Long? = null,
    // ── Local state ──
    var timeCapsuleUnlockAtMs: Long? = null,
    var localCreatedAt: Long? = null,
    var uploadProgress: Int = 0,
    var albumMedia: List<ChatMessage>? = null
) {

    /** This message as an album's row: a copy whose albumMedia holds the album's messages. */
    fun asAlbum(items: List<ChatMessage>): ChatMessage = copy(albumMedia = items)

    /** The pin flag as a Boolean; setting it stores 1 or 0 in is_pinned. */
    var isMessagePinned: Boolean
        get() = isTruthy(isPinned)
        set(value) {
            // Storing an Int keeps is_pinned readable by isTruthy whatever type the server first
            // sent, and Gson writes it back as a number.
            isPinned = if (value) 1 else 0
        }

    val isMessageDeleted: Boolean get() = isTruthy(isDeleted)
    val isEditedMessage: Boolean get() = isTruthy(isEdited)
    val isMessageForwarded: Boolean get() = isTruthy(isForwarded)
    val isMessageStarred: Boolean get() = isTruthy(isStarred)
    // Either source is enough; is_read must be exactly 1, so a value of 2 counts as unread unless
    // sendStatus says "read".
    val isMessageRead: Boolean get() = isRead == 1 || sendStatus == "read"
    val isViewOnceMessage: Boolean get() = destructMode == "view_once" || isTruthy(isViewOnce)

    // Upload states: "pending", "uploading" and "waiting_network" are still in progress;
    // "failed", "error" and "stopped" can be retried.
    val isPendingUpload: Boolean
        get() = sendStatus == "pending" || sendStatus == "uploading" || sendStatus == "waiting_network"
    // The narrow checks overlap the broad ones: a message waiting for network is also pending, and
    // a stopped one is also failed.
    val isWaitingNetworkUpload: Boolean get() = sendStatus == "waiting_network"
    val isFailedUpload: Boolean
        get() = sendStatus == "failed" || sendStatus == "error" || sendStatus == "stopped"
    val isStoppedUpload: Boolean get() = sendStatus == "stopped"

    /** A video path, or a file or local path with a video extension (.mp4, .mkv, .mov, .3gp). */
    val isVideoMessage: Boolean
        get() = !videoPath.isNullOrBlank() || hasVideoExtension(filePath) || hasVideoExtension(localUri)
    val isHdVideo: Boolean get() = isVideoMessage && isHd == 1
    val isMediaOrAttachment: Boolean
        get() = listOf(imagePath, videoPath, audioPath, filePath, localUri).any { !it.isNullOrBlank() }

    /** Sticker messages are sent as the text "[sticker:<asset path>]". */
    val isStickerMessage: Boolean
        get() {
            // A null message is never a sticker; outer spaces are trimmed first, so "
            // [sticker:a.png] " still matches.
            val text = message?.trim() ?: return false
            return text.startsWith("[sticker:") && text.endsWith("]")
        }
    // The !! is reached only after isStickerMessage has seen a non-null message; " [sticker:
    // packs/cat.webp ] " comes out as "packs/cat.webp".
    val stickerAssetPath: String?
        get() = if (isStickerMessage) message!!.trim().removePrefix("[sticker:").removeSuffix("]").trim() else null

    /** The sender's username, trimmed; empty when unknown. */
    val effectiveSender: String get() = sender?.trim().orEmpty()

    /** True when the sender is the given username, ignoring case; a blank name never matches. */
    fun isSentBy(username: String?): Boolean =
        !username.isNullOrBlank() && effectiveSender.equals(username.trim(), ignoreCase = true)

    // A zero or negative local time alone does not make a capsule, but any non-blank unlock string
    // does, even one that fails to parse.
    val isTimeCapsule: Boolean
        get() = !timeCapsuleUnlockAt.isNullOrBlank() || (timeCapsuleUnlockAtMs ?: 0L) > 0L

    /**
     * Whole seconds until the capsule opens, rounded up, never below 0. The unlock time comes from
     * timeCapsuleUnlockAtMs, else from time_capsule_unlock_at, else unlock_remaining_seconds is used
     * as sent.
     */
    val remainingCapsuleSeconds: Long
        get() {
            // A non-positive timeCapsuleUnlockAtMs falls through to the string; when neither
            // yields a time, unlock_remaining_seconds is used as sent, with negatives raised to 0.
            val unlockMs = timeCapsuleUnlockAtMs?.takeIf { it > 0L } ?: parseUnlockTime(timeCapsuleUnlockAt)
                ?: return (unlockRemainingSeconds ?: 0L).coerceAtLeast(0L)
            val diff = unlockMs - System.currentTimeMillis()
            // Adding 999 before dividing rounds up: 1 ms left gives 1 second, 1000 ms gives 1 and
            // 1001 ms gives 2, so the count reaches 0 only once the time has passed.
            return if (diff <= 0L) 0L else (diff + 999L) / 1000L
        }
    val isTimeCapsuleLocked: Boolean get() = isTimeCapsule && remainingCapsuleSeconds > 0L

    /**
     * When the message was written: localCreatedAt, then created_at, then a full date in time,
     * then msg_date with the clock in time, then a local id (epoch milliseconds); otherwise now.
     */
    val rawDate: Date
        get() {
            localCreatedAt?.takeIf { it > 0L }?.let { return Date(it) }
            parseServerDate(createdAt)?.let { return it }
            // time may hold a full timestamp; a clock-only value such as "3:05 pm" parses to null
            // and falls through.
            parseServerDate(time)?.let { return it }
            val day = date?.trim().orEmpty()
            if (day.isNotEmpty()) {
                // The day joined with time's clock is read in the device zone; with a blank time
                // the trailing space is trimmed, this pattern fails and the next line reads the
                // day alone as midnight.
                parseLocal("$day ${time?.trim().orEmpty()}", "yyyy-MM-dd h:mm a")?.let { return it }
                parseLocal(day, "yyyy-MM-dd")?.let { return it }
            }
            // An id at or above LOCAL_ID_MIN is a local epoch-millisecond id and doubles as the
            // creation time; smaller server ids say nothing about time.
            if (id >= LOCAL_ID_MIN) return Date(id)
            // With no usable source the current time is returned, so canBeEdited sees such a
            // message as just written.
            return Date()
        }

    /**
     * Fills displayTime before the message is stored or shown: formatted_time when set, else time
     * (a full date in it is shortened to the clock, "3:05 pm"), else the clock of created_at.
     * Without any of these displayTime keeps its value.
     */
    fun precomputeTime() {
        // The first non-blank source wins; a full timestamp in time becomes its clock, while text
        // that does not parse, such as an existing "3:05 pm", is kept as sent.
        val shown = formattedTime?.trim()?.takeIf { it.isNotEmpty() }
            ?: time?.trim()?.takeIf { it.isNotEmpty() }?.let { raw -> parseServerDate(raw)?.let(::clock) ?: raw }
            ?: parseServerDate(createdAt)?.let(::clock)
        if (shown != null) displayTime = shown
    }

    /** Reactions as one line, e.g. "❤️ 2 👍"; a count above 1 follows its emoji. Null when none. */
    val formattedReactions: String?
        get() {
            val array = reactions ?: return null
            val parts = array.mapNotNull { element ->
                when {
                    element.isJsonObject -> {
                        val obj = element.asJsonObject
                        // An emoji that is missing or not a JSON primitive gives null, and the
                        // entry is dropped below.
                        val emoji = obj.get("emoji")?.takeIf { it.isJsonPrimitive }?.asString
                        // A missing, null or non-numeric count counts as 1; runCatching absorbs
                        // the exception that asInt raises for such values.
                        val count = runCatching { obj.get("count")?.asInt }.getOrNull() ?: 1
                        when {
                            emoji.isNullOrBlank() -> null
                            // For example {"emoji":"👍","count":3} gives "👍 3", while a count of 1,
                            // 0 or below shows the emoji alone.
                            count > 1 -> "$emoji $count"
                            else -> emoji
                        }
                    }
                    // A bare string element is shown as it is; nested arrays, JSON null and blank
                    // strings are dropped.
                    element.isJsonPrimitive -> element.asString.takeIf { it.isNotBlank() }
                    else -> null
                }
            }
            return if (parts.isEmpty()) null else parts.joinToString(" ")
        }

    /**
     * Own, non-deleted text messages (not stickers or view-once) can be edited: premium users at
     * any time, others within 15 minutes of rawDate.
     */
    fun canBeEdited(username: String?, isPremium: Boolean): Boolean {
        // Ownership is checked first, then content: another user's message, blank text, a deleted
        // message, a sticker or a view-once message is never editable, premium or not.
        if (!isSentBy(username) || message.isNullOrBlank() || isMessageDeleted || isStickerMessage || isViewOnceMessage) {
            return false
        }
        // The window is measured from rawDate, so for a non-premium user a message sent 14 minutes
        // ago is editable and one sent 16 minutes ago is not.
        return isPremium || System.currentTimeMillis() - rawDate.time <= FREE_EDIT_WINDOW_MS
    }

    private fun hasVideoExtension(path: String?): Boolean {
        // Any query string is cut and case ignored, so "clip.MP4?sig=x" becomes "clip.mp4" and
        // matches.
        val clean = path?.substringBefore('?')?.lowercase(Locale.ROOT) ?: return false
        return VIDEO_EXTENSIONS.any { clean.endsWith(it) }
    }

    private fun clock(date: Date): String =
        SimpleDateFormat("h:mm a", Locale.getDefault()).format(date).lowercase(Locale.ROOT)

    // Locale.US keeps digit and AM/PM parsing the same on every device; the pattern is read in the
    // device zone, and any parse failure gives null.
    private fun parseLocal(text: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.US).parse(text.trim())
    } catch (e: Exception) {
        null
    }

    /** Unlock times are written in the device zone; plain numbers are epoch seconds or milliseconds. */
    private fun parseUnlockTime(text: String?): Long? {
        val raw = text?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // Bare numbers at or above LOCAL_ID_MIN are taken as milliseconds and smaller ones as
        // seconds, so a ten-digit value is multiplied by 1000.
        raw.toLongOrNull()?.let { return if (it >= LOCAL_ID_MIN) it else it * 1000L }
        return parseLocal(raw, "yyyy-MM-dd HH:mm:ss")?.time
    }

    /**
     * Server timestamps: epoch seconds or milliseconds, or "yyyy-MM-dd HH:mm:ss" (a T separator
     * and a trailing Z are accepted). Without Z the text is read as Asia/Kolkata time, as elsewhere
     * in the app; a clock-only text such as "3:05 pm" gives null.
     */
    private fun parseServerDate(text: String?): Date? {
        val raw = text?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        raw.toLongOrNull()?.let { return Date(if (it >= LOCAL_ID_MIN) it else it * 1000L) }
        val utc = raw.endsWith("Z", ignoreCase = true)
        // Both Z cases are dropped, every T becomes a space and any fraction after the dot is cut,
        // so a text ending "T10:15:30.250Z" ends with " 10:15:30".
        val normalized = raw.removeSuffix("Z").removeSuffix("z").replace('T', ' ').substringBefore('.')
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                // Strict parsing makes out-of-range fields such as hour 25 or month 13 fail
                // instead of rolling into the next day or year.
                isLenient = false
                timeZone = TimeZone.getTimeZone(if (utc) "UTC" else "Asia/Kolkata")
            }.parse(normalized)
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        // Ids from System.currentTimeMillis() are local ones not yet confirmed by the server.
        const val LOCAL_ID_MIN = 1000000000000L
        const val FREE_EDIT_WINDOW_MS = 15 * 60 * 1000L
        val VIDEO_EXTENSIONS = listOf(".mp4", ".mkv", ".mov", ".3gp")
    }
}
