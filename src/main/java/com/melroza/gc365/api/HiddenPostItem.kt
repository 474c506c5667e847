/*
 * Describes one hidden item. It has no SerializedName annotations, so its snake_case property
 * names are themselves the JSON keys, and item_type defaults to "community_post".
 */
package com.melroza.gc365.api

data class HiddenPostItem(
    val hide_id:         Long   = 0L,
    val item_type:       String = "community_post",
    val item_id:         Long   = 0L,
    val author_username: String = "",
    val author_name:     String = "",
    val author_pic:      String? = null,
    val preview_text:    String? = null,
    val thumb_url:       String? = null,
    val hidden_at:       String? = null,
)
