package com.melroza.gc365.webrtc

/**
 * The timestamp defaults to the time the entry is created, in epoch milliseconds.
 */
data class SubtitleEntry(
    val speaker: String,
    val originalText: String,
    val translatedText: String?,
    val targetLanguage: String,
    val isPartial: Boolean = false,
    val timestamp: Long = System.currentTimeMillis()
)
