package com.melroza.gc365.api

import unnamed.JsonName

/**
 * Serialized with the key "id" for messageId, alongside token.
 */
data class PinGlobalRequest(
    @JsonName("id") val messageId: Long,
    @JsonName("token") val token: String
)
