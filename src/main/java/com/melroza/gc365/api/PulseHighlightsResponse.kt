/*
 * Holds a pulse highlights reply that Gson fills from the status, username, highlights and message
 * JSON keys.
 */
package com.melroza.gc365.api

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so absent JSON keys leave nulls and an empty highlights list.
 */
data class PulseHighlightsResponse(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("highlights")
    val highlights: List<PulseHighlightItem> = emptyList(),
    @SerializedName("message")
    val message: String? = null
) : Serializable
