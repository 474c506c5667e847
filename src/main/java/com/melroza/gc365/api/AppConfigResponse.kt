package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of app_config.php. Callers only check that status is "success" before keeping the object;
 * AppConfigUi acts on its version and maintenance parts.
 */
data class AppConfigResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("version") val version: VersionConfig? = null,
    @SerializedName("maintenance") val maintenance: MaintenanceConfig? = null,
    @SerializedName("support") val support: SupportConfig? = null
)
