/*
 * Sends a status with required text, emoji and colour; only the token may be null.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class UpdateStatusRequest(
    @SerializedName("status_text") val statusText: String,
    @SerializedName("status_emoji") val statusEmoji: String,
    @SerializedName("status_color") val statusColor: String,
    @SerializedName("token") val token: String? = null
)
