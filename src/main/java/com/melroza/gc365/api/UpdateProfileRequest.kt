package com.melroza.gc365.api

import unnamed.ic2

/**
 * Every field defaults to null so a request can carry only the fields being changed. The flag
 * fields such as stealthMode, hideLastSeen and the show fields are Int rather than Boolean, so
 * they go out as numbers. Null fields may be left out of the request, depending on how the ic2
 * serializer is set up.
 */
data class UpdateProfileRequest(
    @ic2("full_name") val fullName: String? = null,
    @ic2("dob") val dob: String? = null,
    @ic2("bio") val bio: String? = null,
    @ic2("gender") val gender: String? = null,
    @ic2("country") val country: String? = null,
    @ic2("city") val city: String? = null,
    @ic2("location") val location: String? = null,
    @ic2("phone_number") val phoneNumber: String? = null,
    @ic2("country_code") val countryCode: String? = null,
    @ic2("profile_pic") val profilePic: String? = null,
    @ic2("preferred_language") val preferredLanguage: String? = null,
    @ic2("vip_theme") val vipTheme: String? = null,
    @ic2("vip_custom_title") val vipCustomTitle: String? = null,
    @ic2("vip_badge_emoji") val vipBadgeEmoji: String? = null,
    @ic2("stealth_mode") val stealthMode: Int? = null,
    @ic2("hide_last_seen") val hideLastSeen: Int? = null,
    // `alternate` also reads a `social_Social` key, while always
    // writing as social_handle.
    @ic2(value = "social_handle", alternate = ["social_Social"]) val socialHandle: String? = null,
    @ic2("status_text") val statusText: String? = null,
    @ic2("status_emoji") val statusEmoji: String? = null,
    @ic2("status_color") val statusColor: String? = null,
    @ic2("show_dob") val showDob: Int? = null,
    @ic2("show_phone") val showPhone: Int? = null,
    @ic2("show_city") val showCity: Int? = null,
    @ic2("token") val token: String? = null
)
