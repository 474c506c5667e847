package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Sign-up form. Callers build it positionally, so the parameter order is part of the contract:
 * full name, username, email, password, country, dial code, phone, date of birth, VPN flag.
 */
data class RegisterRequest(
    @SerializedName("full_name") val fullName: String,
    @SerializedName("username") val username: String,
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("country") val country: String,
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("dob") val dob: String,
    @SerializedName("vpn_blocked") val vpnBlocked: Boolean
)
