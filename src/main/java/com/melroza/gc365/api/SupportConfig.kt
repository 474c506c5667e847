/*
 * Holds support settings decoded by Gson, which here are only a WhatsApp number.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class SupportConfig(
    @SerializedName("whatsapp_number") val whatsapp_number: String? = null
)
