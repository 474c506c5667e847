/*
 * Enumerates three answer-length settings, from BRIEF to DETAILED, each carrying an id, a display
 * label and a length directive; fromId resolves an id to a setting.
 */
package com.melroza.gc365.util

/**
 * Controls the length and depth of the AI responses.
 */
enum class ResponseBrevity(
    val id: String,
    val displayName: String,
    val promptDirective: String
) {
    BRIEF(
        id = "brief",
        displayName = "⚡ Brief (1-2 sentences)",
        promptDirective = "Strictly keep your answer brief: maximum 1 to 2 sentences or short bullet points. Never provide long essays."
    ),
    BALANCED(
        id = "balanced",
        displayName = "⚖️ Balanced",
        promptDirective = "Provide balanced, moderately sized answers (2 to 4 sentences or a concise list) that are comprehensive yet easy to read quickly."
    ),
    DETAILED(
        id = "detailed",
        displayName = "📖 Comprehensive",
        promptDirective = "Provide comprehensive, thorough, and exhaustive answers with detailed explanations, background context, and examples."
    );

    companion object {
        /**
         * Compares ids ignoring case; null or unrecognised ids give BALANCED, the middle setting,
         * so a bad value never yields either extreme.
         */
        fun fromId(id: String?): ResponseBrevity =
            entries.firstOrNull { it.id.equals(id, ignoreCase = true) } ?: BALANCED
    }
}
