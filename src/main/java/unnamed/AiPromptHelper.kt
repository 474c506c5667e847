/*
 * A singleton holds what every AI call needs: settings read from shared preferences with a
 * system-property fallback, one lazily built OkHttp client, and a per-day prompt counter in the
 * same preferences file. The suspend entry points switch to the IO dispatcher. They hand the work
 * to ChatReplyCoroutine, BackgroundTaskCoroutine or AiCompletionCoroutine, then cast the untyped
 * results back to Result. The text helpers clean up model output before callers parse or show it.
 */
package unnamed

import android.content.Context
import com.melroza.gc365.api.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The AI assistant's entry points (logged as "NemotronAiManager"): provider keys and the NVIDIA
 * invoke URL, the shared HTTP client, the daily prompt quota, chat replies, AI translation, plain
 * model calls and the tone helpers.
 *
 * The provider keys are not part of the app: they are read from GlobalChatPrefs (or a system
 * property "gc365.<key>") and default to empty, so without them every call ends in the callers'
 * own fallbacks.
 */
object AiPromptHelper {
    /**
     * Shared client; callers copy it with newBuilder() to set their own timeouts. The system
     * property gc365.aiBaseUrl (e.g. for tests) sends every request to that base instead of the
     * providers' hosts, keeping path and query.
     */
    @JvmField
    val repository: Lazy<OkHttpClient> = lazy {
        // The client is built once, on first access of the Lazy. The timeouts and the optional
        // redirect are then fixed for the life of the process, so setting the property later has
        // no effect.
        val builder = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
        System.getProperty("gc365.aiBaseUrl")?.let { base ->
            builder.addInterceptor { chain ->
                val url = chain.request().url
                // The base is joined to the path with the path's leading slash removed, so the
                // base must end in a slash. A base B and the path /v1/chat/completions give B
                // followed by v1/chat/completions. The request's own host is dropped.
                val target = (base + url.encodedPath.substring(1) + (url.encodedQuery?.let { "?$it" } ?: "")).toHttpUrl()
                chain.proceed(chain.request().newBuilder().url(target).build())
            }
        }
        builder.build()
    }

    /**
     * A stored preference wins even when it is empty. Only a missing key, which reads as null,
     * falls through to the system property and then to the empty string.
     */
    private fun setting(context: Context, key: String): String =
        context.getSharedPreferences("GlobalChatPrefs", 0).getString(key, null)
            ?: System.getProperty("gc365.$key") ?: ""

    @JvmStatic
    fun getGroqApiKey(context: Context): String = setting(context, "groq_api_key")

    @JvmStatic
    fun getXkiroApiKey(context: Context): String = setting(context, "xkiro_api_key")

    /** Comma-separated list of NVIDIA keys; tried in order. */
    @JvmStatic
    fun getNemotronApiKeys(context: Context): ArrayList<String> =
        setting(context, "nemotron_api_keys").split(',').map { it.trim() }.filterTo(ArrayList()) { it.isNotEmpty() }

    @JvmStatic
    fun getNemotronInvokeUrl(context: Context): String =
        setting(context, "nemotron_invoke_url").ifBlank { "https://integrate.api.nvidia.com/v1/chat/completions" }

    /** Removes <think>/<thinking> blocks a reasoning model puts before its answer. */
    @JvmStatic
    fun stripReasoning(text: String): String =
        text.replace("""<think(?:ing)?>[\s\S]*?</think(?:ing)?>""".toRegex(RegexOption.IGNORE_CASE), "").trim()

    /**
     * Counts one prompt against the free daily limit (server value "ai_prompt_limit", 50 by
     * default). Premium users are never limited. Gives (allowed, message when refused).
     */
    @JvmStatic
    fun checkPromptQuota(context: Context, isPro: Boolean): Pair<Boolean, String?> {
        if (isPro) return Pair(true, null)
        val prefs = context.getSharedPreferences("GlobalChatPrefs", 0)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // The count is reset by comparing the stored day string, so on a new local date used
        // starts again at 0.
        val used = if (prefs.getString("ai_prompt_day", "") == today) prefs.getInt("ai_prompt_count", 0) else 0
        val limit = prefs.getInt("ai_prompt_limit", 50)
        // With the default limit of 50, the 50th prompt of the day is allowed and stored as 50.
        // The next call sees used 50 >= 50 and is refused without writing anything.
        if (used >= limit) {
            return Pair(false, "Daily limit of $limit free AI prompts reached. Upgrade to VIP for unlimited AI prompts.")
        }
        // The prompt is counted before any request is made, so a request that later fails still
        // uses up one prompt.
        prefs.edit().putString("ai_prompt_day", today).putInt("ai_prompt_count", used + 1).apply()
        return Pair(true, null)
    }

    /** One assistant reply to [userText] with the chat [history]; progress text goes to [onChunk]. */
    suspend fun streamChat(
        activity: Context,
        userText: String,
        history: List<ChatMessage>,
        includeImage: Boolean,
        imageBase64: String?,
        imageMimeType: String?,
        onChunk: ((String, Boolean) -> Unit)?
    ): Result<String> = withContext(Dispatchers.IO) {
        ChatReplyCoroutine(activity, userText, onChunk, false, null, history, null).invoke()
    }

    /** AI translation of [text] into [targetLang]; falls back to the text itself. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("fetchCompletion")
    suspend fun fetchCompletion(context: Context, text: String, targetLang: String): Result<String> =
        withContext(Dispatchers.IO) {
            (BackgroundTaskCoroutine(context, text, targetLang, null, 4) as suspend CoroutineScope.() -> Any?).invoke(this)
        } as Result<String>

    /** The four tone rewrites of a draft message. */
    suspend fun validateApiKey(context: Context, draft: String): Result<Map<String, String>> =
        polishAllTones(draft, context)

    /** One system + user prompt sent to the first provider that answers (AiCompletionCoroutine). */
    @Suppress("UNCHECKED_CAST")
    suspend fun callModelText(
        context: Context,
        systemPrompt: String,
        userPrompt: String,
        temperature: Double,
        maxTokens: Int
    ): Result<String> = withContext(Dispatchers.IO) {
        (AiCompletionCoroutine(context, systemPrompt, userPrompt, temperature, maxTokens, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    } as Result<String>

    /** The JSON object inside a reply that may wrap it in a code fence or extra text. */
    fun extractJsonObject(text: String): String {
        val start = text.indexOf('{')
        val end = text.lastIndexOf('}')
        // The result spans from the first '{' to the last '}', so nested objects stay whole. For
        // example, Sure: {"a":1} ok gives {"a":1}. Text without such a pair comes back trimmed.
        return if (start >= 0 && end > start) text.substring(start, end + 1) else text.trim()
    }

    /** A tone rewrite without reasoning blocks or wrapping quotes; the draft when nothing is left. */
    fun sanitizeRewrite(rewrite: String, draft: String): String =
        stripReasoning(rewrite).trim().removeSurrounding("\"").trim().ifBlank { draft }
}
