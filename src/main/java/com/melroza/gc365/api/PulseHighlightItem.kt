/*
 * Highlight entry with an id, title, cover URL and one pulse, marked Serializable so it can be
 * written with Java serialization.
 */
package com.melroza.gc365.api

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PulseHighlightItem(
    @SerializedName("highlight_id") val highlightId: Long = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("cover_url") val coverUrl: String? = null,
    @SerializedName("pulse") val pulse: PulseItem? = null
) : Serializable
