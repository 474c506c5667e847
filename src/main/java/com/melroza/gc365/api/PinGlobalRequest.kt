/*
 * Gson request body that pairs a message id with a token string.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class PinGlobalRequest(
    @SerializedName("id") val messageId: Long,
    @SerializedName("token") val token: String
)
