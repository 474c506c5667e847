/*
 * Holds one starred message as Gson decodes it from JSON, with its text, sender, recipient, time
 * string and an optional image, audio or file attachment.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * A missing id decodes as 0, and every other absent key stays null.
 */
data class StarredMessage(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("username") val username: String? = null,
    @SerializedName("full_name") val fullName: String? = null,
    @SerializedName("recipient") val recipient: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("formatted_time") val formattedTime: String? = null,
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("audio_path") val audioPath: String? = null,
    @SerializedName("file_path") val filePath: String? = null,
    @SerializedName("file_name") val fileName: String? = null
)
