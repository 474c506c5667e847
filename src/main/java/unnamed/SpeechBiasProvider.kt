/*
 * Builds a bracketed language hint for the assistant's prompt from AiCallHelper's detection of the
 * user's text. It returns null when no hint is needed.
 */
package unnamed

import android.content.Context
import com.melroza.gc365.util.AiCallHelper

/**
 * Language hints for the assistant's prompt, from the language the user's text is written in.
 */
object SpeechBiasProvider {
    /**
     * A hint naming the detected language when it is not English, so the reply matches the
     * user's language and script; null for blank or English text.
     */
    @JvmStatic
    fun getLanguageHint(context: Context, text: String): String? {
        if (text.isBlank()) return null
        val profile = AiCallHelper.detectLanguage(text)
        // Text detected as English gets no hint, so the prompt is left as it is.
        if (profile.langCode == "en") return null
        val script = if (profile.isRomanized) "romanized (Latin script)" else "native script"
        // For romanized text detected as Hindi, the hint says "Hindi, romanized (Latin script)"
        // and asks for a reply in the same script.
        return "[LANGUAGE HINT: The user wrote in ${profile.langName}, $script. Reply in ${profile.langName} using the same script.]"
    }
}
