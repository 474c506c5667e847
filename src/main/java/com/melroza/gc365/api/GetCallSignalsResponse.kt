package com.melroza.gc365.api

import unnamed.ic2

/**
 * Signals default to an empty list, so a missing field reads as no signals.
 */
data class GetCallSignalsResponse(
    @ic2("status") val status: String,
    @ic2("signals") val signals: List<CallSignalItem> = emptyList()
)
