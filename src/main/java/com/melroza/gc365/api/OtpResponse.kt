/*
 * Carries the server's reply to a one-time-code request as Gson maps it from JSON: a status, a
 * message, timing limits and masked or new contact details.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Only status and message lack defaults, so Kotlin code that builds one must supply both; every
 * other field defaults to null.
 */
data class OtpResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("expires_in") val expiresIn: Int? = null,
    @SerializedName("resend_after") val resendAfter: Int? = null,
    @SerializedName("retry_after") val retryAfter: Int? = null,
    @SerializedName("otp_channel") val otpChannel: String? = null,
    @SerializedName("masked_phone") val maskedPhone: String? = null,
    @SerializedName("masked_email") val maskedEmail: String? = null,
    @SerializedName("new_phone") val newPhone: String? = null,
    @SerializedName("new_email") val newEmail: String? = null,
    @SerializedName("verification_method") val verificationMethod: String? = null,
    @SerializedName("method") val method: String? = null
)
