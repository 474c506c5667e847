/*
 * Wraps a fetched followers or following list with its status and count.
 */
package com.melroza.gc365.api

data class FollowersListResponse(
    val status:  String = "",
    val users:   List<FollowUserItem>? = null,
    val count:   Int    = 0,
    val message: String? = null
)
