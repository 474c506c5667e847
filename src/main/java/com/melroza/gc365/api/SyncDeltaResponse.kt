package com.melroza.gc365.api

import unnamed.JsonName

/**
 * Every field has a default, so a reply that omits a key still parses. Missing revision counters
 * read as 0 and a missing chat_cleared reads as false.
 */
data class SyncDeltaResponse(
    @field:JsonName("status") val status: String? = null,
    @field:JsonName("rev") val rev: Long = 0,
    @field:JsonName("etag") val etag: String? = null,
    @field:JsonName("messages") val messages: List<ChatMessage>? = null,
    @field:JsonName("read_msg_ids") val read_msg_ids: List<Long>? = null,
    @field:JsonName("deleted_message_ids") val deleted_message_ids: List<Long>? = null,
    @field:JsonName("tier_limits") val tier_limits: Any? = null,
    @field:JsonName("limits_rev") val limits_rev: Long = 0,
    @field:JsonName("pulses_rev") val pulses_rev: Long = 0,
    @field:JsonName("target_presence") val target_presence: SyncTargetPresence? = null,
    @field:JsonName("chat_cleared") val chat_cleared: Boolean = false,
    @field:JsonName("current_user_theme") val currentUserTheme: String? = null
)
