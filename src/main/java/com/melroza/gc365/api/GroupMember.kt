/*
 * Holds one group member decoded by Gson from the JSON keys named in each annotation, and derives
 * a display name and permission checks from those fields. Each permission check follows one rule:
 * the creator always passes, while an admin passes only when the matching flag also passes
 * isTruthy.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class GroupMember(
    @SerializedName("username")            val username:           String  = "",
    @SerializedName("full_name")           val fullName:           String? = null,
    @SerializedName("profile_pic")         val profilePic:         String? = null,
    @SerializedName("role")                val role:                String  = "member",
    @SerializedName("is_creator")          val isCreator:          Any?    = null,
    @SerializedName("can_edit_info")       val canEditInfo:        Any?    = null,
    @SerializedName("can_invite_members")  val canInviteMembers:   Any?    = null,
    @SerializedName("can_approve_requests") val canApproveRequests: Any?   = null,
    @SerializedName("joined_at")           val joinedAt:           String? = null,
    @SerializedName("is_vip")              val isVip:              Any?    = null,
    @SerializedName("is_online")           val isOnline:           Any?    = null,
) {
    /**
     * Falls back to username when fullName is null, empty or only whitespace; for example, a
     * fullName of "  " shows the username.
     */
    val displayName: String get() = fullName?.takeIf { it.isNotBlank() } ?: username
    val isGroupCreator: Boolean get() = isTruthy(isCreator)
    /**
     * The role comparison ignores case, so "Admin" and "ADMIN" both count as admin.
     */
    val isAdminRole: Boolean get() = role.equals("admin", ignoreCase = true)
    fun canInvite(): Boolean = isGroupCreator || (isAdminRole && isTruthy(canInviteMembers))
    fun canApprove(): Boolean = isGroupCreator || (isAdminRole && isTruthy(canApproveRequests))
    fun canEditGroupInfo(): Boolean = isGroupCreator || (isAdminRole && isTruthy(canEditInfo))
}
