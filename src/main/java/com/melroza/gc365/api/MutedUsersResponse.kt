/*
 * Holds a status plus the muted accounts, and mutedUsers may be null rather than empty.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class MutedUsersResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("muted_users") val mutedUsers: List<MutedUser>? = null
)
