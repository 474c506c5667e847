/*
 * Enumerates assistant tones, each with an id for lookup, an emoji-prefixed label and a directive
 * paragraph describing the tone; fromId maps an id string back to a tone and defaults to FRIENDLY.
 */
package com.melroza.gc365.util

/**
 * Controls the conversational personality / tone of the AI assistant.
 */
enum class PersonalityTone(
    val id: String,
    val displayName: String,
    val promptDirective: String
) {
    /**
     * Fallback entry for fromId, which refers to it by name, so removing it breaks the lookup.
     */
    FRIENDLY(
        id = "friendly",
        displayName = "🌟 Friendly & Warm",
        promptDirective = "Adopt an upbeat, warm, empathetic, and encouraging personality. Use a friendly conversational tone that feels like chatting with a supportive friend."
    ),
    PROFESSIONAL(
        id = "professional",
        displayName = "💼 Professional",
        promptDirective = "Adopt a professional, direct, structured, and business-ready persona. Provide crisp executive summaries, clear bullet points, and objective insights."
    ),
    WITTY(
        id = "witty",
        displayName = "⚡ Witty & Playful",
        promptDirective = "Adopt a clever, witty, humorous, and entertaining tone. Include light banter, smart jokes, and sharp observations while keeping answers genuinely useful."
    ),
    ACADEMIC(
        id = "academic",
        displayName = "🎓 Academic & In-Depth",
        promptDirective = "Adopt a scholarly, intellectual, and thoroughly detailed analytical tone. Explain underlying mechanisms, cite authoritative reasoning, and provide deep context."
    ),
    /**
     * The id is "minimalist" while the label says Concise & Direct; lookups go by the id only.
     */
    MINIMALIST(
        id = "minimalist",
        displayName = "🎯 Concise & Direct",
        promptDirective = "Be ultra-concise, efficient, and direct. Skip conversational pleasantries. Provide immediate bullet points or one-sentence answers."
    );

    companion object {
        /**
         * Matches ids ignoring case, so "Witty" resolves to WITTY; null or any id not listed
         * yields FRIENDLY instead of an error, so callers never get null.
         */
        fun fromId(id: String?): PersonalityTone =
            entries.firstOrNull { it.id.equals(id, ignoreCase = true) } ?: FRIENDLY
    }
}
