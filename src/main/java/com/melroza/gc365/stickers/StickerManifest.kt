/*
 * Top-level sticker catalogue filled by Gson; totalStickers and totalPacks are taken as given, not
 * counted from packs.
 */
package com.melroza.gc365.stickers

import com.google.gson.annotations.SerializedName

data class StickerManifest(
    @field:SerializedName("version") val version: Int = 1,
    @field:SerializedName("totalStickers", alternate = ["total_stickers"]) val totalStickers: Int = 0,
    @field:SerializedName("totalPacks", alternate = ["total_packs"]) val totalPacks: Int = 0,
    @field:SerializedName("packs") val packs: List<StickerPack> = emptyList(),
)
