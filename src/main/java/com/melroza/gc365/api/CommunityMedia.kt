package com.melroza.gc365.api

/**
 * Represents a single media item in the community feed.
 * - media_url:    Full asset URL
 * - thumb_url:    Thumbnail URL
 */
data class CommunityMedia(
    val id: Long = 0,
    val media_url: String = "",
    val thumb_url: String = "",
    val media_type: String = "image",
    val width: Int = 1080,
    val height: Int = 1080,
    val aspect_ratio: Float = 1f,
    val media_order: Int = 0
)
