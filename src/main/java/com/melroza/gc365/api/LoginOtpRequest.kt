/*
 * Carries an identifier together with an OTP, which is null when left out.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class LoginOtpRequest(
    @SerializedName("identifier") val identifier: String,
    @SerializedName("otp")        val otp: String? = null
)
