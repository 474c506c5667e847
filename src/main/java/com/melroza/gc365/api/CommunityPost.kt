/*
 * Holds one community feed post with its author, caption, media, counters and the current user's
 * like, save and follow state. The counters and state flags are var, so they can be updated on an
 * existing instance, while two computed properties derive the shown name and whether the content
 * is hidden.
 */
package com.melroza.gc365.api

/**
 * Content is shielded when is_shielded is set, report_count reaches 5, or moderation_status is
 * "review"; setting isTemporarilyUnshielded to true overrides all three.
 */
data class CommunityPost(
    val id: Long = 0,
    val user_id: Long = 0,
    val username: String = "",
    val full_name: String? = null,
    val profile_pic: String? = null,

    val caption: String? = null,

    // מספר מדיות בפוסט
    val media_count: Int = 0,

    // מונים ומצב המשתמש הנוכחי
    var likes_count: Int = 0,
    var comments_count: Int = 0,
    var shares_count: Int = 0,
    var saves_count: Int = 0,
    var is_liked: Boolean = false,
    // האם המשתמש הנוכחי שמר את הפוסט
    var is_saved: Boolean = false,
    var is_following: Boolean = false,

    // מזהה מדינה
    val country: String? = null,
    val country_code: String? = null,

    // VIP
    val is_vip: Boolean = false,
    val vip_badge_emoji: String? = null,
    val vip_custom_title: String? = null,

    val is_pinned: Boolean = false,
    val is_edited: Boolean = false,

    // ── Moderation fields (הצללה) ──────────────────────────────────────────
    val is_shielded: Boolean = false,
    val report_count: Int = 0,
    val moderation_status: String? = "approved",
    var isTemporarilyUnshielded: Boolean = false, // 🔓

    // מועד פרסום
    val created_at: String? = null,

    // absolute timestamp
    val created_timestamp: Long? = null,
    val created_time: Long? = null,

    val media: List<CommunityMedia>? = null
) {
    /**
     * Falls back to username when full_name is null or blank, so a full_name of "  " shows the
     * username.
     */
    val displayName: String
        get() = full_name?.takeIf { !it.isNullOrBlank() } ?: username

    // 🔓 אם isTemporarilyUnshielded=true → אל תצל
    val isContentShielded: Boolean
        get() = !isTemporarilyUnshielded && (is_shielded || report_count >= 5 || moderation_status == "review")
}
