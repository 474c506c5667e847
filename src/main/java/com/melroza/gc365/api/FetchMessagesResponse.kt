package com.melroza.gc365.api

import unnamed.ic2

/**
 * Every field has a default, so a partial response still builds. Both pinnedMessage and pinned may
 * carry a pinned message, and either can be null. Callers should treat null messages as distinct
 * from an empty list. isBlocked and targetUserOnline fall back to false when absent.
 */
data class FetchMessagesResponse(
    @ic2("status")          val status: String?                  = null,
    @ic2("messages")        val messages: List<ChatMessage>?     = null,
    @ic2("message")         val message: String?                 = null,
    @ic2("pinned_message")  val pinnedMessage: ChatMessage?      = null,
    @ic2("pinned")          val pinned: ChatMessage?             = null,
    @ic2("is_blocked")          val isBlocked: Boolean           = false,
    /** True nếu user target đang online */
    @ic2("target_user_online")  val targetUserOnline: Boolean    = false,
    /** Thời điểm user target lần cuối online, hoặc null */
    @ic2("last_seen")           val lastSeen: String?            = null
)
