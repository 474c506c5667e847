package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of register, login and login-OTP verification. Every field is nullable with a null default.
 * Either auth_token or token may carry the session token; is_admin and is_vip are typed Any? and
 * read through isTruthy. verification_method tells a token-less sign-up which codes to ask for.
 */
data class AuthResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("auth_token") val authToken: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("is_admin") val isAdmin: Any? = null,
    @SerializedName("is_vip") val isVip: Any? = null,
    @SerializedName("vip_theme") val vipTheme: String? = null,
    @SerializedName("verification_method") val verificationMethod: String? = null
)
