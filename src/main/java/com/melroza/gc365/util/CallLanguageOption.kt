/*
 * Plain value type for one language a call can use, with display labels and a locale tag.
 */
package com.melroza.gc365.util

data class CallLanguageOption(
    val code: String,
    val name: String,
    val nativeName: String,
    val flagEmoji: String,
    val localeTag: String
)
