/*
 * Builds a profile-update body that Gson maps to snake_case keys. Every field is nullable and
 * defaults to null, so a request can be built from any subset of fields. The privacy and mode
 * switches are Int rather than Boolean, and the token travels in the body beside the profile data.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("bio") val bio: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("preferred_language") val preferredLanguage: String? = null,
    @SerializedName("vip_theme") val vipTheme: String? = null,
    @SerializedName("vip_custom_title") val vipCustomTitle: String? = null,
    @SerializedName("vip_badge_emoji") val vipBadgeEmoji: String? = null,
    @SerializedName("stealth_mode") val stealthMode: Int? = null,
    @SerializedName("hide_last_seen") val hideLastSeen: Int? = null,
    // `alternate` also reads a `social_Social` key, while always
    // writing as social_handle.
    @SerializedName(value = "social_handle", alternate = ["social_Social"]) val socialHandle: String? = null,
    @SerializedName("status_text") val statusText: String? = null,
    @SerializedName("status_emoji") val statusEmoji: String? = null,
    @SerializedName("status_color") val statusColor: String? = null,
    @SerializedName("show_dob") val showDob: Int? = null,
    @SerializedName("show_phone") val showPhone: Int? = null,
    @SerializedName("show_city") val showCity: Int? = null,
    @SerializedName("token") val token: String? = null
)
