package com.melroza.gc365.api

import unnamed.ic2

/**
 * Every limit defaults to null, so a key absent from the payload stays distinguishable from an
 * explicit zero, and callers must decide their own fallback for null. Only is_vip and tier carry
 * concrete defaults: a bare UserLimits() reads as a non-VIP "free" tier with no limits set.
 * Switches such as video_calling_enabled, view_once_enabled, stealth_mode and maintenance_mode are
 * typed Int, not Boolean, so readers must compare numbers and handle null, while is_vip is a real
 * Boolean. Each annotation string repeats its property name, so renaming a property leaves its key
 * unchanged unless the annotation is edited too.
 */
data class UserLimits(
    @ic2("max_batch_media") val max_batch_media: Int? = null,
    @ic2("photo_res") val photo_res: Int? = null,
    @ic2("photo_quality") val photo_quality: Int? = null,
    @ic2("video_res") val video_res: Int? = null,
    @ic2("video_duration") val video_duration: Int? = null,
    @ic2("video_max_fps") val video_max_fps: Int? = null,
    @ic2("doc_size_mb") val doc_size_mb: Int? = null,
    @ic2("upload_limit_mb") val upload_limit_mb: Int? = null,
    @ic2("forward_chat_limit") val forward_chat_limit: Int? = null,
    @ic2("voice_duration") val voice_duration: Int? = null,
    @ic2("pinned_chats_limit") val pinned_chats_limit: Int? = null,
    @ic2("chat_cooldown") val chat_cooldown: Int? = null,

    // Pulse
    @ic2("pulse_max_duration") val pulse_max_duration: Int? = null,
    @ic2("pulse_allowed_expiries") val pulse_allowed_expiries: List<Int>? = null,
    @ic2("pulse_daily_limit") val pulse_daily_limit: Int? = null,
    @ic2("pulse_text_max_chars") val pulse_text_max_chars: Int? = null,
    @ic2("pulse_stealth_view") val pulse_stealth_view: Int? = null,

    // AI prompt & call
    @ic2("ai_prompt_limit") val ai_prompt_limit: Int? = null,
    @ic2("ai_calls_limit") val ai_calls_limit: Int? = null,
    @ic2("ai_call_duration") val ai_call_duration: Int? = null,

    // Calling
    @ic2("call_daily_count") val call_daily_count: Int? = null,
    @ic2("call_max_duration") val call_max_duration: Int? = null,
    @ic2("video_calling_enabled") val video_calling_enabled: Int? = null,
    @ic2("screen_sharing_enabled") val screen_sharing_enabled: Int? = null,

    // Voice bitrate
    @ic2("voice_bitrate") val voice_bitrate: Int? = null,

    // Messaging
    @ic2("msg_delete_window") val msg_delete_window: Int? = null,
    @ic2("msg_max_chars") val msg_max_chars: Int? = null,
    @ic2("view_once_enabled") val view_once_enabled: Int? = null,

    // Privacy
    @ic2("stealth_mode") val stealth_mode: Int? = null,
    @ic2("read_receipts_toggle") val read_receipts_toggle: Int? = null,

    // UI
    @ic2("dynamic_theme_icons_enabled") val dynamic_theme_icons_enabled: Int? = null,

    // Account
    @ic2("max_active_devices") val max_active_devices: Int? = null,

    // Community / Posts
    @ic2("community_posts_per_day") val community_posts_per_day: Int? = null,
    @ic2("community_post_cooldown") val community_post_cooldown: Int? = null,
    @ic2("community_post_max_chars") val community_post_max_chars: Int? = null,
    @ic2("community_report_threshold") val community_report_threshold: Int? = null,

    // Retention + maintenance
    @ic2("global_retention_days") val global_retention_days: Int? = null,
    @ic2("maintenance_mode") val maintenance_mode: Int? = null,
    @ic2("maintenance_message") val maintenance_message: String? = null,
    @ic2("is_vip") val is_vip: Boolean = false,
    @ic2("tier") val tier: String = "free"
)
