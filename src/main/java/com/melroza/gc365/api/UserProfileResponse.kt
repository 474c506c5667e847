/*
 * Maps a JSON user-profile response, read through Gson, into one data class whose fields are all
 * nullable with null defaults. Phone number, country code, social handle and phone visibility each
 * also accept alternate JSON keys, so one property can take its value from whichever spelling is
 * sent. Flags such as VIP, admin, online and the privacy switches are typed Any? so they hold
 * whatever JSON type arrives, and their meaning is judged later through isTruthy. A nested profile
 * object may also be present, and the derived VIP check consults it alongside the top-level flags.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

// --- User Profile ---
data class UserProfileResponse(
    @SerializedName("status")               val status: String? = null,
    @SerializedName("email")                 val email: String? = null,
    @SerializedName("masked_email")          val maskedEmail: String? = null,
    @SerializedName("profile")               val profile: UserProfile? = null,
    @SerializedName("full_name")             val fullName: String? = null,
    @SerializedName("bio")                   val bio: String? = null,
    @SerializedName("dob")                   val dob: String? = null,
    @SerializedName("gender")                val gender: String? = null,
    @SerializedName("country")               val country: String? = null,
    @SerializedName("location")              val location: String? = null,
    @SerializedName("city")                  val city: String? = null,
    // Phone: check multiple common field names
    @SerializedName(value = "phone_number",
        alternate = ["phone", "mobile", "mobile_number", "contact_number", "phone_no", "phoneNumber"])
    val phoneNumber: String? = null,
    // Country Code
    @SerializedName(value = "country_code",
        alternate = ["countryCode", "dial_code", "dialCode"])
    val countryCode: String? = null,
    @SerializedName("profile_pic")           val profilePic: String? = null,
    @SerializedName("preferred_language")    val preferredLanguage: String? = null,
    @SerializedName("is_admin")              val isAdmin: Any? = null,
    @SerializedName("is_vip")                val isVip: Any? = null,
    @SerializedName("vip_theme")             val vipTheme: String? = null,
    @SerializedName("vip_custom_title")      val vipCustomTitle: String? = null,
    @SerializedName("vip_badge_emoji")       val vipBadgeEmoji: String? = null,
    @SerializedName("stealth_mode")          val stealthMode: Any? = null,
    @SerializedName("hide_last_seen")        val hideLastSeen: Any? = null,
    @SerializedName("vip_expires_at")        val vipExpiresAt: String? = null,
    @SerializedName("vip_expires_at_formatted") val vipExpiresAtFormatted: String? = null,
    @SerializedName(value = "social_handle",
        alternate = ["social_Social"])
    val socialHandle: String? = null,
    @SerializedName("joined")                val joined: String? = null,
    @SerializedName("joined_date")           val joinedDate: String? = null,
    @SerializedName("created_at")            val createdAt: String? = null,
    @SerializedName("is_online")             val isOnline: Any? = null,
    @SerializedName("last_active_formatted") val lastActiveFormatted: String? = null,
    @SerializedName("status_text")           val statusText: String? = null,
    @SerializedName("status_emoji")          val statusEmoji: String? = null,
    @SerializedName("status_color")          val statusColor: String? = null,
    // Privacy flags, loosely typed and checked for truthiness
    @SerializedName("show_dob")              val showDob: Any? = null,
    @SerializedName(value = "show_phone",
        alternate = ["show_mobile", "is_phone_visible", "showPhone", "phone_visible"])
    val showPhone: Any? = null,
    @SerializedName("show_city")             val showCity: Any? = null
) {
    // Computed on each read with no backing field, so it is not a constructor property and takes
    // no part in equals, copy or componentN. Any one source is enough: a truthy top-level is_vip,
    // a truthy is_admin, or a nested profile whose isVipUser is true. A missing profile makes the
    // safe call yield null, and null == true is false, so with isVip, isAdmin and profile all null
    // the result is false.
    val isVipUser: Boolean get() = isVip.isTruthy() || isAdmin.isTruthy() || profile?.isVipUser == true
}
