package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/** Response to a profile picture upload. */
data class UploadPicResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("profile_pic") val profilePic: String? = null
)
