package com.melroza.gc365.api

import unnamed.ic2

/**
 * The property keeps the snake_case JSON key name; null when the key is absent.
 */
data class SupportConfig(
    @ic2("whatsapp_number") val whatsapp_number: String? = null
)
