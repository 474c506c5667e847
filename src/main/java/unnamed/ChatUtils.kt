/*
 * Translation state lives in concurrent maps and a set backed by one, shared across the whole
 * process. The several names for each collection all point at the same object, so a change through
 * one name is seen through every other. Lookups read these collections, toggles flip the shown
 * flag, and translateMessage passes its work on to translate.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.melroza.gc365.util.AiCallHelper
import com.melroza.gc365.util.CallLanguageOption
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Message translation state shared by the chat screens: translated text per message id, which
 * messages show their translation, which are being translated, and the language each was
 * translated into. Several screens read the same state under the other names kept below.
 */
object ChatUtils {
    /** The languages messages can be translated into, from the app's call language list. */
    @JvmField
    val languages: List<LanguageEntry> = AiCallHelper.callLanguages.map {
        // Each entry of the call language list must be a CallLanguageOption, or the cast fails
        // while this object initialises.
        val option = it as CallLanguageOption
        LanguageEntry(option.code, option.name, option.flagEmoji, option.nativeName)
    }
    /**
     * These are the same list as languages, not copies.
     */
    @JvmField val entries: List<LanguageEntry> = languages
    @JvmField val items: List<LanguageEntry> = languages
    @JvmField val translations: List<LanguageEntry> = languages

    /** Translated text by message id. */
    @JvmField val translationCache: MutableMap<Long, String> = ConcurrentHashMap()

    /** Message ids whose translation is shown instead of the original. */
    @JvmField val cacheHits: MutableMap<Long, Boolean> = ConcurrentHashMap()

    /** Message ids with a translation in progress. */
    @JvmField val pending: MutableSet<Long> = Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * These names share the one set, so removing an id through pending also clears it for every
     * other name.
     */
    @JvmField val pendingIds: MutableSet<Long> = pending
    @JvmField val translatingIds: MutableSet<Long> = pending
    @JvmField val activeIds: MutableSet<Long> = pending

    /** The language code each message was translated into. */
    @JvmField val sourceLanguages: MutableMap<Long, String> = ConcurrentHashMap()
    /**
     * Same map as sourceLanguages.
     */
    @JvmField val targetLanguages: MutableMap<Long, String> = sourceLanguages

    /**
     * Connections give up after 10 seconds and reads after 15.
     */
    @JvmField
    val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(15L, TimeUnit.SECONDS)
        .build()

    /** English name of a language code, from the list or the platform; the code when unknown. */
    @JvmStatic
    fun languageName(code: String): String {
        // The list is matched ignoring case, so "FR" finds the entry for "fr".
        languages.firstOrNull { it.code.equals(code, ignoreCase = true) }?.let { return it.name }
        // For codes outside the list, the platform's English display name is used, such as
        // "French" for "fr"; a blank name falls back to the code itself.
        val name = Locale(code).getDisplayLanguage(Locale.ENGLISH)
        return if (name.isNullOrBlank()) code else name
    }

    @JvmStatic
    fun getLanguageName(code: String): String = languageName(code)

    /** True for a translator's warning or refusal returned in place of a translation. */
    @JvmStatic
    fun isRejected(text: String?): Boolean {
        // A null text counts as rejected. Any other text is lower-cased with the root locale and
        // searched for the phrases below, so "Unable to translate this" is rejected.
        val lower = text?.lowercase(Locale.ROOT) ?: return true
        return listOf(
            "mymemory warning", "query length limit", "invalid language pair",
            "please select two distinct languages", "unable to translate", "cannot translate",
            "can't translate"
        ).any { lower.contains(it) }
    }

    /**
     * These four names read the same cache; null means no translation is stored for that id.
     */
    @JvmStatic fun getTranslation(id: Long): String? = translationCache[id]
    @JvmStatic fun getCachedTranslation(id: Long): String? = translationCache[id]
    @JvmStatic fun textFor(id: Long): String? = translationCache[id]
    @JvmStatic fun translationFor(id: Long): String? = translationCache[id]

    /** True while the message shows its translation. */
    @JvmStatic fun isShowingTranslation(id: Long): Boolean = cacheHits[id] == true
    /**
     * Aliases of isShowingTranslation.
     */
    @JvmStatic fun isShowing(id: Long): Boolean = isShowingTranslation(id)
    @JvmStatic fun isTranslated(id: Long): Boolean = isShowingTranslation(id)
    @JvmStatic fun hasTranslation(id: Long): Boolean = isShowingTranslation(id)

    /** Switches the message between its original text and its cached translation. */
    @JvmStatic
    fun toggleTranslation(id: Long) {
        // A missing entry counts as false, so the first toggle shows the translation; only the
        // flag changes, never the cached text.
        cacheHits[id] = !isShowingTranslation(id)
    }

    @JvmStatic fun toggle(id: Long) = toggleTranslation(id)

    /** Lists the languages to translate a message into, the current one ticked; the pick goes to onPick. */
    @JvmStatic
    fun showChatMessageMenu(context: Context, currentCode: String?, onPick: (String) -> Any?) {
        // The labels follow the order of languages, so the tapped index maps straight back to its
        // code; the tick needs an exact, case-sensitive code match.
        val labels = languages.map { (if (it.code == currentCode) "✓ " else "") + it.flag + " " + it.name }.toTypedArray<CharSequence>()
        // Cancel closes the dialog without calling onPick.
        AlertDialog.Builder(context).setTitle("Translate to")
            .setItems(labels) { _, which -> onPick(languages[which].code) }
            .setNegativeButton("Cancel", null).show()
    }

    /** Translates one message into the target language (or the preferred one when null). */
    suspend fun translateMessage(context: Context, messageId: Long, text: String, targetLanguage: String?, forceRefresh: Boolean): String? =
        translate(text, forceRefresh, messageId, targetLanguage, context)
}
