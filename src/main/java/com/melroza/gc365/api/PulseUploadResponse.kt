package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of a media or text pulse upload; callers only check that status is "success".
 */
data class PulseUploadResponse(
    @SerializedName("status") val status: String? = null
)
