package com.melroza.gc365.stickers

import unnamed.JsonName

/**
 * Every field has a default, so a sticker with missing keys still parses. The badge reads from
 * "regionalBadge", "badge_text" or "badgeText", and frameCount defaults to 1.
 */
data class StickerItem(
    @field:JsonName("id") val id: String = "",
    @field:JsonName("packId", alternate = ["pack_id"]) val packId: String = "",
    @field:JsonName("name") val name: String = "",
    @field:JsonName("assetPath", alternate = ["asset_path"]) val assetPath: String = "",
    @field:JsonName("isAnimated", alternate = ["is_animated"]) val isAnimated: Boolean = false,
    @field:JsonName("frameCount", alternate = ["frame_count"]) val frameCount: Int = 1,
    @field:JsonName("tags") val tags: List<String> = emptyList(),
    @field:JsonName("language") val language: String? = null,
    @field:JsonName("regionalBadge", alternate = ["badge_text", "badgeText"]) val badgeText: String? = null,
) {
    /**
     * Resolved on every read, not stored, so it follows whatever StickerManager.resolveStickerUri
     * returns at that moment. It is also not part of equals or copy.
     */
    val fullAssetUri: String
        get() = StickerManager.resolveStickerUri(assetPath)
}
