/*
 * Describes one member who viewed something, with the time of viewing kept as an unparsed string
 * in viewedAt.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class GroupReadMember(
    @SerializedName("username")    val username:    String  = "",
    @SerializedName("full_name")   val fullName:    String? = null,
    @SerializedName("profile_pic") val profilePic:  String? = null,
    @SerializedName("viewed_at")   val viewedAt:    String? = null,
    @SerializedName("is_vip")      val isVip:       Any?    = null,
) {
    /**
     * As in GroupMember, a blank or missing full name falls back to the username.
     */
    val displayName: String get() = fullName?.takeIf { it.isNotBlank() } ?: username
}
