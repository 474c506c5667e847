/*
 * Lists the assistant's voice personas, each with display text, a gender label, default pitch and
 * speed, a sample sentence and a locale tag; two use en-GB, one en-IN and the rest en-US. fromId
 * maps entry ids and several other voice names onto a persona.
 */
package com.melroza.gc365.util

/**
 * localeTag defaults to null even though every entry sets one, so code reading it must still
 * handle null for an entry added without it.
 */
enum class VoicePersona(
    val id: String,
    val displayName: String,
    val description: String,
    val gender: String,
    val defaultPitch: Float,
    val defaultSpeed: Float,
    val previewSentence: String,
    val localeTag: String? = null
) {
    /**
     * Also the fallback that fromId returns for null and unknown ids.
     */
    NOVA(
        id = "nova",
        displayName = "🌸 Nova (Studio ♀)",
        description = "Crisp, studio-quality American female",
        gender = "Female",
        defaultPitch = 1.0f,
        defaultSpeed = 1.0f,
        previewSentence = "Hello! I'm Nova, your studio-quality neural AI assistant.",
        localeTag = "en-US"
    ),
    /**
     * Pitch 0.82f and speed 0.95f sit below Nova's 1.0f; RADIO at 0.78f and 0.92f is the lowest
     * pair, PIXIE at 1.05f and 1.15f the highest.
     */
    MARCUS(
        id = "marcus",
        displayName = "🦁 Marcus (Deep Male ♂)",
        description = "Rich, resonant American male baritone",
        gender = "Male",
        defaultPitch = 0.82f,
        defaultSpeed = 0.95f,
        previewSentence = "Hey there! I'm Marcus. My voice is deep, clear, and powerful. How can I help you today?",
        localeTag = "en-US"
    ),
    ARTHUR(
        id = "arthur",
        displayName = "🎩 Arthur (British ♂)",
        description = "Distinguished UK British gentleman accent",
        gender = "Male",
        defaultPitch = 0.85f,
        defaultSpeed = 0.95f,
        previewSentence = "Good day! I am Arthur, your British AI companion. Splendid to make your acquaintance.",
        localeTag = "en-GB"
    ),
    PRIYA(
        id = "priya",
        displayName = "🪷 Priya (Indian Desi ♀)",
        description = "Authentic Indian English and Hinglish accent",
        gender = "Female",
        defaultPitch = 1.0f,
        defaultSpeed = 1.0f,
        previewSentence = "Namaste! I am Priya, your Indian AI assistant. I understand both English and Hinglish seamlessly.",
        localeTag = "en-IN"
    ),
    JARVIS(
        id = "jarvis",
        displayName = "🤖 Jarvis (Smart British ♂)",
        description = "Distinguished, articulate British neural AI companion with crystal-clear intelligence",
        gender = "Male",
        defaultPitch = 0.86f,
        defaultSpeed = 1.0f,
        previewSentence = "Good day. I am Jarvis, your neural AI companion. Systems are fully calibrated and ready to assist you.",
        localeTag = "en-GB"
    ),
    RADIO(
        id = "radio",
        displayName = "📻 Radio DJ (Mega Bass ♂)",
        description = "Late-night FM radio host with booming low-end bass",
        gender = "Male",
        defaultPitch = 0.78f,
        defaultSpeed = 0.92f,
        previewSentence = "Welcome back! You're listening to GlobalAI Radio. Deep sound, smooth vibe, right through your loudspeaker.",
        localeTag = "en-US"
    ),
    PIXIE(
        id = "pixie",
        displayName = "✨ Pixie (Anime Cheerful ♀)",
        description = "Bright, upbeat, swift and energetic companion",
        gender = "Female",
        defaultPitch = 1.05f,
        defaultSpeed = 1.15f,
        previewSentence = "Hi there! I'm Pixie! Super excited to chat and help you out today!",
        localeTag = "en-US"
    );

    companion object {
        /**
         * Resolves in two steps: a case-insensitive match on entry ids, then a lowercase alias
         * table for other voice names. For example, "Ryan" matches no entry, lowercases to "ryan"
         * and returns MARCUS; null, unknown names and the "system" and "lessac" aliases all give
         * NOVA, so the result is never null.
         */
        fun fromId(id: String?): VoicePersona {
            // Check exact ID matches
            val exactMatch = entries.firstOrNull { it.id.equals(id, ignoreCase = true) }
            // Returning here puts entry ids ahead of the aliases, so an entry whose id equals an
            // alias would override that alias.
            if (exactMatch != null) return exactMatch

            // Map other voice IDs to the closest persona
            return when (id?.lowercase()) {
                "system" -> NOVA     // Neural studio female
                "lessac" -> NOVA     // Neural studio female
                "amy" -> PIXIE       // Energetic / cheerful female
                "ryan" -> MARCUS     // Deep American male
                "alan" -> ARTHUR     // British gentleman male
                else -> NOVA
            }
        }
    }
}
