package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Object form of get_blocked_users. A missing "blocked_users" key yields null, not an empty list.
 */
data class BlockedUsersResponse(
    @SerializedName("blocked_users") val blockedUsers: List<BlockedUser>? = null
)
