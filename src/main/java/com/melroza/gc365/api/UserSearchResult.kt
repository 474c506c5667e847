/*
 * Holds one user from a search response as mapped by Gson, which accepts several alternate JSON
 * keys for phone number and country code; it adds a display name and online and VIP flags built
 * from untyped fields.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/** User search result. */
data class UserSearchResult(
    @SerializedName("id") val id: Any? = null,
    @SerializedName("username") val username: String,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName(value = "phone_number", alternate = ["phone", "mobile", "mobile_number"]) val phoneNumber: String? = null,
    @SerializedName(value = "country_code", alternate = ["countryCode", "dial_code"]) val countryCode: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null,
    @SerializedName("bio") val bio: String? = null,
    /** Untyped value; read through isOnlineUser(). */
    @SerializedName("is_online") val isOnline: Any? = null,
    /** Untyped value; read through isVipUser(). */
    @SerializedName("is_vip") val isVip: Any? = null,
    @SerializedName("vip_theme") val vipTheme: String? = null
) {
    /**
     * The full name is trimmed first, so a full_name of "   " counts as blank and the username is
     * shown instead.
     */
    val displayName: String get() = (fullName?.trim().takeUnless { it.isNullOrBlank() }) ?: username
    /**
     * The raw untyped value goes to isTruthy, so that function decides how each JSON type the
     * server sends is read.
     */
    fun isOnlineUser(): Boolean = isTruthy(isOnline)
    fun isVipUser(): Boolean = isTruthy(isVip)
}
