/*
 * Holds one sticker pack and its stickers as Gson reads them from JSON, with alternate key
 * spellings.
 */
package com.melroza.gc365.stickers

import com.google.gson.annotations.SerializedName

data class StickerPack(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("name") val name: String = "",
    @field:SerializedName("emoji", alternate = ["icon_emoji", "iconEmoji"]) val iconEmoji: String? = "✨",
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("thumbnailAssetPath", alternate = ["thumbnail_asset_path"]) val thumbnailAssetPath: String? = null,
    @field:SerializedName("category_group", alternate = ["categoryGroup"]) val categoryGroup: String? = null,
    @field:SerializedName("stickers") val stickers: List<StickerItem> = emptyList(),
) {
    // Falls back to the default sparkle when the icon is missing or blank.
    fun safeEmoji(): String = iconEmoji?.takeIf { it.isNotBlank() } ?: "✨"
}
