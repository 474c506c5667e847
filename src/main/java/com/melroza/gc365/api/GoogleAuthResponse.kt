/*
 * Gson model of a sign-in reply holding status, message, token and profile fields; each is
 * nullable and defaults to null, so any omitted key reads as null.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class GoogleAuthResponse(
    @SerializedName("status")   val status:  String? = null,
    @SerializedName("message")  val message: String? = null,

    @SerializedName("auth_token") val authToken: String? = null,
    @SerializedName("token")      val token:     String? = null,
    @SerializedName("user_id")    val userId:    Int?    = null,
    @SerializedName("username")   val username:  String? = null,
    @SerializedName("full_name")  val fullName:  String? = null,
    @SerializedName("email")      val email:     String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("is_admin")   val isAdmin:   Any?    = null,
    @SerializedName("is_vip")     val isVip:     Any?    = null,
    @SerializedName("vip_theme")  val vipTheme:  String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("preferred_language") val preferredLanguage: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("is_new_user") val isNewUser: Boolean? = null,
    @SerializedName("setup_token") val setupToken: String? = null
)
