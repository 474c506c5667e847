package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of get_viewers for one pulse. viewers defaults to an empty list so it can be added to a
 * list directly.
 */
data class PulseViewersResponse(
    @SerializedName("viewers") val viewers: List<PulseViewerItem> = emptyList(),
    @SerializedName("total_views") val totalViews: Int = 0
)
