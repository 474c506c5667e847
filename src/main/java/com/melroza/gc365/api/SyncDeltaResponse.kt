/*
 * Models one sync delta reply read by Gson; each field takes the JSON key in its annotation, and
 * omitted keys keep their defaults, so lists stay null and revisions stay 0.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class SyncDeltaResponse(
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("rev") val rev: Long = 0,
    @field:SerializedName("etag") val etag: String? = null,
    @field:SerializedName("messages") val messages: List<ChatMessage>? = null,
    @field:SerializedName("read_msg_ids") val read_msg_ids: List<Long>? = null,
    @field:SerializedName("deleted_message_ids") val deleted_message_ids: List<Long>? = null,
    @field:SerializedName("tier_limits") val tier_limits: Any? = null,
    @field:SerializedName("limits_rev") val limits_rev: Long = 0,
    @field:SerializedName("pulses_rev") val pulses_rev: Long = 0,
    @field:SerializedName("target_presence") val target_presence: SyncTargetPresence? = null,
    @field:SerializedName("chat_cleared") val chat_cleared: Boolean = false,
    @field:SerializedName("current_user_theme") val currentUserTheme: String? = null
)
