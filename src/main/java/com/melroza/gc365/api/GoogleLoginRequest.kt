/*
 * Gson request body sending the Google ID token as id_token.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class GoogleLoginRequest(
    @SerializedName("id_token") val idToken: String,
)
