/*
 * Describes one sticker as Gson reads it from JSON, accepting camelCase or snake_case keys through
 * the alternate names. Every parameter has a default, so missing keys keep those defaults.
 */
package com.melroza.gc365.stickers

import com.google.gson.annotations.SerializedName

data class StickerItem(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("packId", alternate = ["pack_id"]) val packId: String = "",
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName("assetPath", alternate = ["asset_path"]) val assetPath: String = "",
    @field:SerializedName("isAnimated", alternate = ["is_animated"]) val isAnimated: Boolean = false,
    @field:SerializedName("frameCount", alternate = ["frame_count"]) val frameCount: Int = 1,
    @field:SerializedName("tags") val tags: List<String> = emptyList(),
    @field:SerializedName("language") val language: String? = null,
    @field:SerializedName("regionalBadge", alternate = ["badge_text", "badgeText"]) val badgeText: String? = null,
) {
    /**
     * Not stored: each read calls StickerManager.resolveStickerUri on assetPath.
     */
    val fullAssetUri: String
        get() = StickerManager.resolveStickerUri(assetPath)
}
