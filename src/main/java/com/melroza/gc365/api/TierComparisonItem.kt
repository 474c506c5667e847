package com.melroza.gc365.api

import unnamed.JsonName

/**
 * One row of the free versus VIP comparison. Both tier values are kept as display strings, not
 * numbers.
 */
data class TierComparisonItem(
    @field:JsonName("category") val category: String? = null,
    @field:JsonName("icon") val icon: String? = null,
    @field:JsonName("title") val title: String? = null,
    @field:JsonName("description") val description: String? = null,
    @field:JsonName("free_val") val freeVal: String? = null,
    @field:JsonName("vip_val") val vipVal: String? = null,
    @field:JsonName("vip_highlight") val vipHighlight: Boolean = false
)
