package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of add_highlight; a non-success status carries the reason in message.
 */
data class AddHighlightResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
