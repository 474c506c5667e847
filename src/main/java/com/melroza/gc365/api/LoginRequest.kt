/*
 * Carries a username and a password; both are required and neither has a default.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)
