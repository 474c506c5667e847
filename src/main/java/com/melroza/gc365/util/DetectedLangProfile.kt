/*
 * Describes a detected language; nativeLabel defaults to langName and isNonLatin to true when they
 * are omitted.
 */
package com.melroza.gc365.util

data class DetectedLangProfile(
    val langCode: String,
    val langName: String,
    val isRomanized: Boolean,
    val isIndic: Boolean,
    val nativeLabel: String = langName,
    val isNonLatin: Boolean = true
)
