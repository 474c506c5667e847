package com.melroza.gc365.api

import unnamed.JsonName

/**
 * A reply without "tier" falls back to "free", but an explicit null from the server stays null.
 */
data class TierLimitsResponse(
    @field:JsonName("status") val status: String? = null,
    @field:JsonName("is_vip") val is_vip: Boolean = false,
    @field:JsonName("is_donor") val is_donor: Boolean = false,
    @field:JsonName("tier") val tier: String? = "free",
    @field:JsonName("user_limits") val user_limits: UserLimits? = null,
    @field:JsonName("all_limits") val all_limits: Map<String, Any>? = null,
    @field:JsonName("comparison") val comparison: List<TierComparisonItem>? = null,
    @field:JsonName("message") val message: String? = null
) {
    /**
     * These camelCase getters only expose the snake_case fields and do not copy them.
     */
    val allLimits: Map<String, Any>? get() = all_limits
    val userLimits: UserLimits? get() = user_limits
    val isVip: Boolean get() = is_vip
}
