/*
 * Gson request body that names a message id and its recipient string.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class PinMessageRequest(
    @SerializedName("id") val id: Long,
    @SerializedName("recipient") val recipient: String
)
