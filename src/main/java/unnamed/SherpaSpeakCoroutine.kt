/*
 * Chooses a voice persona, pitch, speed and locale for one piece of text, then speaks it through
 * an Android TextToSpeech engine or, if that engine does not speak it, through the offline Sherpa
 * engine. Control runs in this order: resolve the persona, resolve the locale, wait for the
 * engines to initialize, choose an engine, and speak on the main thread with SystemTtsSpeaker. If
 * nothing was spoken and the request is still current, it calls sherpaScope, waits for the offline
 * engine, and runs TtsSpeakJob on the default dispatcher. All shared state is read from
 * SherpaTtsManager: readiness flags, engine references, requestCounter and the speaking flag.
 */
package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import com.melroza.gc365.util.VoicePersona
import com.melroza.gc365.util.AiCallHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Acts as a suspend function value taking a CoroutineScope. Every constructor value describes one
 * speech request, and requestId is compared against SherpaTtsManager.requestCounter to tell
 * whether a newer request has replaced it.
 */
class SherpaSpeakCoroutine(
    private val genderAware: Boolean,
    private val context: Context,
    private val languageTag: String?,
    private val pitch: Float,
    private val speed: Float,
    private val text: String,
    private val utteranceId: String,
    private val requestId: Long,
    private val interruptible: Boolean,
    private val sherpaScope: () -> Unit,
    private val fallbackScope: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The stored call gender is compared case-sensitively, while persona genders below are
        // compared ignoring case. When genderAware is false, maleVoice is false and the stored
        // persona is kept unchanged.
        val maleVoice = genderAware && AiCallHelper.getCallVoiceGender(context) == "male"
        var persona: VoicePersona = AiCallHelper.getVoicePersona(context)
        if (genderAware) {
            // Example: genderAware is true, the call gender is "male" and the stored persona is
            // female, so a male persona is picked for languageTag, or for "en" when the tag is
            // null.
            if (maleVoice && !persona.gender.equals("male", ignoreCase = true)) {
                persona = AiCallHelper.pickVoicePersona(languageTag ?: "en", "male")
            } else if (!maleVoice && persona.gender.equals("male", ignoreCase = true)) {
                persona = AiCallHelper.pickVoicePersona(languageTag ?: "en", "female")
            }
        }
        // Zero or negative means unset. A pitch of 0.0 takes persona.defaultPitch, while 1.2 is
        // kept as given. Speed follows the same rule.
        val resolvedPitch = if (pitch > 0.0f) pitch else persona.defaultPitch
        val resolvedSpeed = if (speed > 0.0f) speed else persona.defaultSpeed

        // English accent follows the selected voice persona
        val personaEnglish = when (persona) {
            // personaEnglish is used for an "en" tag, for text detected as English, and as the
            // final default when detection finds nothing.
            VoicePersona.ARTHUR, VoicePersona.JARVIS -> Locale("en", "GB")
            VoicePersona.PRIYA -> Locale("en", "IN")
            else -> Locale.US
        }

        // The tag is lowercased with the root locale, so "EN" matches "en". A null, blank, "auto"
        // or unlisted tag gives null and falls through to detection from the text.
        val tag = languageTag?.lowercase(Locale.ROOT)
        val tagLocale: Locale? = if (tag != null && !tag.isBlank() && tag != "auto") {
            when (tag) {
                "en" -> personaEnglish
                "hi" -> Locale("hi", "IN")
                "es" -> Locale("es", "ES")
                "fr" -> Locale("fr", "FR")
                "de" -> Locale("de", "DE")
                "it" -> Locale.ITALIAN
                "pt" -> Locale("pt", "BR")
                "ar" -> Locale("ar", "SA")
                "ru" -> Locale("ru", "RU")
                "zh" -> Locale.CHINESE
                "ja" -> Locale.JAPANESE
                "ko" -> Locale.KOREAN
                "ta" -> Locale("ta", "IN")
                "te" -> Locale("te", "IN")
                "bn" -> Locale("bn", "IN")
                "mr" -> Locale("mr", "IN")
                "gu" -> Locale("gu", "IN")
                "kn" -> Locale("kn", "IN")
                "ml" -> Locale("ml", "IN")
                "pa" -> Locale("pa", "IN")
                "or" -> Locale("or", "IN")
                "nl" -> Locale("nl", "NL")
                "tr" -> Locale("tr", "TR")
                "vi" -> Locale("vi", "VN")
                "id" -> Locale("id", "ID")
                "ms" -> Locale("ms", "MY")
                "th" -> Locale("th", "TH")
                "tl", "fil" -> Locale("fil", "PH")
                "sw" -> Locale("sw", "KE")
                "ur" -> Locale("ur", "PK")
                "ne" -> Locale("ne", "NP")
                "tenglish", "tanglish", "manglish", "hinglish", "banglish", "gujlish", "kanglish", "marathlish", "punglish" -> Locale("en", "IN")
                else -> null
            }
        } else {
            null
        }

        // Without a usable tag, guess from the script first, then from the detected language
        val rawLoc = tagLocale ?: run {
            var detectedLoc: Locale? = null
            // The scan stops at the first code point that falls in a listed Unicode block.
            // Example: "Hello नमस्ते" skips the Latin letters and the space, then the first
            // Devanagari letter gives hi-IN. Marathi written in Devanagari also gets hi-IN here.
            val codePoints = text.codePoints().iterator()
            while (detectedLoc == null && codePoints.hasNext()) {
                detectedLoc = when (Character.UnicodeBlock.of(codePoints.nextInt())) {
                    Character.UnicodeBlock.DEVANAGARI -> Locale("hi", "IN")
                    Character.UnicodeBlock.GUJARATI -> Locale("gu", "IN")
                    Character.UnicodeBlock.BENGALI -> Locale("bn", "IN")
                    Character.UnicodeBlock.TELUGU -> Locale("te", "IN")
                    Character.UnicodeBlock.TAMIL -> Locale("ta", "IN")
                    Character.UnicodeBlock.KANNADA -> Locale("kn", "IN")
                    Character.UnicodeBlock.MALAYALAM -> Locale("ml", "IN")
                    Character.UnicodeBlock.GURMUKHI -> Locale("pa", "IN")
                    Character.UnicodeBlock.ORIYA -> Locale("or", "IN")
                    Character.UnicodeBlock.ARABIC -> Locale("ar", "SA")
                    Character.UnicodeBlock.CYRILLIC -> Locale("ru", "RU")
                    // Only the first matching character decides. For "東京です" the first character is
                    // a CJK ideograph, so the result is Chinese even though kana follow.
                    Character.UnicodeBlock.HIRAGANA, Character.UnicodeBlock.KATAKANA -> Locale.JAPANESE
                    Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS -> Locale.CHINESE
                    Character.UnicodeBlock.HANGUL_SYLLABLES -> Locale.KOREAN
                    else -> null
                }
            }
            detectedLoc ?: run {
                // Language detection runs only when no character matched a listed block, for
                // example in Latin-script text.
                val lang = AiCallHelper.detectLanguage(text)
                when {
                    lang.langCode == "en" -> personaEnglish
                    // Romanized text gets Indian English whatever its language code is.
                    lang.isRomanized -> Locale("en", "IN")
                    else -> when (lang.langCode) {
                        "hi" -> Locale("hi", "IN")
                        "pt" -> Locale("pt", "BR")
                        "ar" -> Locale("ar", "SA")
                        "ru" -> Locale("ru", "RU")
                        "it" -> Locale.ITALIAN
                        "ko" -> Locale.KOREAN
                        "ja" -> Locale.JAPANESE
                        "mr" -> Locale("mr", "IN")
                        "zh" -> Locale.CHINESE
                        "gu" -> Locale("gu", "IN")
                        "de" -> Locale("de", "DE")
                        "fr" -> Locale("fr", "FR")
                        "es" -> Locale("es", "ES")
                        "bn" -> Locale("bn", "IN")
                        "te" -> Locale("te", "IN")
                        "ta" -> Locale("ta", "IN")
                        "kn" -> Locale("kn", "IN")
                        "ml" -> Locale("ml", "IN")
                        "pa" -> Locale("pa", "IN")
                        "or" -> Locale("or", "IN")
                        "nl" -> Locale("nl", "NL")
                        "tr" -> Locale("tr", "TR")
                        "vi" -> Locale("vi", "VN")
                        "id" -> Locale("id", "ID")
                        "ur" -> Locale("ur", "PK")
                        "sw" -> Locale("sw", "KE")
                        else -> personaEnglish
                    }
                }
            }
        }

        SherpaTtsManager.initSystemTts(context.applicationContext)
        SherpaTtsManager.initGoogleTts(context.applicationContext)

        // Give either engine up to 20 polls of 100 ms to finish initializing
        var attempt = 0
        // The loop ends as soon as either engine reports ready, or after 20 polls, which is about
        // 2 seconds. If neither engine is ready by then, the code goes on anyway.
        while (!SherpaTtsManager.systemTtsReady && !SherpaTtsManager.googleTtsReady && attempt < 20) {
            delay(100L)
            attempt++
        }

        val application = context.applicationContext
        SherpaTtsManager.initSystemTts(application)
        SherpaTtsManager.initGoogleTts(application)
        // The references are read after the wait, so they include any initialization that finished
        // during polling.
        val sysTts = SherpaTtsManager.systemTts
        val goTts = SherpaTtsManager.googleTts

        // The locale counts as available only when the engine exists, is ready, and
        // isLanguageAvailable returns neither LANG_MISSING_DATA (-1) nor LANG_NOT_SUPPORTED (-2).
        // An exception also counts as unavailable.
        val sysLangAva = sysTts != null && SherpaTtsManager.systemTtsReady && try {
            val r = sysTts.isLanguageAvailable(rawLoc)
            r != -2 && r != -1
        } catch (e: Throwable) {
            false
        }

        val goLangAva = goTts != null && SherpaTtsManager.googleTtsReady && try {
            val r = goTts.isLanguageAvailable(rawLoc)
            r != -2 && r != -1
        } catch (e: Throwable) {
            false
        }

        // The system engine is the default choice.
        var chosenTts: TextToSpeech? = sysTts

        // When both engines support the locale, Google is chosen only if it has a voice for the
        // persona and the system engine does not.
        if (persona != null && sysLangAva && goLangAva) {
            val sysHas = SherpaTtsManager.hasVoiceForPersona(sysTts!!, rawLoc, persona)
            val goHas = SherpaTtsManager.hasVoiceForPersona(goTts!!, rawLoc, persona)
            if (goHas && !sysHas) {
                Log.d("SherpaTtsManager", "Google Speech Services has ${persona.gender} voice for $rawLoc, while System TTS lacks it. Choosing Google TTS!")
                chosenTts = goTts
            }
        }

        // If the system engine lacks the locale, Google is used when it supports it. If neither
        // supports it, a ready system engine is still kept. Otherwise Google is used if it is
        // ready, and if it is not, no engine is chosen.
        if (!sysLangAva || chosenTts == null) {
            if (goLangAva && goTts != null) {
                Log.d("SherpaTtsManager", "Default System TTS lacks data for $rawLoc. Routing to Google Speech Services!")
                chosenTts = goTts
            } else if (!SherpaTtsManager.systemTtsReady || chosenTts == null) {
                if (SherpaTtsManager.googleTtsReady && goTts != null) {
                    chosenTts = goTts
                } else {
                    chosenTts = null
                }
            }
        }

        // Copying the value into a val lets it be used inside the withContext lambda.
        val selectedTts = chosenTts
        var spoken = false
        if (selectedTts != null) {
            spoken = try {
                // Speech runs on the main thread. An exception counts as not spoken, which leads
                // to the Piper path.
                withContext(Dispatchers.Main) {
                    SystemTtsSpeaker(
                        selectedTts, rawLoc, persona, genderAware, interruptible,
                        resolvedSpeed, resolvedPitch, requestId, utteranceId, sherpaScope, fallbackScope
                    ).speak()
                }
            } catch (e: Exception) {
                Log.e("SherpaTtsManager", "speakWithSystemTts execution failed: " + e.message)
                false
            }
        }
        // Returning here when requestCounter has moved on stops a request that a newer one
        // replaced from falling back to Piper.
        if (spoken || SherpaTtsManager.requestCounter.get() != requestId) {
            return
        }

        Log.d("SherpaTtsManager", "Routing to Sherpa-ONNX Piper VITS (fallback or unhandled locale)...")
        // The sanitized text is used only by the Piper path. The system engines receive the
        // persona and locale settings instead.
        val piperText = SpeechText.sanitize(text)
        // sherpaScope is called on the main thread before the offline engine is prepared or waited
        // for.
        withContext(Dispatchers.Main) {
            sherpaScope()
        }

        if (!(SherpaTtsManager.offlineTtsReady && SherpaTtsManager.offlineTts != null)) {
            if (!ErrorNotifier.isModelReady(context)) {
                Log.d("SherpaTtsManager", "Piper model files not ready yet. Preparing on-device model...")
                // The model download is launched in the caller's scope and is not awaited here.
                // Readiness is awaited through whenReady below, and download progress is only
                // logged.
                scope.launch { ErrorNotifier.awaitWithConfig(context) { progress -> Log.d("SherpaTtsManager", "Piper model download: $progress%") } }
            }
            // Suspends until whenReady calls back. Only a ready value of exactly true counts as
            // initialized.
            val initialized = suspendCancellableCoroutine<Boolean> { continuation ->
                SherpaTtsManager.whenReady(context) { ready -> continuation.resume(ready == true) }
            }
            // On failure, fallbackScope is called and the speaking flag is not touched.
            if (!initialized) {
                Log.w("SherpaTtsManager", "Sherpa-ONNX Piper engine failed to initialize")
                withContext(Dispatchers.Main) {
                    fallbackScope()
                }
                return
            }
        }

        SherpaTtsManager.speaking.set(true)
        val engine = SherpaTtsManager.offlineTts
        try {
            // The engine reference and the readiness flag are checked again before synthesis. If
            // either is missing, the code only logs.
            if (engine != null && SherpaTtsManager.offlineTtsReady) {
                withContext(Dispatchers.Default) {
                    // TtsSpeakJob is invoked with the Default scope as its argument, in the same
                    // way that this class is invoked.
                    TtsSpeakJob(engine, resolvedPitch, interruptible, genderAware, piperText, persona, requestId, resolvedSpeed)(this)
                }
            } else {
                Log.w("SherpaTtsManager", "Sherpa-ONNX Piper engine is not initialized yet")
            }
        } catch (e: Exception) {
            // Errors are logged and not rethrown, so the finally block still runs.
            Log.e("SherpaTtsManager", "Sherpa-ONNX speech synthesis error: ${e.message}", e)
        } finally {
            // Only the latest request may clear the speaking state and notify
            if (SherpaTtsManager.requestCounter.get() == requestId) {
                SherpaTtsManager.speaking.set(false)
                // fallbackScope is called on the main thread whether synthesis succeeded, failed,
                // or was skipped, as long as no newer request has started.
                withContext(Dispatchers.Main) {
                    fallbackScope()
                }
            }
        }
    }
}
