/*
 * Gson request body naming which message ids go to which recipients.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class ForwardMessagesRequest(
    @SerializedName("message_ids") val messageIds: List<Long>,
    @SerializedName("recipients") val recipients: List<String>
)
