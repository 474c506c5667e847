/*
 * A reply holding a status and a message, both nullable and defaulting to null.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class CountryRequestStatusResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
