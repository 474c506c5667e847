/*
 * Wraps a status and a track list; because it is java.io.Serializable, its tracks must be
 * serializable too.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class MusicLibraryResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("tracks") val tracks: List<PulseMusicTrack> = emptyList()
) : java.io.Serializable
