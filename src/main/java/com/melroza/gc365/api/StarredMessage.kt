package com.melroza.gc365.api

import unnamed.ic2

/**
 * Only id is non-null, and it defaults to 0 when the key is absent, so 0 cannot be told apart from
 * a missing id. All text and attachment paths stay null when not sent.
 */
data class StarredMessage(
    @ic2("id") val id: Long = 0,
    @ic2("username") val username: String? = null,
    @ic2("full_name") val fullName: String? = null,
    @ic2("recipient") val recipient: String? = null,
    @ic2("message") val message: String? = null,
    @ic2("formatted_time") val formattedTime: String? = null,
    @ic2("image_path") val imagePath: String? = null,
    @ic2("audio_path") val audioPath: String? = null,
    @ic2("file_path") val filePath: String? = null,
    @ic2("file_name") val fileName: String? = null
)
