/*
 * A request body for completing a profile, tied to a setup token, with each camelCase field sent
 * under its snake_case JSON key. Preferred language and country default to "en" and "IN" but may
 * be set to null.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class CompleteGoogleProfileRequest(
    @SerializedName("setup_token") val setupToken: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("dob") val dob: String,
    @SerializedName("username") val username: String,
    @SerializedName("city") val city: String,
    @SerializedName("preferred_language") val preferredLanguage: String? = "en",
    @SerializedName("country") val country: String? = "IN"
)
