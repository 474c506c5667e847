/*
 * Describes a sound effect by four required, non-null strings.
 */
package com.melroza.gc365.webrtc

data class SoundFx(
    val id: String,
    val name: String,
    val emoji: String,
    val description: String
)
