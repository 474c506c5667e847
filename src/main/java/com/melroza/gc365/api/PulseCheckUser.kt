/*
 * Gson-mapped pulse flags for each user, where the server may use either of two key names for a
 * value. The computed properties merge each pair of keys so that callers read a single value.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class PulseCheckUser(
    @SerializedName("has_active") val hasActiveAlt: Boolean = false,
    @SerializedName("has_pulses") val hasPulses: Boolean = false,
    @SerializedName("has_unread") val hasUnreadAlt: Boolean = false,
    @SerializedName("has_unviewed") val hasUnviewed: Boolean = false,
    @SerializedName("count") val countAlt: Int = 0,
    @SerializedName("total_pulses") val totalPulses: Int = 0
) {
    val hasActive: Boolean get() = hasActiveAlt || hasPulses
    val hasUnread: Boolean get() = hasUnreadAlt || hasUnviewed
    /**
     * A positive count key wins; for example, count 0 with total_pulses 3 gives 3.
     */
    val count: Int get() = if (countAlt > 0) countAlt else totalPulses
}
