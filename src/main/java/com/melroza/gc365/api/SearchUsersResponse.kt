/*
 * Response model for a user search: a status plus a nullable list of UserSearchResult.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class SearchUsersResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("users") val users: List<UserSearchResult>? = null
)
