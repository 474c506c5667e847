package com.melroza.gc365.api

/**
 * Every field has a default, so a response may omit any key. A missing id becomes 0 and a missing
 * is_online becomes false. Alternate keys let phone, country code, phone visibility and social
 * handle be read under several spellings. The four join-date fields are kept apart rather than
 * merged.
 */
data class UserProfile(
    @unnamed.JsonKey("id") val id: Long = 0,
    @unnamed.JsonKey("username") val username: String? = null,
    @unnamed.JsonKey("email") val email: String? = null,
    @unnamed.JsonKey("masked_email") val maskedEmail: String? = null,
    @unnamed.JsonKey("full_name") val fullName: String? = null,
    @unnamed.JsonKey("bio") val bio: String? = null,
    @unnamed.JsonKey("dob") val dob: String? = null,
    @unnamed.JsonKey("gender") val gender: String? = null,
    @unnamed.JsonKey("country") val country: String? = null,
    @unnamed.JsonKey("location") val location: String? = null,
    @unnamed.JsonKey("city") val city: String? = null,
    @unnamed.JsonKey(value = "phone_number", alternate = ["phone", "mobile", "mobile_number", "contact_number", "phone_no", "phoneNumber"]) val phoneNumber: String? = null,
    @unnamed.JsonKey(value = "country_code", alternate = ["countryCode", "dial_code", "dialCode"]) val countryCode: String? = null,
    @unnamed.JsonKey("profile_pic") val profilePic: String? = null,
    @unnamed.JsonKey("preferred_language") val preferredLanguage: String? = null,
    @unnamed.JsonKey("is_admin") val isAdmin: Any? = null,
    @unnamed.JsonKey("is_vip") val isVip: Any? = null,
    @unnamed.JsonKey("vip_theme") val vipTheme: String? = null,
    @unnamed.JsonKey("vip_custom_title") val vipCustomTitle: String? = null,
    @unnamed.JsonKey("vip_badge_emoji") val vipBadgeEmoji: String? = null,
    @unnamed.JsonKey("stealth_mode") val stealthMode: Any? = null,
    @unnamed.JsonKey("hide_last_seen") val hideLastSeen: Any? = null,
    @unnamed.JsonKey("vip_expires_at") val vipExpiresAt: String? = null,
    @unnamed.JsonKey(value = "social_handle", alternate = ["social_Social"]) val socialHandle: String? = null,
    @unnamed.JsonKey("joined") val joined: String? = null,
    @unnamed.JsonKey("joined_date") val joinedDate: String? = null,
    @unnamed.JsonKey("join_date") val joinDate: String? = null,
    @unnamed.JsonKey("created_at") val createdAt: String? = null,
    @unnamed.JsonKey("is_online") val isOnline: Boolean = false,
    @unnamed.JsonKey("last_seen") val lastSeen: String? = null,
    @unnamed.JsonKey("last_active_formatted") val lastActiveFormatted: String? = null,
    @unnamed.JsonKey("status_text") val statusText: String? = null,
    @unnamed.JsonKey("status_emoji") val statusEmoji: String? = null,
    @unnamed.JsonKey("status_color") val statusColor: String? = null,
    @unnamed.JsonKey("show_dob") val showDob: Any? = null,
    @unnamed.JsonKey(value = "show_phone", alternate = ["show_mobile", "is_phone_visible", "showPhone", "phone_visible"]) val showPhone: Any? = null,
    @unnamed.JsonKey("show_city") val showCity: Any? = null
) {
    // Admins count as VIP users, so VIP-only features reached through this property also apply to
    // any profile whose is_admin flag is truthy. The flags are typed Any? so any JSON value is
    // accepted and left to isTruthy to judge, rather than failing to parse when the value is not a
    // strict boolean.
    val isVipUser: Boolean get() = isTruthy(isVip) || isTruthy(isAdmin)
}
