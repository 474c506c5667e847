/*
 * Reports follow state and new follower count after a toggle.
 */
package com.melroza.gc365.api

data class FollowToggleResponse(
    val status:          String  = "",
    val is_following:    Boolean = false,
    val followers_count: Int     = 0,
    val message:         String? = null
)
