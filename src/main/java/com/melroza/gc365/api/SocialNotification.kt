/*
 * Holds one social notification: sender and recipient, type and text, an optional target, a post
 * preview and the creation time.
 */
package com.melroza.gc365.api

/**
 * Property names are snake_case with no SerializedName annotations; is_following_sender and
 * is_read are var, so they can be changed after construction.
 */
data class SocialNotification(
    val id: Long = 0L,
    val recipient_username: String = "",
    val sender_username: String = "",
    val full_name: String? = null,
    val profile_pic: String? = null,
    val is_vip: Boolean = false,
    val type: String = "",
    val title: String? = null,
    val message: String? = null,
    val target_type: String? = null,
    val target_id: String? = null,
    val post_id: Long? = null,
    val post_thumbnail: String? = null,
    var is_following_sender: Boolean = false,
    var is_read: Boolean = false,
    val created_at: String? = null
)
