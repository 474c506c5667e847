package com.melroza.gc365.api

import unnamed.JsonName

// ═══════════════════════════════════════════════════════════════
// PULSE RESPONSE MODELS
// ═══════════════════════════════════════════════════════════════

data class PulseCheckResponse(
    @JsonName("status") val status: String? = null,
    @JsonName("users") val users: Map<String, PulseCheckUser>? = null,
    @JsonName("active_pulses") val activePulses: Map<String, PulseCheckUser>? = null
)
