package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

// ═══════════════════════════════════════════════════════════════
// PULSE RESPONSE MODELS
// ═══════════════════════════════════════════════════════════════

data class PulseCheckResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("users") val users: Map<String, PulseCheckUser>? = null,
    @SerializedName("active_pulses") val activePulses: Map<String, PulseCheckUser>? = null
)
