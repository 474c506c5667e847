/*
 * Carries a message fetch result: status, optional text, the message list, a pinned message, and
 * the other user's blocked and online state.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * "pinned_message" and "pinned" map to separate nullable fields; a missing key keeps its default
 * of null or false.
 */
data class FetchMessagesResponse(
    @SerializedName("status")          val status: String?                  = null,
    @SerializedName("messages")        val messages: List<ChatMessage>?     = null,
    @SerializedName("message")         val message: String?                 = null,
    @SerializedName("pinned_message")  val pinnedMessage: ChatMessage?      = null,
    @SerializedName("pinned")          val pinned: ChatMessage?             = null,
    @SerializedName("is_blocked")          val isBlocked: Boolean           = false,
    /** True nếu user target đang online */
    @SerializedName("target_user_online")  val targetUserOnline: Boolean    = false,
    /** Thời điểm user target lần cuối online, hoặc null */
    @SerializedName("last_seen")           val lastSeen: String?            = null
)
