/*
 * Gson response pairing a status with call signals; both default to empty.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class GetCallSignalsResponse(
    @SerializedName("status") val status: String = "",
    @SerializedName("signals") val signals: List<CallSignalItem> = emptyList()
)
