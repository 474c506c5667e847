package com.melroza.gc365.api

import unnamed.JsonName

/**
 * Body pairing a message id with its recipient string.
 */
data class PinMessageRequest(
    @JsonName("id") val id: Long,
    @JsonName("recipient") val recipient: String
)
