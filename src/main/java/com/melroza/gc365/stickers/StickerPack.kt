package com.melroza.gc365.stickers

import unnamed.JsonName

/**
 * The emoji default applies only when the key is absent. An explicit null or blank value is kept,
 * which is why callers use safeEmoji. The category group accepts snake or camel case keys.
 */
data class StickerPack(
    @field:JsonName("id") val id: String = "",
    @field:JsonName("name") val name: String = "",
    @field:JsonName("emoji", alternate = ["icon_emoji", "iconEmoji"]) val iconEmoji: String? = "✨",
    @field:JsonName("description") val description: String? = null,
    @field:JsonName("thumbnailAssetPath", alternate = ["thumbnail_asset_path"]) val thumbnailAssetPath: String? = null,
    @field:JsonName("category_group", alternate = ["categoryGroup"]) val categoryGroup: String? = null,
    @field:JsonName("stickers") val stickers: List<StickerItem> = emptyList(),
) {
    // Falls back to the default sparkle when the icon is missing or blank.
    fun safeEmoji(): String = iconEmoji?.takeIf { it.isNotBlank() } ?: "✨"
}
