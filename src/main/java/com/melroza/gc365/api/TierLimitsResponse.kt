/*
 * Gson model of a tier limits reply; tier is "free" when the key is absent, but an explicit JSON
 * null still sets it to null.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class TierLimitsResponse(
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("is_vip") val is_vip: Boolean = false,
    @field:SerializedName("is_donor") val is_donor: Boolean = false,
    @field:SerializedName("tier") val tier: String? = "free",
    @field:SerializedName("user_limits") val user_limits: UserLimits? = null,
    @field:SerializedName("all_limits") val all_limits: Map<String, Any>? = null,
    @field:SerializedName("comparison") val comparison: List<TierComparisonItem>? = null,
    @field:SerializedName("message") val message: String? = null
) {
    val allLimits: Map<String, Any>? get() = all_limits
    val userLimits: UserLimits? get() = user_limits
    val isVip: Boolean get() = is_vip
}
