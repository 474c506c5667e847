/*
 * Translates a message's text, caching results by message id in ChatUtils maps. After the cache,
 * unless forceRefresh is set, sources are tried in order: Google Translate's public endpoint,
 * MyMemory, the app backend through ChatRepository.apiService, then AiPromptHelper. Each later
 * source is tried only if every earlier one gave blank or rejected text. ChatUtils.pending marks
 * the id while work is in progress. The target language comes from the caller or from
 * resolveLanguage, which combines the preferred_language preference with the characters in the
 * text.
 */
package unnamed

import android.content.Context
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.Request

suspend fun translate(
    text: String,
    forceRefresh: Boolean,
    messageId: Long,
    targetLanguage: String?,
    context: Context
): String? {
    // Blank input returns null without touching pending or the cache. By contrast, a failed
    // translation returns the original text.
    if (text.isBlank()) return null

    // 1. Already cached — return immediately unless forceRefresh is set
    if (!forceRefresh) {
        ChatUtils.translationCache[messageId]?.let {
            if (it.isNotBlank()) {
                ChatUtils.cacheHits[messageId] = true
                return it
            }
        }
    }

    // The id is added before any network work, and both return paths below remove it.
    ChatUtils.pending.add(messageId)

    // 2. Use provided language or resolve from preferences
    val (targetCode, targetLang) = if (!targetLanguage.isNullOrBlank()) {
        Pair(targetLanguage, ChatUtils.languageName(targetLanguage))
    } else {
        resolveLanguage(text, context)
    }

    var translated: String? = null

    // 3. Primary: Google Translate
    try {
        val encoded = URLEncoder.encode(text, "UTF-8")
        val url = "https://translate.googleapis.com/translate_a/single?client=gtx&sl=auto&tl=$targetCode&dt=t&q=$encoded"

        val request = Request.Builder().apply {
            url(url)
            header("User-Agent", "Mozilla/5.0 (Linux; Android 14; Mobile; GlobalChat365) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/128.0.0.0 Mobile Safari/537.36")
            header("Accept", "*/*")
        }.build()

        // execute() blocks the thread. This function does not switch dispatchers, so the caller's
        // context decides which thread blocks.
        val response = ChatUtils.httpClient.newCall(request).execute()
        if (response.isSuccessful) {
            val body = response.body?.string() ?: ""
            // Only bodies starting with "[[[" are parsed. The first element is a list of segments
            // whose first item is a translated piece, and the pieces are joined in order, so
            // [["Hola ",...],["mundo",...]] gives "Hola mundo".
            if (body.startsWith("[[[")) {
                val arr = JSONArray(body)
                val sentences = arr.optJSONArray(0)
                if (sentences != null) {
                    val sb = StringBuilder()
                    for (i in 0 until sentences.length()) {
                        val seg = sentences.optJSONArray(i)?.optString(0, "")
                        if (!seg.isNullOrEmpty()) sb.append(seg)
                    }
                    val result = sb.toString().trim()
                    if (result.isNotBlank() && !ChatUtils.isRejected(result)) translated = result
                }
            }
        }
    } catch (_: Exception) { }

    // 4. Secondary: MyMemory (immediate fallback)
    if (translated.isNullOrBlank()) {
        try {
            val encoded = URLEncoder.encode(text, "UTF-8")
            // MyMemory needs an explicit source. English targets use autodetect, and every other
            // target assumes English source text, so "hi" becomes "en|hi".
            val langPair = if (targetCode == "en") "autodetect|en" else "en|$targetCode"
            val url = "https://api.mymemory.translated.net/get?q=$encoded&langpair=$langPair"
            val request = Request.Builder().apply {
                url(url)
                header("User-Agent", "Mozilla/5.0 (Linux; Android 14; Mobile; GlobalChat365) AppleWebKit/537.36")
            }.build()

            val response = ChatUtils.httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                val body = response.body?.string() ?: ""
                val resData = JSONObject(body).optJSONObject("responseData")
                val result = resData?.optString("translatedText", "") ?: ""
                if (result.isNotBlank() && !ChatUtils.isRejected(result)) translated = result
            }
        } catch (_: Exception) { }
    }

    // 5. Tertiary: GC365 backend
    if (translated.isNullOrBlank()) {
        try {
            val repo = ChatRepository(context)
            // This step is skipped when getAuthToken returns null. A new ChatRepository is built
            // on each call here and in resolveLanguage.
            val gc365Result = repo.getAuthToken()?.let { repo.apiService.translateMessage(it, text, targetCode).body()?.translated }
            if (!gc365Result.isNullOrBlank() && !ChatUtils.isRejected(gc365Result)) {
                translated = gc365Result
            }
        } catch (_: Exception) { }
    }

    // 6. Final: AI
    if (translated.isNullOrBlank()) {
        try {
            // The AI helper gets the full language name, not the code.
            val aiResult = AiPromptHelper.fetchCompletion(context, text, targetLang).getOrNull()
            if (!aiResult.isNullOrBlank() && !ChatUtils.isRejected(aiResult)) translated = aiResult
        } catch (_: Exception) { }
    }

    // If all translation attempts failed or returned a rejection message, return raw text
    if (translated.isNullOrBlank() || ChatUtils.isRejected(translated)) {
        ChatUtils.pending.remove(messageId)
        return text
    }

    ChatUtils.pending.remove(messageId)
    translated?.let {
        if (it.isNotBlank()) {
            // sourceLanguages records targetCode, the language the text was translated into.
            ChatUtils.translationCache[messageId] = it
            ChatUtils.cacheHits[messageId] = true
            ChatUtils.sourceLanguages[messageId] = targetCode
        }
    }
    return translated
}

// Resolve target code + full name
private fun resolveLanguage(text: String, context: Context): Pair<String, String> {
    val repo = ChatRepository(context)
    // A missing preference defaults to "hi", and the value is trimmed and lowercased before the
    // checks.
    val raw = (repo.prefs.getString("preferred_language", "hi") ?: "hi").trim().lowercase()
    if (raw.isNotBlank() && raw != "auto") {
        val name = ChatUtils.languageName(raw)
        val hasIndic = text.any { it.code in 0x0900..0x0D7F }
        // The target flips against the text. Preferring "hi" with any character in 0x0900..0x0D7F
        // gives English. Preferring "en" with no such character but at least one letter gives
        // Hindi, so "hello" becomes ("hi", "Hindi"). Any other case uses the preference.
        return when {
            raw == "hi" && hasIndic -> Pair("en", "English")
            raw == "en" && !hasIndic && text.any { it.isLetter() } -> Pair("hi", "Hindi")
            else -> Pair(raw, name)
        }
    }
    val prefs = raw.trim().lowercase()
    if (prefs.isBlank() || prefs == "auto") {
        // For blank or "auto", any character in the listed ranges gives English.
        val hasOtherScript = text.any {
            it.code in 0x0900..0x0D7F || it.code in 0x0600..0x06FF ||
            it.code in 0x4E00..0x9FFF || it.code in 0x3040..0x30FF ||
            it.code in 0xAC00..0xD7AF || it.code in 0x0400..0x04FF ||
            it.code in 0x0370..0x03FF || it.code in 0x0590..0x05FF ||
            it.code in 0x10A0..0x10FF
        }
        if (hasOtherScript) return Pair("en", "English")
        // Otherwise the device locale's language is used unless it is English or blank, in which
        // case Hindi is the fallback.
        val phoneLang = java.util.Locale.getDefault().language.lowercase()
        if (phoneLang != "en" && phoneLang.isNotBlank()) {
            return Pair(phoneLang, java.util.Locale.getDefault().displayLanguage)
        }
        return Pair("hi", "Hindi")
    }
    return Pair(prefs, ChatUtils.languageName(prefs))
}
