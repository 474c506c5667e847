/*
 * Carries a translation reply parsed by Gson; each field is null when its key is missing.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class TranslateResponse(
    @SerializedName("status")     val status: String? = null,
    @SerializedName("translated") val translated: String? = null,
    @SerializedName("message")    val message: String? = null
)
