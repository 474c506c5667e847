/*
 * Holds a Gson-mapped maintenance flag and optional message, off by default.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class MaintenanceConfig(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("message") val message: String? = null
)
