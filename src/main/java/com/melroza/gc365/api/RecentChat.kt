/*
 * Models one entry of a recent-chats list as Gson fills it, accepting several JSON keys for the
 * same idea (name, sender, time, phone, group). The computed properties settle each value by a
 * fixed order: mutable local overrides first, then server fields, then fallbacks drawn from the
 * username or other fields. Time text flows displayTime → formatSmartTimestamp for numeric epochs,
 * or through formatCreatedAtToSmartTimestamp for date strings, and finally to raw preformatted
 * strings. The local* and pulse* vars are the only mutable state, so setting them changes what
 * later getter calls return.
 */
package com.melroza.gc365.api

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.google.gson.annotations.SerializedName

/**
 * Flags typed Any? take whatever JSON type the server sends and are read through isTruthy; because
 * the local vars are constructor properties, they also take part in equals, hashCode and copy.
 */
data class RecentChat(
    @SerializedName("username") val username:               String,
    @SerializedName("full_name") val fullName:              String? = null,
    @SerializedName("name") val altName:                    String? = null,
    @SerializedName("display_name") val displayNameField:  String? = null,

    // Last message fields
    @SerializedName("last_message") val lastMessage:        String? = null,
    @SerializedName("last_sender") val lastSender:          String? = null,
    @SerializedName("last_message_sender") val lastMessageSender: String? = null,
    @SerializedName("sender") val sender:                   String? = null,

    // Time fields
    @SerializedName("time") val time:                       String? = null,
    @SerializedName("last_time") val lastTime:              String? = null,
    @SerializedName("formatted_time") val formattedTime:    String? = null,
    @SerializedName("msg_time") val msgTime:                String? = null,
    @SerializedName("created_at") val createdAt:            String? = null,
    @SerializedName("last_timestamp") val lastTimestamp:    Long = 0L,
    @SerializedName("timestamp") val timestamp:             Any? = null,

    // Counts & flags
    @SerializedName("unread_count") val unreadCount:        Int = 0,
    @SerializedName("profile_pic") val profilePic:          String? = null,
    @SerializedName("is_vip") val isVip:                    Any? = null,
    @SerializedName("is_online") val isOnline:              Any? = null,
    @SerializedName("typing_to") val typingTo:              String? = null,
    @SerializedName("is_read") val isRead:                  Any? = null,
    @SerializedName("is_sent_by_me") val isSentByMe:        Any? = null,
    @SerializedName("is_pinned") val isPinned:              Any? = null,
    @SerializedName("local_uri") val localUri:              String? = null,
    @SerializedName("vip_theme") val vipTheme:              String? = null,
    @SerializedName("vip_custom_title") val vipCustomTitle: String? = null,
    @SerializedName("vip_badge_emoji") val vipBadgeEmoji:   String? = null,
    @SerializedName("is_bot") val isBot:                    Any? = null,

    // Status fields
    @SerializedName("status_text") val statusText:          String? = null,
    @SerializedName("status_emoji") val statusEmoji:        String? = null,
    @SerializedName("status_color") val statusColor:        String? = null,
    @SerializedName("last_active_formatted") val lastActiveFormatted: String? = null,

    // Phone & country
    @SerializedName(value = "phone_number",
        alternate = ["phone", "mobile", "mobile_number"]) val phoneNumber: String? = null,
    @SerializedName(value = "country_code",
        alternate = ["countryCode", "dial_code"]) val countryCode: String? = null,

    // Group fields
    @SerializedName(value = "is_group", alternate = ["is_squad"]) val isGroup: Any? = null,
    @SerializedName(value = "group_id", alternate = ["squad_id"]) val groupId: Int? = null,
    @SerializedName("member_count") val memberCount: Int? = null,

    // Local overrides and pulse flags (mutable)
    var localIsSentByMe: Boolean? = null,
    var localIsRead:     Boolean? = null,
    var localTime:       String?  = null,
    var localStatus:     String?  = null,
    var localIsPinned:   Boolean? = null,
    var pulseHasActive:  Boolean  = false,
    var pulseHasUnread:  Boolean  = false
) {

    // Turns a server date string into the same relative label as epoch values, returning "" when
    // the string matches no pattern or anything throws.
    private fun formatCreatedAtToSmartTimestamp(raw: String): String {
        return try {
            val s    = raw.trim()
            // Index 19 is the first character after the 19-character date-time part, so a '+' or
            // '-' there marks an explicit offset; no pattern below consumes that offset, and the
            // leading part is read as UTC.
            val zone = if (s.endsWith("Z", true) ||
                (s.length > 19 && (s[19] == '+' || s[19] == '-')))
                TimeZone.getTimeZone("UTC")
            else
                TimeZone.getTimeZone("Asia/Kolkata")   // No zone given: treat as IST
            // Most specific first: parse(String) accepts a matching leading prefix, so with
            // "yyyy-MM-dd" first every input would parse as midnight and lose its time.
            val fmts = arrayOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"
            )
            var parsed: Date? = null
            for (f in fmts) {
                try {
                    parsed = SimpleDateFormat(f, Locale.US)
                        .apply { timeZone = zone }
                        .parse(s)
                    // Each failing pattern throws and is swallowed, so the loop moves on to the
                    // next one; if none match, parsed stays null.
                    if (parsed != null) break
                } catch (_: Exception) {}
            }
            parsed?.let { formatSmartTimestamp(it.time) } ?: ""
        } catch (_: Exception) { "" }
    }

    // Buckets by the device's default zone: same calendar day gives lowercased "h:mm a" time, the
    // previous day gives "Yesterday", same year and fewer than 7 days of year apart gives the
    // weekday name, anything else gives dd/MM/yyyy. Example: a message 4 days back in the same
    // year has a difference of 4 < 7 and shows its weekday.
    private fun formatSmartTimestamp(millis: Long): String {
        return try {
            val zone = TimeZone.getDefault()
            val now  = Calendar.getInstance(zone)
            val msg  = Calendar.getInstance(zone).apply { timeInMillis = millis }
            val isToday = now.get(Calendar.YEAR) == msg.get(Calendar.YEAR) &&
                    now.get(Calendar.DAY_OF_YEAR) == msg.get(Calendar.DAY_OF_YEAR)
            // Subtracting through Calendar rolls across year ends, so on the first day of a year
            // the previous year's last day is still recognised as yesterday.
            val yesterday = Calendar.getInstance(zone)
                .apply { add(Calendar.DAY_OF_YEAR, -1) }
            val isYesterday = yesterday.get(Calendar.YEAR) == msg.get(Calendar.YEAR) &&
                    yesterday.get(Calendar.DAY_OF_YEAR) == msg.get(Calendar.DAY_OF_YEAR)
            when {
                isToday     -> SimpleDateFormat("h:mm a",    Locale.getDefault())
                    .apply { timeZone = zone }.format(msg.time).lowercase(Locale.getDefault())
                isYesterday -> "Yesterday"
                now.get(Calendar.YEAR) == msg.get(Calendar.YEAR) &&
                        now.get(Calendar.DAY_OF_YEAR) - msg.get(Calendar.DAY_OF_YEAR) < 7 ->
                    SimpleDateFormat("EEEE",        Locale.getDefault())
                        .apply { timeZone = zone }.format(msg.time)
                else -> SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    .apply { timeZone = zone }.format(msg.time)
            }
        } catch (_: Exception) { "" }
    }

    // Takes the first non-blank of fullName, altName, displayNameField, trimmed; for example a
    // blank fullName and altName "  x  " give "x". Only when all are blank do the fixed labels for
    // special usernames or the raw username apply.
    val bestDisplayName: String get() {
        val name = fullName?.takeIf { !it.isBlank() }?.trim()
            ?: altName?.takeIf { !it.isBlank() }?.trim()
            ?: displayNameField?.takeIf { !it.isBlank() }?.trim()
        if (!name.isNullOrBlank()) return name
        return when {
            username.equals("global", true) -> "Global Lounge"
            username.equals("ai",     true) ||
                    username.equals("globalai", true) -> "GlobalAI Assistant"
            else -> username
        }
    }

    val displayTime: String get() {
        localTime?.takeIf { !it.isBlank() }?.let { return it }
        // Values below 10^10 are taken as seconds and scaled to milliseconds
        val ts: Long = if (lastTimestamp > 0L) {
            if (lastTimestamp < 10_000_000_000L) lastTimestamp * 1000 else lastTimestamp
        } else {
            when {
                // timestamp is consulted only when lastTimestamp is not positive; a string that is
                // not a whole number yields 0, which skips the epoch path.
                timestamp is Number -> (timestamp as Number).toLong()
                timestamp is String -> (timestamp as String).toLongOrNull() ?: 0L
                else                -> 0L
            }.let { if (it < 10_000_000_000L && it > 0L) it * 1000 else it }
        }
        if (ts > 0L) return formatSmartTimestamp(ts)
        // createdAt is used only when no positive epoch was found, and a blank result from its
        // parser falls through to the raw strings.
        createdAt?.takeIf { !it.isBlank() }?.let { raw ->
            val f = formatCreatedAtToSmartTimestamp(raw)
            if (!f.isBlank()) return f
        }
        // The last resort returns the server's own text trimmed, not reformatted, and "" when
        // every field is null or blank.
        return (time ?: lastTime ?: formattedTime ?: msgTime)
            ?.takeIf { !it.isBlank() }?.trim() ?: ""
    }

    val isOnlineUser: Boolean get() = isOnline.isTruthy()

    // Order: local override, then the server flag, then a case-insensitive match between the first
    // non-null sender field and myUid; a blank sender or blank myUid gives false.
    fun isSentByCurrentUser(myUid: String): Boolean {
        localIsSentByMe?.let { return it }
        if (isSentByMe.isTruthy()) return true
        val s = lastSender ?: lastMessageSender ?: sender
        return !s.isNullOrBlank() && !myUid.isBlank() &&
                s.equals(myUid, ignoreCase = true)
    }

    // A set local override wins even for the AI usernames, which are otherwise always pinned.
    val isPinnedChat: Boolean get() {
        localIsPinned?.let { return it }
        if (username.equals("ai", true) ||
            username.equals("globalai", true)) return true
        return isPinned.isTruthy()
    }

    // No local override applies here: the server flag or a "group_" or "squad_" username prefix
    // marks a group.
    val isGroupChat: Boolean get() =
        isGroup.isTruthy() ||
                username.startsWith("group_", ignoreCase = true) ||
                username.startsWith("squad_", ignoreCase = true)

    // A local read state, once set, hides the server's is_read value.
    val isMessageRead: Boolean get() {
        localIsRead?.let { return it }
        return isRead.isTruthy()
    }
}
