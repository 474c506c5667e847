/*
 * Enumerates response-language modes, each pairing an id string, an emoji-tagged label and an
 * English instruction text addressed to the AI; fromId turns an id string back into a mode.
 */
package com.melroza.gc365.util

/**
 * Controls how the AI determines which language to respond in.
 * AUTO_DETECT → smart detection of user's language each turn.
 * Other modes → respond in the specified language or style.
 */
enum class LanguageMode(
    val id: String,
    val displayName: String,
    val promptInstruction: String
) {
    /**
     * Also the fallback returned by fromId, so any unmatched lookup lands here.
     */
    AUTO_DETECT(
        id = "auto",
        displayName = "Smart Auto-Detect 🌐",
        promptInstruction = "Automatically detect and reply in the user's exact language and script. If the user speaks Hindi, reply in Hindi. If the user speaks Hinglish (Hindi in Latin script), reply in natural, friendly Hinglish. If English, reply in English."
    ),
    /**
     * Its id is a word rather than a language code, unlike the single-language entries below.
     */
    HINGLISH(
        id = "hinglish",
        displayName = "Hinglish / Bilingual 🇮🇳",
        promptInstruction = "Reply primarily in natural, conversational Hinglish (Hindi written in Roman/Latin script, e.g. 'Haan bilkul! Main aapki help kar sakta hoon.'). Blend English technical terms naturally. Be friendly and respectful."
    ),
    ENGLISH(
        id = "en",
        displayName = "English (Global) 🇺🇸",
        promptInstruction = "Always respond in clear, fluent, and grammatical English, regardless of the language input unless explicitly asked to translate."
    ),
    HINDI(
        id = "hi",
        displayName = "Hindi (हिन्दी) 🇮🇳",
        promptInstruction = "Always respond in fluent, respectful, and standard Hindi written in the Devanagari script (हिन्दी)."
    ),
    SPANISH(
        id = "es",
        displayName = "Spanish (Español) 🇪🇸",
        promptInstruction = "Always respond in natural, polite Spanish (Español)."
    ),
    FRENCH(
        id = "fr",
        displayName = "French (Français) 🇫🇷",
        promptInstruction = "Always respond in elegant, natural French (Français)."
    ),
    GERMAN(
        id = "de",
        displayName = "German (Deutsch) 🇩🇪",
        promptInstruction = "Always respond in clear, precise German (Deutsch)."
    );

    companion object {
        /**
         * Matches ids ignoring case, so "EN" and "en" both give ENGLISH, while null or an id that
         * is not listed falls back to AUTO_DETECT. If two entries ever shared an id, the first one
         * declared would win, so ids must stay unique.
         */
        fun fromId(id: String?): LanguageMode =
            entries.firstOrNull { it.id.equals(id, ignoreCase = true) } ?: AUTO_DETECT
    }
}
