package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A background music track of the pulse library. Callers also build it positionally (id first,
 * url fifth), so the parameter order is fixed. duration is in seconds; tracks with a blank id are
 * dropped by the library loader. Serializable because MusicLibraryResponse is.
 */
data class PulseMusicTrack(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("artist") val artist: String = "",
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("url") val url: String = "",
    @SerializedName("category") val category: String = ""
) : Serializable
