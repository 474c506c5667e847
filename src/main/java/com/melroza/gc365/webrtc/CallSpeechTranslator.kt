package com.melroza.gc365.webrtc

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.translate

/**
 * Live subtitles of the local speaker in a call: each recognised phrase is shown as a subtitle
 * entry, and final phrases are translated into [targetLanguageCode] first.
 */
class CallSpeechTranslator(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onSubtitle: (SubtitleEntry) -> Unit
) {
    /** Language code the subtitles are translated into. */
    var targetLanguageCode: String = "en"

    /** Hands one recognised phrase to the subtitles; partial phrases are shown untranslated. */
    fun onSpeech(speaker: String, text: String, isPartial: Boolean) {
        if (text.isBlank()) return
        if (isPartial) {
            onSubtitle(SubtitleEntry(speaker, text, null, targetLanguageCode, true))
            return
        }
        val target = targetLanguageCode
        scope.launch(Dispatchers.IO) {
            val translated = translate(text, false, text.hashCode().toLong(), target, context)
            onSubtitle(SubtitleEntry(speaker, text, translated?.takeIf { it != text }, target, false))
        }
    }

    companion object {
        /** Phrases arrive through onSpeech; this stand-in owns no recognizer to recreate or restart. */
        @JvmStatic fun recreateRecognizerAndListen(translator: CallSpeechTranslator) {}
        @JvmStatic fun restartListeningIfActive(translator: CallSpeechTranslator, active: Boolean) {}
    }
}
