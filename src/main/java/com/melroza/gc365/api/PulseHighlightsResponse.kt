package com.melroza.gc365.api

import java.io.Serializable
import unnamed.JsonName

/**
 * Every field has a default, so absent JSON keys become null or an empty highlights list.
 */
data class PulseHighlightsResponse(
    @JsonName("status")
    val status: String? = null,
    @JsonName("username")
    val username: String? = null,
    @JsonName("highlights")
    val highlights: List<PulseHighlightItem> = emptyList(),
    @JsonName("message")
    val message: String? = null
) : Serializable
