/*
 * Holds a post's like, comment, share and save counts plus liked and saved flags, defaulting to
 * zero or false.
 */
package com.melroza.gc365.api

data class CommunityPostMetric(
    val id: Long = 0,
    val likes_count: Int = 0,
    val comments_count: Int = 0,
    val shares_count: Int = 0,
    val saves_count: Int = 0,
    val is_liked: Boolean = false,
    val is_saved: Boolean = false
)
