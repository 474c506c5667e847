package com.melroza.gc365.api

import unnamed.ic2

/**
 * Every field is nullable with a null default, so any subset of keys parses. Both auth_token and
 * token are kept, as either key may carry the session token. is_admin and is_vip are typed Any?
 * because their JSON type is not fixed here. setup_token is read alongside is_new_user.
 */
data class GoogleAuthResponse(
    @ic2("status")   val status:  String? = null,
    @ic2("message")  val message: String? = null,

    @ic2("auth_token") val authToken: String? = null,
    @ic2("token")      val token:     String? = null,
    @ic2("user_id")    val userId:    Int?    = null,
    @ic2("username")   val username:  String? = null,
    @ic2("full_name")  val fullName:  String? = null,
    @ic2("email")      val email:     String? = null,
    @ic2("phone_number") val phoneNumber: String? = null,
    @ic2("is_admin")   val isAdmin:   Any?    = null,
    @ic2("is_vip")     val isVip:     Any?    = null,
    @ic2("vip_theme")  val vipTheme:  String? = null,
    @ic2("profile_pic") val profilePic: String? = null,
    @ic2("preferred_language") val preferredLanguage: String? = null,
    @ic2("country") val country: String? = null,
    @ic2("is_new_user") val isNewUser: Boolean? = null,
    @ic2("setup_token") val setupToken: String? = null
)
