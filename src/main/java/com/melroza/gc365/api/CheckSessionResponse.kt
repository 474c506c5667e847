/*
 * Carries the reply to a session check. Gson fills it from JSON, mapping snake_case keys such as
 * full_name onto camelCase properties.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * isAdmin and isVip are typed Any? and keep whichever JSON type arrives, such as true or a number
 * Gson reads as Double, so callers must test the type.
 */
data class CheckSessionResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("authenticated") val authenticated: Boolean = false,
    @SerializedName("username") val username: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("is_admin") val isAdmin: Any? = null,
    @SerializedName("is_vip") val isVip: Any? = null,
    @SerializedName("vip_theme") val vipTheme: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("preferred_language") val preferredLanguage: String? = null
)
