package com.melroza.gc365.api

import unnamed.ic2

// ─── Request để sửa tin ────────────────────────────────────────────────────────────────
data class EditMessageRequest(
    @ic2("id")      val id: Long,
    @ic2("message") val message: String
)
