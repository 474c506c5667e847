package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/** Response listing a user's pulses. */
data class UserPulsesResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("pulses") val pulses: List<PulseItem> = emptyList(),
    @SerializedName("message") val message: String? = null
)
