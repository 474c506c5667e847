package com.melroza.gc365.api

import unnamed.ic2

/**
 * The three status fields are required, so clearing a status still has to send values for all
 * three.
 */
data class UpdateStatusRequest(
    @ic2("status_text") val statusText: String,
    @ic2("status_emoji") val statusEmoji: String,
    @ic2("status_color") val statusColor: String,
    @ic2("token") val token: String? = null
)
