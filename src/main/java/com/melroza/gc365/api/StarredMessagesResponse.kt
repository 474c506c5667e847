package com.melroza.gc365.api

import unnamed.ic2

/**
 * A missing starred_messages key gives null, not an empty list.
 */
data class StarredMessagesResponse(
    @ic2("status") val status: String? = null,
    @ic2("starred_messages") val starredMessages: List<StarredMessage>? = null
)
