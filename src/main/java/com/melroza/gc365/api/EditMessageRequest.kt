package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

// ─── Request để sửa tin ────────────────────────────────────────────────────────────────
data class EditMessageRequest(
    @SerializedName("id")      val id: Long,
    @SerializedName("message") val message: String
)
