/*
 * Maps a general JSON reply onto Kotlin properties through Gson, with each property taking the
 * value of the key named in its SerializedName annotation. One shape holds fields for many kinds
 * of reply, from status and error text to masked contacts, a token and media paths, so callers
 * read only the keys their reply sets.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so keys absent from the JSON stay null.
 */
data class StandardResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("masked_email") val maskedEmail: String? = null,
    @SerializedName("masked_phone") val maskedPhone: String? = null,
    @SerializedName("masked_contact") val maskedContact: String? = null,
    @SerializedName("full_email") val fullEmail: String? = null,
    @SerializedName("has_phone") val hasPhone: Boolean? = null,
    @SerializedName("auth_token") val authToken: String? = null,
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("file_path") val filePath: String? = null,
    @SerializedName("audio_path") val audioPath: String? = null,
    @SerializedName("video_path") val videoPath: String? = null,
    @SerializedName("thumbnail_path") val thumbnailPath: String? = null,
    @SerializedName("video_thumbnail") val videoThumbnail: String? = null
)
