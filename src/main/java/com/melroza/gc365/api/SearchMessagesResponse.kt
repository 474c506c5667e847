/*
 * Response model for a message search, mapping the status, query, result count, matching
 * ChatMessage list and message text from the JSON keys.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves count at 0 and the other fields null.
 */
data class SearchMessagesResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("query") val query: String? = null,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("results") val results: List<ChatMessage>? = null,
    @SerializedName("message") val message: String? = null
)
