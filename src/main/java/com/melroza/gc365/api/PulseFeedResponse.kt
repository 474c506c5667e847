package com.melroza.gc365.api

import unnamed.JsonName

data class PulseFeedResponse(
    @JsonName("status") val status: String? = null,
    @JsonName("my_pulses") val myPulses: List<PulseItem>? = emptyList(),
    @JsonName("followings_pulses") val followingsPulsesAlt: List<UserPulseGroup>? = null,
    @JsonName("following_pulses") val followingPulsesAlt: List<UserPulseGroup>? = null,
    @JsonName("message") val message: String? = null
) {
    /**
     * The "followings_pulses" key wins over "following_pulses"; if both are absent or null, an
     * empty list is returned.
     */
    val followingsPulses: List<UserPulseGroup>
        get() = followingsPulsesAlt ?: followingPulsesAlt ?: emptyList()
}
