package com.melroza.gc365.api

import unnamed.ic2

/**
 * Every field is nullable with a null default, so one class can decode any endpoint's reply and
 * keys absent from a given response stay null. Callers must null-check each field they read,
 * including hasPhone, which is a nullable Boolean rather than false by default.
 */
data class StandardResponse(
    @ic2("status") val status: String? = null,
    @ic2("message") val message: String? = null,
    @ic2("error") val error: String? = null,
    @ic2("masked_email") val maskedEmail: String? = null,
    @ic2("masked_phone") val maskedPhone: String? = null,
    @ic2("masked_contact") val maskedContact: String? = null,
    @ic2("full_email") val fullEmail: String? = null,
    @ic2("has_phone") val hasPhone: Boolean? = null,
    @ic2("auth_token") val authToken: String? = null,
    @ic2("channel") val channel: String? = null,
    @ic2("email") val email: String? = null,
    @ic2("username") val username: String? = null,
    @ic2("id") val id: Long? = null,
    @ic2("image_path") val imagePath: String? = null,
    @ic2("file_path") val filePath: String? = null,
    @ic2("audio_path") val audioPath: String? = null,
    @ic2("video_path") val videoPath: String? = null,
    @ic2("thumbnail_path") val thumbnailPath: String? = null,
    @ic2("video_thumbnail") val videoThumbnail: String? = null
)
