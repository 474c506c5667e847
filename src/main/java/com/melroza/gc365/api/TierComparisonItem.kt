/*
 * One row comparing the free and VIP tiers, read by Gson; both tier values arrive as display
 * strings, and vipHighlight stays false when its key is absent.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class TierComparisonItem(
    @field:SerializedName("category") val category: String? = null,
    @field:SerializedName("icon") val icon: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("free_val") val freeVal: String? = null,
    @field:SerializedName("vip_val") val vipVal: String? = null,
    @field:SerializedName("vip_highlight") val vipHighlight: Boolean = false
)
