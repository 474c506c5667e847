package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/** Remote app version configuration. */
data class VersionConfig(
    @SerializedName("min_version") val min_version: String? = "1.0.0",
    @SerializedName("latest_version") val latest_version: String? = "1.0.5",
    @SerializedName("download_url") val download_url: String? = null,
    @SerializedName("force_update") val force_update: Boolean = false,
    @SerializedName("changelog") val changelog: String? = null
)
