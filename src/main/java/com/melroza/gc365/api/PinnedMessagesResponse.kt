package com.melroza.gc365.api

import unnamed.JsonName

/**
 * Missing fields fall back to null or a count of 0.
 */
data class PinnedMessagesResponse(
    @JsonName("status") val status: String? = null,
    @JsonName("count") val count: Int = 0,
    @JsonName("pinned_messages") val pinnedMessages: List<ChatMessage>? = null,
    @JsonName("message") val message: String? = null
)
