/*
 * Holds one selectable effect's id, name, emoji, category (ArCategory.ALL unless given) and
 * description.
 */
package com.melroza.gc365.webrtc

data class ArEffect(
    val id: String,
    val name: String,
    val emoji: String,
    val category: ArCategory = ArCategory.ALL,
    val description: String = ""
)
