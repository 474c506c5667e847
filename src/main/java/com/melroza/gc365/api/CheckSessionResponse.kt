package com.melroza.gc365.api

import unnamed.ic2

/**
 * Response to a session check. Defaults leave a missing or empty body reading as unauthenticated.
 * isAdmin and isVip are untyped, so callers must handle any JSON shape.
 */
data class CheckSessionResponse(
    @ic2("status") val status: String? = null,
    @ic2("authenticated") val authenticated: Boolean = false,
    @ic2("username") val username: String? = null,
    @ic2("full_name") val fullName: String? = null,
    @ic2("is_admin") val isAdmin: Any? = null,
    @ic2("is_vip") val isVip: Any? = null,
    @ic2("vip_theme") val vipTheme: String? = null,
    @ic2("profile_pic") val profilePic: String? = null,
    @ic2("preferred_language") val preferredLanguage: String? = null
)
