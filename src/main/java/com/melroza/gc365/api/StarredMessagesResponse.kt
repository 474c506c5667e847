/*
 * Wraps a status string and a list of StarredMessage entries decoded by Gson.
 */
package com.melroza.gc365.api

import com.google.gson.annotations.SerializedName

data class StarredMessagesResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("starred_messages") val starredMessages: List<StarredMessage>? = null
)
