/*
 * Holds the per-account limits and feature switches that a JSON response carries, which Gson reads
 * into one immutable data class. Each @SerializedName key is spelled exactly like its property, so
 * the JSON keys and the Kotlin names stay identical. Almost every value is nullable and defaults
 * to null. A key missing from the response therefore leaves null rather than zero, and code that
 * reads these values has to supply its own fallback. Only is_vip and tier carry non-null defaults.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can call before filling in fields. That is how absent keys keep their defaults: a
 * response without "tier" yields "free", and one without "is_vip" yields false. Switches such as
 * video_calling_enabled, stealth_mode and maintenance_mode are typed Int, not Boolean, so they are
 * read as numbers. pulse_allowed_expiries arrives as a JSON array of integers.
 */
data class UserLimits(
    @SerializedName("max_batch_media") val max_batch_media: Int? = null,
    @SerializedName("photo_res") val photo_res: Int? = null,
    @SerializedName("photo_quality") val photo_quality: Int? = null,
    @SerializedName("video_res") val video_res: Int? = null,
    @SerializedName("video_duration") val video_duration: Int? = null,
    @SerializedName("video_max_fps") val video_max_fps: Int? = null,
    @SerializedName("doc_size_mb") val doc_size_mb: Int? = null,
    @SerializedName("upload_limit_mb") val upload_limit_mb: Int? = null,
    @SerializedName("forward_chat_limit") val forward_chat_limit: Int? = null,
    @SerializedName("voice_duration") val voice_duration: Int? = null,
    @SerializedName("pinned_chats_limit") val pinned_chats_limit: Int? = null,
    @SerializedName("chat_cooldown") val chat_cooldown: Int? = null,

    // Pulse
    @SerializedName("pulse_max_duration") val pulse_max_duration: Int? = null,
    @SerializedName("pulse_allowed_expiries") val pulse_allowed_expiries: List<Int>? = null,
    @SerializedName("pulse_daily_limit") val pulse_daily_limit: Int? = null,
    @SerializedName("pulse_text_max_chars") val pulse_text_max_chars: Int? = null,
    @SerializedName("pulse_stealth_view") val pulse_stealth_view: Int? = null,

    // AI prompt & call
    @SerializedName("ai_prompt_limit") val ai_prompt_limit: Int? = null,
    @SerializedName("ai_calls_limit") val ai_calls_limit: Int? = null,
    @SerializedName("ai_call_duration") val ai_call_duration: Int? = null,

    // Calling
    @SerializedName("call_daily_count") val call_daily_count: Int? = null,
    @SerializedName("call_max_duration") val call_max_duration: Int? = null,
    @SerializedName("video_calling_enabled") val video_calling_enabled: Int? = null,
    @SerializedName("screen_sharing_enabled") val screen_sharing_enabled: Int? = null,

    // Voice bitrate
    @SerializedName("voice_bitrate") val voice_bitrate: Int? = null,

    // Messaging
    @SerializedName("msg_delete_window") val msg_delete_window: Int? = null,
    @SerializedName("msg_max_chars") val msg_max_chars: Int? = null,
    @SerializedName("view_once_enabled") val view_once_enabled: Int? = null,

    // Privacy
    @SerializedName("stealth_mode") val stealth_mode: Int? = null,
    @SerializedName("read_receipts_toggle") val read_receipts_toggle: Int? = null,

    // UI
    @SerializedName("dynamic_theme_icons_enabled") val dynamic_theme_icons_enabled: Int? = null,

    // Account
    @SerializedName("max_active_devices") val max_active_devices: Int? = null,

    // Community / Posts
    @SerializedName("community_posts_per_day") val community_posts_per_day: Int? = null,
    @SerializedName("community_post_cooldown") val community_post_cooldown: Int? = null,
    @SerializedName("community_post_max_chars") val community_post_max_chars: Int? = null,
    @SerializedName("community_report_threshold") val community_report_threshold: Int? = null,

    // Retention + maintenance
    @SerializedName("global_retention_days") val global_retention_days: Int? = null,
    @SerializedName("maintenance_mode") val maintenance_mode: Int? = null,
    @SerializedName("maintenance_message") val maintenance_message: String? = null,
    @SerializedName("is_vip") val is_vip: Boolean = false,
    @SerializedName("tier") val tier: String = "free"
)
