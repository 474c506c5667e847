/*
 * Picks a voice and speech settings for one utterance on an Android TextToSpeech engine, then
 * waits for the utterance to finish. speak first rejects locales the engine reports as missing or
 * unsupported. It then narrows the engine's voices to the locale's language and the requested
 * persona gender, scores what is left and applies the winner, or sets the language alone. Next it
 * sets audio attributes, rate and a gender-adjusted pitch, registers a SystemTtsListener holding a
 * fresh CompletableDeferred, and queues the text. The suspend result is false on setup failure or
 * cancellation, and otherwise the value that deferred is completed with.
 */
package unnamed

import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.Voice
import android.util.Log
import com.melroza.gc365.util.VoicePersona
import kotlinx.coroutines.CompletableDeferred
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Speaks [text] through the system [TextToSpeech] engine.
 *
 * Returns true if playback completed cleanly, false on any error / unavailability.
 */
class SystemTtsSpeaker(
    private val tts: TextToSpeech,
    private val locale: Locale,
    private val voicePersona: VoicePersona,
    private val mediaStream: Boolean,
    private val exclusiveFocus: Boolean,
    private val speechRate: Float,
    private val pitch: Float,
    private val requestId: Long,
    private val text: String,
    private val startCallback: () -> Unit,
    private val doneCallback: () -> Unit,
) {

    suspend fun speak(): Boolean {
        // Verify locale availability on this engine before claiming success.
        val langStatus = try {
            // A throwing engine is treated like LANG_NOT_SUPPORTED, so the check below returns
            // false instead of propagating the exception.
            tts.isLanguageAvailable(locale)
        } catch (e: Exception) {
            Log.w(TAG, "isLanguageAvailable check failed: ${e.message}")
            TextToSpeech.LANG_NOT_SUPPORTED
        }

        // Any other status, such as an available language or a country or variant match, passes.
        if (langStatus == TextToSpeech.LANG_MISSING_DATA ||
            langStatus == TextToSpeech.LANG_NOT_SUPPORTED
        ) {
            Log.w(TAG, "System TTS does not support locale $locale (status=$langStatus)")
            return false
        }

        // Safely retrieve the resident installed voices of the engine (wrapped as defensive/optional)
        val availableVoices = try {
            // Null here makes selectedVoice null, so only the language is set below.
            tts.voices
        } catch (e: Exception) {
            Log.w(TAG, "Failed to retrieve TTS voices: ${e.message}")
            null
        }

        // A gender other than male or female, compared case-insensitively, sets neither flag, so
        // no gender filtering, bonus or pitch override applies.
        val isMale = voicePersona.gender.equals("male", ignoreCase = true)
        val isFemale = voicePersona.gender.equals("female", ignoreCase = true)

        // Choose pre-installed resident voices based on requested gender,
        // excluding voices marked with the other gender when possible.
        val selectedVoice = if (availableVoices.isNullOrEmpty()) {
            null
        } else {
            // Only the language part is compared, so a voice for another country of the same
            // language stays in; a country match is rewarded later in the score.
            var filteredVoices = availableVoices.filter {
                it.locale.language.equals(locale.language, ignoreCase = true)
            }

            if (filteredVoices.isNotEmpty()) {
                if (isMale) {
                    // Step A: Try to find explicitly "male-marker" only voices
                    val exclusiveMaleVoices = filteredVoices.filter {
                        // Keeps voices where SherpaTtsManager.isMaleVoice is true and
                        // isFemaleVoice is false. Each fallback step narrows the list only when
                        // the narrower list is non-empty, so filteredVoices never becomes empty in
                        // this branch.
                        SherpaTtsManager.isMaleVoice(it) && !SherpaTtsManager.isFemaleVoice(it)
                    }
                    if (exclusiveMaleVoices.isNotEmpty()) {
                        filteredVoices = exclusiveMaleVoices
                        Log.d(TAG, "Filtered to ${exclusiveMaleVoices.size} male voices for $locale: ${exclusiveMaleVoices.map { it.name }}")
                    } else {
                        // Step B: Try to find voices without a female marker
                        val safeVoices = filteredVoices.filter { !SherpaTtsManager.isFemaleVoice(it) }
                        if (safeVoices.isNotEmpty()) {
                            filteredVoices = safeVoices
                            Log.d(TAG, "No explicit male voice found, using ${safeVoices.size} neutral voices for $locale")
                        } else {
                            // Step C: Only female voices exist; keep them all and rely on the pitch shift below.
                            Log.d(TAG, "Only female voices available for $locale, selecting best and applying pitch shift")
                        }
                    }
                } else if (isFemale) {
                    // Prioritize female-marker voices
                    val exclusiveFemaleVoices = filteredVoices.filter {
                        // Mirrors the male branch, except that when every voice carries a male
                        // marker the whole language list is kept without logging.
                        SherpaTtsManager.isFemaleVoice(it) && !SherpaTtsManager.isMaleVoice(it)
                    }
                    if (exclusiveFemaleVoices.isNotEmpty()) {
                        filteredVoices = exclusiveFemaleVoices
                        Log.d(TAG, "Filtered to ${exclusiveFemaleVoices.size} female voices for $locale: ${exclusiveFemaleVoices.map { it.name }}")
                    } else {
                        // Try to exclude male-marker voices if female-marker is not found
                        val safeVoices = filteredVoices.filter { !SherpaTtsManager.isMaleVoice(it) }
                        if (safeVoices.isNotEmpty()) {
                            filteredVoices = safeVoices
                        }
                    }
                }

                // Within the filtered matching language voices, score and select the highest-scoring voice.
                filteredVoices.maxByOrNull { voice ->
                    val name = voice.name.lowercase()
                    // Scores add up. An installed offline voice whose name contains "neural", with
                    // QUALITY_VERY_HIGH, LATENCY_LOW and a matching country, gets
                    // 15000+10000+4000+300+3500 = 32800. A network voice whose name contains
                    // "network", with QUALITY_HIGH and LATENCY_NORMAL, gets 3000+2500+50 = 5550.
                    var score = 0

                    // 1. Offline playback priority (+15000); voices that are not installed are penalized
                    val isOffline = !voice.isNetworkConnectionRequired
                    val notInstalled = voice.features?.contains("notInstalled") == true
                    if (notInstalled) {
                        // The penalty outweighs every bonus, yet such a voice can still win when
                        // it is the only candidate, because maxByOrNull returns null only for an
                        // empty list.
                        score -= 30000
                    } else if (isOffline) {
                        score += 15000
                    }

                    // 2. Natural engine name markers (+10000)
                    if (listOf("neural", "natural", "wavenet", "journey", "studio", "expressive").any { name.contains(it) }) {
                        score += 10000
                    } else if (listOf("high", "embedded").any { name.contains(it) }) {
                        score += 4000
                    } else if (name.contains("network")) {
                        score += 3000
                    }

                    // 3. "smt" name marker bonus (+5000)
                    if (name.contains("smt")) score += 5000

                    // 4. Robotic blockers penalties (-25000)
                    if (listOf("compact", "legacy", "diphone", "espeak", "pico", "low").any { name.contains(it) }) {
                        score -= 25000
                    }

                    // 5. API Quality Score mapping
                    score += when (voice.quality) {
                        Voice.QUALITY_VERY_HIGH -> 4000
                        Voice.QUALITY_HIGH -> 2500
                        Voice.QUALITY_NORMAL -> 500
                        else -> 100
                    }

                    // 6. API Latency Score mapping
                    score += when (voice.latency) {
                        Voice.LATENCY_VERY_LOW -> 500
                        Voice.LATENCY_LOW -> 300
                        Voice.LATENCY_NORMAL -> 50
                        else -> 50
                    }

                    // 7. Country match bonus (+3500)
                    if (locale.country.isNotBlank() && voice.locale.country.equals(locale.country, ignoreCase = true)) {
                        score += 3500
                    }

                    // 8. Target Gender Keyword match Bonus (+5000)
                    if ((isMale && SherpaTtsManager.isMaleVoice(voice)) ||
                        (isFemale && SherpaTtsManager.isFemaleVoice(voice))) {
                        // Applies whichever filtering step ran, so a voice carrying the requested
                        // marker outranks an otherwise equal voice.
                        score += 5000
                    }

                    score
                }
            } else {
                null
            }
        }

        // Uses the same exclusive-marker test as Step A; the result drives the pitch override
        // below.
        val isMaleVoiceSelected = selectedVoice != null &&
            SherpaTtsManager.isMaleVoice(selectedVoice) &&
            !SherpaTtsManager.isFemaleVoice(selectedVoice)

        if (selectedVoice != null) {
            try {
                // If setting the voice throws, the language is set instead and any failure there
                // is ignored, so speak still proceeds.
                tts.voice = selectedVoice
                Log.d(TAG, "Applied native resident voice: ${selectedVoice.name} for $locale (offline=${!selectedVoice.isNetworkConnectionRequired}, isMale=$isMaleVoiceSelected)")
            } catch (e: Exception) {
                Log.w(TAG, "Failed to set voice ${selectedVoice.name}: ${e.message}")
                try {
                    tts.language = locale
                } catch (ignored: Exception) {}
            }
        } else {
            try {
                // With no chosen voice, failing to set the language ends this call with false.
                tts.language = locale
                Log.d(TAG, "Applied native resident language: $locale")
            } catch (e: Exception) {
                Log.w(TAG, "Failed to set language $locale: ${e.message}")
                return false
            }
        }

        // Build AudioAttributes so the system routes us through the correct stream
        val usage: Int = when {
            // mediaStream is checked first, so exclusiveFocus affects usage only when mediaStream
            // is false.
            mediaStream -> AudioAttributes.USAGE_VOICE_COMMUNICATION
            exclusiveFocus -> AudioAttributes.USAGE_MEDIA
            else -> AudioAttributes.USAGE_VOICE_COMMUNICATION
        }

        val attrs = AudioAttributes.Builder()
            .setUsage(usage)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        try {
            // A failure here is only logged, and speaking continues.
            tts.setAudioAttributes(attrs)
        } catch (e: Exception) {
            Log.w(TAG, "Failed to set AudioAttributes: ${e.message}")
        }

        // Apply speech rate and pitch, adjusting pitch to the requested gender and the selected voice.
        var safeSpeechRate = if (speechRate > 0f) speechRate else 1.0f
        // A non-positive speechRate becomes 1.0f on the line above; the requested pitch may be
        // replaced by the branches below.
        var safePitch = pitch

        // Male checks come first. Male requested with no male voice selected gives 0.80f whatever
        // pitch was asked. Male with a male voice turns 1.00f or 1.3f into 0.95f but keeps 0.9f.
        // Female with a male voice gives 1.15f.
        if (isMale && !isMaleVoiceSelected) {
            // No male voice selected: shift the pitch down to 0.80f for a deeper tone.
            safePitch = 0.80f
            Log.d(TAG, "Male requested with non-male voice: shifting pitch to 0.80f for masculine resonance")
        } else if (isMale && isMaleVoiceSelected) {
            if (safePitch !in 0.7f..1.1f || safePitch == 1.00f) {
                safePitch = 0.95f
            }
        } else if (isFemale && isMaleVoiceSelected) {
            safePitch = 1.15f
        } else if (!(safePitch > 0f)) {
            // Reached for all other combinations; !(x > 0f) also catches NaN, so zero, negatives
            // and NaN become 1.0f, while a positive pitch is kept as requested.
            safePitch = 1.0f
        }

        tts.setSpeechRate(safeSpeechRate)
        tts.setPitch(safePitch)
        Log.d(TAG, "System TTS speech params: speed=$safeSpeechRate, pitch=$safePitch, voice=${tts.voice?.name}")

        // Adding the current time keeps ids distinct across repeated calls with the same
        // requestId.
        val utteranceId = "system_tts_${requestId}_${System.currentTimeMillis()}"
        val completion = CompletableDeferred<Boolean>()

        // Registered before speak so that no progress callback for this utterance can come before
        // the listener exists; the listener holds completion, whose value speak returns.
        tts.setOnUtteranceProgressListener(
            SystemTtsListener(utteranceId, requestId, startCallback, completion, doneCallback)
        )

        // Stream type follows mediaStream: STREAM_VOICE_CALL when true, STREAM_MUSIC otherwise.
        // Volume is full.
        val params = Bundle().apply {
            // streamType hint for engines that still honor it
            putInt(
                TextToSpeech.Engine.KEY_PARAM_STREAM,
                if (mediaStream) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC,
            )
            putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 1.0f)
        }

        // QUEUE_FLUSH drops anything still queued or playing on this engine before this text
        // starts.
        val result = tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId)
        if (result != TextToSpeech.SUCCESS) {
            Log.w(TAG, "tts.speak returned non-success code: $result")
            return false
        }

        // Set only after the engine accepted the request; the early returns above leave the flag
        // untouched.
        SherpaTtsManager.speaking.set(true)
        return try {
            // Suspends until completion is completed, and its Boolean becomes the result.
            completion.await()
        } catch (e: CancellationException) {
            // Cancelling the awaiting coroutine stops the engine and yields false; the exception
            // is not rethrown.
            try { tts.stop() } catch (ignored: Exception) {}
            false
        }
    }

    companion object {
        private const val TAG = "SherpaTtsManager"
    }
}
