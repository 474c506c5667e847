package com.melroza.gc365.api

import unnamed.ic2

/**
 * Request body that forwards the listed message ids to every recipient named.
 */
data class ForwardMessagesRequest(
    @ic2("message_ids") val messageIds: List<Long>,
    @ic2("recipients") val recipients: List<String>
)
