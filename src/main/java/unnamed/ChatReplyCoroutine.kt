/*
 * Produces one chat reply for a prompt by checking the quota and building a chat-completions
 * message array from a system prompt, optional live skill context, trimmed history and the prompt
 * itself. Intent flags for voice, code, complex, translate and language pick one ordered list of
 * provider and model pairs, which is walked until a request returns non-blank text. The client
 * gets the shared message array and two block flags, so later requests can skip a provider. If the
 * whole list fails, fixed backup models per provider run, then the live skill text, then a canned
 * reply. The reply then passes through finalizeReply, which strips reasoning tags, dashes and
 * known bad greeting replies, and then strips markdown for voice or translates in english_only
 * mode.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.melroza.gc365.api.ChatMessage
import com.melroza.gc365.util.AiCallHelper
import kotlin.jvm.internal.Ref

/**
 * Generates an AI chat reply.
 *
 * Steps:
 *  1. Prompt quota check and API key lookup
 *  2. Turn analysis and live skill context
 *  3. Intent detection (translation, greeting, code, complex topics)
 *  4. Model fleet selection and calls to the xkiro, groq and nvidia endpoints, with fallbacks
 *  5. Reply clean-up, markdown stripping for voice and English-only translation
 */
class ChatReplyCoroutine(
    private val context: Context,
    private val prompt: String,
    private val onProgress: ((String, Boolean) -> Unit)?,
    private val isVoiceMode: Boolean,
    private val voiceLangCode: String?,
    private val history: List<ChatMessage>,
    private val systemPromptExtra: String?
) {

    /**
     * Every exit, including the quota block and the catch-all, returns Result.success, so callers
     * always get text to show and only the fixed fallback strings mark a failure.
     */
    suspend fun invoke(): Result<String> {
        try {

            // ── 1. PRE-FLIGHT CHECKS ──────────────────────────────────────
            val isPro        = ChatRepository(context).isPremium()
            // The quota is a pair: first says whether the prompt may proceed, and second is an
            // optional message for when it may not.
            val quota        = AiPromptHelper.checkPromptQuota(context, isPro)
            // When blocked, no provider is contacted, and the helper's message or the default
            // limit text becomes the reply.
            if (!quota.first) return Result.success(quota.second ?: "Daily limit of 50 free AI prompts reached.")

            val groqKey      = AiPromptHelper.getGroqApiKey(context)
            val xkiroKey     = AiPromptHelper.getXkiroApiKey(context)
            val nemotronKeys = AiPromptHelper.getNemotronApiKeys(context)
            val baseUrl      = AiPromptHelper.getNemotronInvokeUrl(context)

            // Mode 0 is Context.MODE_PRIVATE; only the value "english_only" changes history
            // filtering and post-filtering below.
            val prefs        = context.getSharedPreferences("GlobalChatPrefs", 0)
            val chatMode     = prefs.getString("ai_chat_mode", "multilingual") ?: "multilingual"

            // ── 2. TURN ANALYSIS & LIVE SKILLS ────────────────────────────
            // A skill-engine fault must not abort the user's prompt.
            val turn: SkillData = try {
                AiSkillsEngine.extractSkill(prompt)
            } catch (e: Exception) {
                // This fallback turn is built from the trimmed prompt and a fresh language
                // detection, so later steps still have a langProfile to read.
                SkillData(prompt.trim(), prompt.trim(), "", AiCallHelper.detectLanguage(prompt), "", prompt.trim())
            }

            val safeTurn  = turn

            val skillCtx: String? = try {
                // The resolver's progress goes out with the flag false; a null or blank result
                // means nothing is appended to the system prompt.
                AiSkillResolver(prompt, safeTurn, context) { status, _ -> onProgress?.invoke(status, false) }.resolveQuery()
            } catch (e: Exception) {
                Log.w("NemotronAiManager", "Live skills resolution failed: ${e.message}")
                null
            }

            // ── 3. INTENT DETECTION ───────────────────────────────────────
            onProgress?.invoke("🧠 Thinking...", false)

            // This is a word-bounded search anywhere in the prompt, so "please translate this"
            // counts; it only affects which fleet is chosen.
            val isTranslate  = """\b(translate|translation|anuvad|bhashantar)\b""".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(prompt)
            // matches() needs the whole trimmed prompt to be a greeting followed only by spaces or
            // ?!. characters, so "hello!!" matches but "hello there" does not; the flag is used
            // only in finalizeReply.
            val isGreet      = """^(?:h+[i|e|y]+|hello+|hey+|yo+|sup|wassup|namaste|hola|kem\s*ch+o|kaise\s*ho|kaisa\s*hai|how\s+are\s+you|how\s+r\s+u|kemon\s+acho|vanakkam|marhaba|ciao|bonjour|guten\s+tag|habari|sugamano|ela\s+unnav)[\s?!.]*$"""
                                 .toRegex(RegexOption.IGNORE_CASE).matches(prompt.trim())

            // ── 4. BUILD MESSAGE ARRAY ────────────────────────────────────
            val classification = if (isVoiceMode) AiCallHelper.classifyVoiceTurn(prompt, voiceLangCode ?: "hi") else null
            val msgs         = JsonArray()
            // History rows containing any of these substrings, ignoring case, are dropped, so
            // earlier replies of that kind are not sent back to the model.
            val fastPhrases  = listOf("sual japtu", "karishu shakto", "banavane ke liye taiyar", "kiwakilishi", "demonstrative pronoun", "is a common english greeting", "is a greeting used to ask")

            msgs.add(JsonObject().apply {
                addProperty("role", "system")
                // Live skill context is joined to the system prompt after a blank line, so it
                // travels in the system role rather than as a user turn.
                addProperty("content", AiCallHelper.buildSystemPrompt(context, isVoiceMode, voiceLangCode, systemPromptExtra, classification, safeTurn.langProfile) + (if (!skillCtx.isNullOrBlank()) "\n\n" + skillCtx else ""))
            })

            // History: last 8 messages, echoes and known bad replies dropped, same-role runs merged, last 4 turns kept
            val recent = try {
                ArrayList(history)
            } catch (e: Exception) {
                emptyList<ChatMessage>()
            }
            // Only the last 8 rows are considered, and rows equal to the current prompt, ignoring
            // case, are dropped so the prompt is not sent twice.
            recent.takeLast(8).mapNotNull { row ->
                val raw = row.message?.trim() ?: ""
                if (raw.isBlank()) {
                    null
                } else if (raw.equals(prompt.trim(), true) ||
                    fastPhrases.any { raw.contains(it, true) }) {
                    null
                } else {
                    val sender = row.effectiveSender
                    // Senders "ai" and "globalai", in any case, become the assistant role, and
                    // every other sender becomes user.
                    val isAi   = sender.equals("ai", true) || sender.equals("globalai", true)
                    // English-only mode: keep only the English part of earlier AI replies, drop Indic ones
                    val compactedContent = if (isAi && chatMode == "english_only") {
                        when {
                            raw.contains("🌐 **English:**") ->
                                raw.substringAfter("🌐 **English:**").trim()
                            raw.contains("Replying in English-Only Mode:*") ->
                                raw.substringAfter("Replying in English-Only Mode:*").trim()
                            // Returning null from the mapNotNull lambda drops the row when an AI
                            // reply has neither English marker and is detected as Indic.
                            AiCallHelper.detectLanguage(raw).isIndic -> return@mapNotNull null
                            else -> raw
                        }
                    } else raw
                    // A marker followed by nothing leaves a blank string, and that row is dropped
                    // here.
                    if (compactedContent.isBlank()) null
                    else ChatTurn(if (isAi) "assistant" else "user", compactedContent)
                }
            }.fold(ArrayList<ChatTurn>()) { merged, cur ->
                // Consecutive turns with the same role keep only the latest one
                if (merged.isEmpty() || merged.last().role != cur.role) merged.add(cur)
                else merged[merged.size - 1] = cur
                // For example, user A, user B, assistant C becomes user B, assistant C.
                merged
            }.let { h ->
                // Drop trailing user turns; the current prompt is appended as the user turn
                while (h.isNotEmpty() && h.last().role == "user") h.removeAt(h.size - 1)
                // This keeps the history ending on assistant, so the roles alternate once the
                // prompt is appended; for example, assistant C, user D becomes assistant C.
                h
            }.takeLast(4).forEach {
                msgs.add(JsonObject().apply {
                    addProperty("role", it.role)
                    addProperty("content", it.content)
                })
            }

            // The current prompt is always the last message.
            msgs.add(JsonObject().apply {
                addProperty("role", "user")
                addProperty("content", prompt.trim())
            })

            // Heuristics
            val isIndic   = safeTurn.langProfile.isIndic
            // Any keyword, even a loose one such as "error" or "query", or a triple backtick fence
            // anywhere selects the code fleet unless voice mode is on.
            val isCode    = """\b(code|function|class|method|def\b|var\b|val\b|import\b|include\b|int\b|float\b|return\b|python|javascript|typescript|php|sql|react|kotlin|java|swift|c\+\+|rust|html|css|json|regex|algorithm|query|api|debug|bug|error|syntax|compile|array|struct)\b"""
                            .toRegex(RegexOption.IGNORE_CASE).containsMatchIn(prompt) || prompt.contains("```")

            // This is checked only when voice mode and the code check both fail, since the fleet
            // choice below tests those first.
            val isComplex = """\b(research|analyze|analysis|compare|contrast|derive|proof|theorem|physics|quantum|philosophy|evaluate|o\(n|complexity|mathematics|calculus|architecture|theory|historical analysis)\b"""
                            .toRegex(RegexOption.IGNORE_CASE).containsMatchIn(prompt)

            var aiReply: String? = null

            // Shared API caller; the flags stop further xkiro / groq calls
            val xkiroBlocked = Ref.BooleanRef()
            val groqBlocked  = Ref.BooleanRef()
            // Only the client holds these flag references besides this method, and the loops below
            // only read them, before every xkiro or groq call.
            val client = NemotronAiClient(xkiroBlocked, groqBlocked, msgs)

            // ── 5. MODEL FLEET SELECTION ──────────────────────────────────
            val fleet: List<ModelSpec> = when {
                isVoiceMode -> listOf(
                    ModelSpec("xkiro","mistralai/mistral-large-2512",0.4),
                    ModelSpec("xkiro","cohere/aya-expanse-32b",0.4),
                    ModelSpec("xkiro","cohere/tiny-aya-global",0.4),
                    ModelSpec("groq", "qwen/qwen3.8-27b", 0.4),
                    ModelSpec("groq", "allam-2-7b", 0.4),
                    ModelSpec("nvidia","nvidia/nemotron-3-super-120b-a12b",0.4),
                    ModelSpec("nvidia","nvidia/nemotron-3.5-lightning-30b-a3b",0.4),
                    ModelSpec("nvidia","nvidia/nemotron-3-ultra-550b-a55b",0.4)
                )
                isCode -> listOf(
                    ModelSpec("xkiro","mistralai/codestral-2508",0.2),
                    ModelSpec("xkiro","cohere/north-mini-code",0.2),
                    ModelSpec("xkiro","qwen/qwen3-coder-plus:free",0.2),
                    ModelSpec("xkiro","mistralai/mistral-large-2512",0.2),
                    ModelSpec("groq", "qwen/qwen3.8-27b", 0.2),
                    ModelSpec("nvidia","nvidia/nemotron-3-super-120b-a12b",0.2),
                    ModelSpec("nvidia","nvidia/nemotron-3-ultra-550b-a55b",0.2)
                )
                isComplex -> listOf(
                    ModelSpec("xkiro","mistralai/mistral-large-2512",0.5),
                    ModelSpec("xkiro","cohere/command-a-reasoning",0.5),
                    ModelSpec("xkiro","cohere/aya-expanse-32b",0.5),
                    ModelSpec("xkiro","qwen/qwen3.6-max-preview:free",0.5),
                    ModelSpec("groq", "qwen/qwen3.8-27b", 0.35),
                    ModelSpec("nvidia","nvidia/nemotron-3-super-120b-a12b",0.4),
                    ModelSpec("nvidia","nvidia/nemotron-3-ultra-550b-a55b",0.5)
                )
                isTranslate -> listOf(
                    ModelSpec("xkiro","cohere/command-a-translate",0.2),
                    ModelSpec("xkiro","cohere/aya-expanse-32b",0.25),
                    ModelSpec("xkiro","cohere/tiny-aya-global",0.25),
                    ModelSpec("xkiro","mistralai/ministral-8b",0.3),
                    ModelSpec("groq", "qwen/qwen3.8-27b", 0.2),
                    ModelSpec("groq", "allam-2-7b", 0.25),
                    ModelSpec("nvidia","nvidia/nemotron-3-super-120b-a12b",0.25),
                    ModelSpec("nvidia","nvidia/nemotron-3-ultra-550b-a55b",0.25)
                )
                !isIndic -> listOf(
                    ModelSpec("xkiro","mistralai/mistral-large-2512",0.35),
                    ModelSpec("xkiro","mistralai/codestral-2508",0.35),
                    ModelSpec("xkiro","mistralai/ministral-8b",0.4),
                    ModelSpec("xkiro","cohere/command-r7b-12-2024",0.4),
                    ModelSpec("xkiro","cohere/aya-expanse-32b",0.35),
                    ModelSpec("groq", "qwen/qwen3.8-27b", 0.35),
                    ModelSpec("groq", "allam-2-7b", 0.35),
                    ModelSpec("nvidia","nvidia/nemotron-3-super-120b-a12b",0.35),
                    ModelSpec("nvidia","nvidia/nemotron-3-ultra-550b-a55b",0.4)
                )
                else -> listOf(
                    ModelSpec("xkiro","mistralai/mistral-large-2512",0.3),
                    ModelSpec("xkiro","cohere/aya-expanse-32b",0.3),
                    ModelSpec("xkiro","cohere/tiny-aya-global",0.3),
                    ModelSpec("xkiro","mistralai/ministral-8b",0.3),
                    ModelSpec("xkiro","cohere/command-r7b-12-2024",0.35),
                    ModelSpec("groq", "qwen/qwen3.8-27b", 0.3),
                    ModelSpec("groq", "allam-2-7b", 0.3),
                    ModelSpec("nvidia","nvidia/nemotron-3-super-120b-a12b",0.3),
                    ModelSpec("nvidia","nvidia/nemotron-3-ultra-550b-a55b",0.3)
                )
            }

            // These attempt counts go to the client unchanged; voice gets 10 instead of 8 in
            // general and 7 instead of 6 for groq.
            val maxAttempts     = if (isVoiceMode) 10L else 8L
            val groqMaxAttempts = if (isVoiceMode) 7L  else 6L
            val xkiroUrl        = "https://api.xkiro.com/v1/chat/completions"
            val groqUrl         = "https://api.groq.com/openai/v1/chat/completions"

            // The label lets a success inside the nvidia key loop leave the whole fleet loop, not
            // just the key loop.
            fleetLoop@ for (spec in fleet) {
                when (spec.provider) {
                    "nvidia" -> for (key in nemotronKeys) {
                        // Each nvidia model is tried with every key in order before moving on, and
                        // an empty key list skips nvidia entries.
                        val r = client.requestCompletion(baseUrl, key, spec.model, spec.temperature, maxAttempts)
                        if (!r.isNullOrBlank()) { aiReply = r; break@fleetLoop }
                    }
                    "xkiro"  -> if (!xkiroBlocked.element) {
                        // Each entry uses the spec's own model and temperature against the fixed
                        // xkiro endpoint.
                        val r = client.requestCompletion(xkiroUrl, xkiroKey, spec.model, spec.temperature, maxAttempts)
                        if (!r.isNullOrBlank()) { aiReply = r; break@fleetLoop }
                    }
                    "groq"   -> if (!groqBlocked.element && !groqKey.isBlank()) {
                        // groq runs only with a non-blank key and uses its own smaller attempt
                        // count.
                        val r = client.requestCompletion(groqUrl, groqKey, spec.model, spec.temperature, groqMaxAttempts)
                        if (!r.isNullOrBlank()) { aiReply = r; break@fleetLoop }
                    }
                }
            }

            // If the whole fleet failed, retry a fixed set of fallback models per provider
            if (aiReply.isNullOrBlank()) {
                // xkiro expanded backup
                if (!xkiroBlocked.element && !xkiroKey.isBlank()) {
                    // Backup models ignore intent and all run at temperature 0.4, and the first
                    // non-blank result wins.
                    var r: String? = null
                    for (m in listOf(
                        "mistralai/mistral-large-2512",
                        "mistralai/ministral-8b",
                        "cohere/aya-expanse-32b"
                        )) {
                        val res = client.requestCompletion(xkiroUrl, xkiroKey, m, 0.4, maxAttempts); if (!res.isNullOrBlank()) { r = res; break }
                    }
                    if (!r.isNullOrBlank()) aiReply = r
                }
                // groq expanded backup
                if (aiReply.isNullOrBlank() && !groqBlocked.element && !groqKey.isBlank()) {
                    // This runs only when the xkiro backup produced nothing.
                    var r: String? = null
                    for (m in listOf("qwen/qwen3.8-27b", "allam-2-7b")) {
                        val res = client.requestCompletion(groqUrl, groqKey, m, 0.4, groqMaxAttempts); if (!res.isNullOrBlank()) { r = res; break }
                    }
                    if (!r.isNullOrBlank()) aiReply = r
                }
                // nvidia expanded backup
                if (aiReply.isNullOrBlank()) {
                    for (key in nemotronKeys) {
                        for (m in listOf("nvidia/nemotron-3-super-120b-a12b", "nvidia/nemotron-3-ultra-550b-a55b")) {
                            val r = client.requestCompletion(baseUrl, key, m, 0.4, maxAttempts)
                            if (!r.isNullOrBlank()) { aiReply = r; break }
                        }
                        // The inner break only leaves the model loop, so this check stops trying
                        // further keys once a reply exists.
                        if (!aiReply.isNullOrBlank()) break
                    }
                }
            }

            // Final fallbacks: the live skill data itself, then a fixed reply
            if (aiReply.isNullOrBlank() && !skillCtx.isNullOrBlank()) {
                // This keeps the body of the live data block: the text after the header's first
                // ":\n", cut before either instruction section. For example, "[REAL-TIME LIVE DATA
                // (x):\nScore 2-1\n\nINSTRUCTION: …" gives "Score 2-1". A missing marker leaves
                // the string unchanged at that step, and a blank result becomes null.
                aiReply = skillCtx.substringAfter("[REAL-TIME LIVE DATA (").substringAfter(":\n")
                    .substringBefore("\n\nCRITICAL INSTRUCTION:").substringBefore("\n\nINSTRUCTION:").trim()
                    .takeIf { it.isNotBlank() }
            }
            if (aiReply.isNullOrBlank()) {
                // This fixed reply is returned directly and skips finalizeReply.
                return Result.success("I am here and ready to assist you with any questions, live updates, or coding tasks. How can I help you today?")
            }

            return Result.success(finalizeReply(safeTurn, isGreet, isVoiceMode, chatMode, aiReply))
        } catch (e: Throwable) {
            Log.e("NemotronAiManager", "generateReply top-level error: ${e.message}", e)
            // Any throwable from the steps above ends here; it is only logged, and the user gets a
            // fixed reply.
            return Result.success("I am right here with you and ready to assist! Please share what question, coding task, or topic you would like to explore.")
        }
    }

    /**
     * finalizeReply sits here and uses no instance state; isG is the greeting flag and cm the chat
     * mode, both passed in.
     */
    companion object {
        // ── RESPONSE POST-FILTER ─────────────────────────────────────────
        // Strips thought tags, replaces em/en dashes, repairs known bad greeting replies,
        // strips markdown for voice replies and translates in English-only mode.
        private suspend fun finalizeReply(turn: SkillData, isG: Boolean, isVoice: Boolean, cm: String, rawReply: String): String = try {
            var c = rawReply
            // 1. Thought block stripping
            c = c.replace("""<think(?:ing)?>[\s\S]*?</think(?:ing)?>""".toRegex(RegexOption.IGNORE_CASE), "")
            c = c.replace("""<thought(?:s)?>[\s\S]*?</thought(?:s)?>""".toRegex(RegexOption.IGNORE_CASE), "")

            // 2. Replace em dash / en dash with comma
            c = c.replace("""[\u2014\u2013]""".toRegex(), ", ")
            // Thought blocks are removed before the checks below, so text inside them cannot
            // trigger a greeting replacement.
            c = c.trim()

            // Gujarati: a greeting or a Hindi phrase leak is replaced by a fixed Gujarati greeting
            if (turn.langProfile.langCode == "gu") {
                // This applies only to Gujarati turns: a greeting prompt or any of these
                // Latin-script phrases replaces the whole reply with a fixed greeting, romanized
                // or in Gujarati script to match the detected profile.
                val hasLeak = "(?i)\\b(main badhiya|main theek|aap kaise|kya haal|shukriya|tume kya haal)\\b".toRegex().containsMatchIn(c)
                if (isG || hasLeak) {
                    c = if (turn.langProfile.isRomanized) "Hu majama chu! Tame kem chho? Hu tamne kai rite madad kari saku?" else "હું મજામાં છું! તમે કેમ છો? હું તમને કેવી રીતે મદદ કરી શકું?"
                }
            }

            // Intercept hallucinated "kiwakilishi" (demonstrative pronoun) replies to "Hello"
            if (isG || c.contains("kiwakilishi", true) || c.contains("demonstrative pronoun", true)) {
                // The outer test admits non-greeting prompts only when one of the first two
                // markers is present, while for greeting prompts the other markers also trigger
                // the fixed reply.
                if (c.contains("kiwakilishi", true) || c.contains("demonstrative pronoun", true) ||
                    c.contains("Inaonekana umetuma", true) || c.contains("Katika Kiswahili", true) ||
                    (c.startsWith("Neno", true) && c.contains("Kiswahili", true))) {
                    c = "Hello! 👋 How can I help you today? 😊"
                }
            }

            // Strip hallucinated "is a common English/informal greeting..." clarifications
            c = c.replace("""(?is)\n\n+(?:["']?(?:How are you\??|Hello|Hi|Hii)["']?\s+is\s+a\s+common\s+(?:English|informal)?\s*greeting\s+used\s+to\s+ask.*?)$""".toRegex(), "")
            // With the (?is) flags, the cut spans lines and ignores case, but it removes only a
            // trailing paragraph after a blank line, so a reply that is only that sentence stays.
            c = c.trim()

            // Voice and english_only are exclusive here, so a voice reply is never translated even
            // in english_only mode.
            if (isVoice) {
                // Voice replies are read aloud, so markdown and list markers are stripped
                c = c.replace("""[*#_~`>]""".toRegex(), "")
                // Whole bracketed spans are removed, including their text, after the markdown
                // characters were stripped above.
                c = c.replace("""\[.*?\]""".toRegex(), "")
                // Multiline mode strips leading list markers such as "- ", "• " or "12. " from
                // every line.
                c = c.replace("""(?m)^\s*[-•*+\d.]+\s+""".toRegex(), "")
                c = c.trim()
            } else if (cm == "english_only") {
                // Enforce English-only mode
                c = AiSkillsEngine.translateToEnglish(c, if (isVoice) null else turn)
            }
            c
        } catch (e: Throwable) {
            // If any filtering step throws, the raw reply is returned with only dashes replaced,
            // so the caller still gets text.
            Log.w("NemotronAiManager", "finalizeReply error, returning raw: ${e.message}")
            // Best-effort: at minimum strip em/en dashes
            rawReply.replace("""[\u2014\u2013]""".toRegex(), ", ").trim()
        }
    }
}

/** One model of the reply fleet: the endpoint family, the model name and its temperature. */
private data class ModelSpec(val provider: String, val model: String, val temperature: Double)
