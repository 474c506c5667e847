/*
 * A reply holding a status, a saved flag, a save count and an optional message.
 */
package com.melroza.gc365.api

data class CommunitySaveResponse(
    val status: String = "",
    val is_saved: Boolean = false,
    val saves_count: Int = 0,
    val message: String? = null
)
