package com.melroza.gc365.api

import unnamed.ic2

/**
 * All fields default to null, so a reply missing any key still parses; callers must check each
 * one.
 */
data class TranslateResponse(
    @ic2("status")     val status: String? = null,
    @ic2("translated") val translated: String? = null,
    @ic2("message")    val message: String? = null
)
