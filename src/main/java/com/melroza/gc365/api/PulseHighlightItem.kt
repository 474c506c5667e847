package com.melroza.gc365.api

import java.io.Serializable
import unnamed.JsonName

/**
 * Implements Serializable, so the nested PulseItem must be serializable too.
 */
data class PulseHighlightItem(
    @JsonName("highlight_id") val highlightId: Long = 0,
    @JsonName("title") val title: String? = null,
    @JsonName("cover_url") val coverUrl: String? = null,
    @JsonName("pulse") val pulse: PulseItem? = null
) : Serializable
