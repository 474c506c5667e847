package com.melroza.gc365.stickers

import unnamed.JsonName

/**
 * The totals are read as given and never checked against packs. An empty manifest has version 1
 * and no packs.
 */
data class StickerManifest(
    @field:JsonName("version") val version: Int = 1,
    @field:JsonName("totalStickers", alternate = ["total_stickers"]) val totalStickers: Int = 0,
    @field:JsonName("totalPacks", alternate = ["total_packs"]) val totalPacks: Int = 0,
    @field:JsonName("packs") val packs: List<StickerPack> = emptyList(),
)
