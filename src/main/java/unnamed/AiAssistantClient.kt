/*
 * Builds one assistant turn. It resolves the call language, classifies the query and assembles the
 * system prompt through AiCallHelper. It then sends the system and user prompts through
 * AiPromptHelper.callModelText and returns that Result unchanged.
 */
package unnamed

import android.content.Context
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.util.AiCallHelper
import com.melroza.gc365.util.CallLanguageOption

/** The voice assistant's replies during a call. */
object AiAssistantClient {

    /**
     * One reply to [query]: the system prompt for the call language ([languageCode], else the saved
     * one) and this turn's classification, the recent [history] as context, then the model's answer.
     * [onThinking] runs before the request is sent.
     */
    suspend fun generateReply(
        context: Context,
        query: String,
        history: List<ChatMessage>,
        forCall: Boolean,
        @Suppress("UNUSED_PARAMETER") conversationId: String?,
        languageCode: String?,
        onThinking: () -> Unit
    ): Result<String> {
        onThinking()
        val savedCode = AiCallHelper.getCallLanguageCode(context)
        val code = languageCode ?: savedCode
        // The saved language's name is used when no code is passed or the code equals the saved
        // one. Otherwise the name comes from the first call-language option whose code matches,
        // ignoring case. If none matches, the raw code is used, so an unknown "xx" is named "xx".
        val languageName = if (languageCode == null || languageCode == savedCode) AiCallHelper.getCallLanguageName(context)
            else AiCallHelper.callLanguages.filterIsInstance<CallLanguageOption>().firstOrNull { it.code.equals(languageCode, true) }?.name ?: languageCode
        val turn = AiCallHelper.classifyVoiceTurn(query, code)
        val systemPrompt = AiCallHelper.buildSystemPrompt(context, forCall, code, languageName, turn, AiCallHelper.detectLanguage(query))
        // Only the last ten messages are kept, one "sender: message" line each. With no history
        // the query is sent on its own.
        val transcript = history.takeLast(10).joinToString("\n") { "${it.sender}: ${it.message}" }
        val userPrompt = if (transcript.isBlank()) query else "$transcript\nuser: $query"
        return AiPromptHelper.callModelText(context, systemPrompt, userPrompt, 0.7, 512)
    }
}
