/*
 * Gson-mapped reply that lists pinned chat messages. Every field has a default, so a missing key
 * leaves a null status, list or message, or a zero count.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class PinnedMessagesResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("pinned_messages") val pinnedMessages: List<ChatMessage>? = null,
    @SerializedName("message") val message: String? = null
)
