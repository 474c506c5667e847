package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of app_config.php. Callers only check that status is "success" before keeping the object.
 */
data class AppConfigResponse(
    @SerializedName("status") val status: String? = null
)
