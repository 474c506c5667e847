/*
 * Gson-mapped pulse feed holding the user's own pulses and the groups of pulses from followed
 * users, which may arrive under either key spelling.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class PulseFeedResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("my_pulses") val myPulses: List<PulseItem>? = emptyList(),
    @SerializedName("followings_pulses") val followingsPulsesAlt: List<UserPulseGroup>? = null,
    @SerializedName("following_pulses") val followingPulsesAlt: List<UserPulseGroup>? = null,
    @SerializedName("message") val message: String? = null
) {
    /**
     * Uses followings_pulses when present, then following_pulses, then an empty list, so callers
     * never get null.
     */
    val followingsPulses: List<UserPulseGroup>
        get() = followingsPulsesAlt ?: followingPulsesAlt ?: emptyList()
}
