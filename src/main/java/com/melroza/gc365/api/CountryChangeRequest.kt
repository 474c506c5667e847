/*
 * A request body naming a requested country and a reason, both required as non-null strings.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class CountryChangeRequest(
    @SerializedName("requested_country")
    val requested_country: String,

    @SerializedName("reason")
    val reason: String
)
