/*
 * Turns the local user's speech into subtitle entries while listening is switched on. start() sets
 * the active flag and builds a fresh SpeechRecognizer whose listener sends partial and final
 * results into onSpeech. onSpeech shows partials as they are and translates finals on the IO
 * dispatcher before handing them to onSubtitle. After each result or error, the listener posts a
 * follow-up task to a main-looper handler, with a delay that depends on the error kind. stop()
 * clears the flag, drops every pending post and destroys the recognizer, and both companion
 * helpers check that flag before listening again.
 */
package com.melroza.gc365.webrtc

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DeferredTask
import unnamed.DispatchRunnable
import unnamed.translate

/**
 * Live subtitles of the local speaker in a call: while started, a speech recognizer listens and
 * each recognised phrase is shown as a subtitle entry; final phrases are translated into
 * [targetLanguageCode] first.
 */
class CallSpeechTranslator(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onSubtitle: (SubtitleEntry) -> Unit
) {
    /** Language code the subtitles are translated into. */
    var targetLanguageCode: String = "en"

    /**
     * SpeechRecognizer has to be driven from the main thread, so follow-ups are posted to a
     * main-looper handler instead of being run from a coroutine.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null before start() and after stop(). recreateRecognizerAndListen replaces it whole, and
     * listen() does nothing while it is null.
     */
    private var recognizer: SpeechRecognizer? = null
    /**
     * Cleared first in stop(), so queued work that reaches either companion helper afterwards
     * returns without listening.
     */
    private var active = false

    /** Starts listening to the local speaker, when the device has a recognizer. */
    fun start() {
        // A second start() while active returns here, so no second recognizer is made. On a device
        // without a recognition service, active stays false and every later restart does nothing
        // too.
        if (active || !SpeechRecognizer.isRecognitionAvailable(context)) return
        active = true
        recreateRecognizerAndListen(this)
    }

    /**
     * The flag goes false before the queue is cleared and the recognizer destroyed. A second call
     * does nothing more, since both steps accept a null recognizer.
     */
    fun stop() {
        active = false
        handler.removeCallbacksAndMessages(null)
        recognizer?.destroy()
        recognizer = null
    }

    /** Hands one recognised phrase to the subtitles; partial phrases are shown untranslated. */
    fun onSpeech(speaker: String, text: String, isPartial: Boolean) {
        // Blank text produces no subtitle, and that includes the empty string firstResult returns
        // for missing results.
        if (text.isBlank()) return
        if (isPartial) {
            // Partial entries carry a null translation and the partial flag set to true.
            onSubtitle(SubtitleEntry(speaker, text, null, targetLanguageCode, true))
            return
        }
        // The target is read before the coroutine starts, so a language change made during
        // translation does not relabel this entry.
        val target = targetLanguageCode
        scope.launch(Dispatchers.IO) {
            // This runs on an IO thread, so onSubtitle is called from that thread rather than the
            // main one.
            val translated = translate(text, false, text.hashCode().toLong(), target, context)
            // A null result, or one equal to the source, becomes a null translation; for example,
            // "hello" coming back as "hello" gives an entry with no translated text.
            onSubtitle(SubtitleEntry(speaker, text, translated?.takeIf { it != text }, target, false))
        }
    }

    /**
     * Asks for free-form dictation with partial results on, which is what makes onPartialResults
     * fire. No language extra is set, so the recognizer's default language applies.
     */
    private fun listen() {
        recognizer?.startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true))
    }

    /**
     * Takes the top-ranked hypothesis, trimmed. A null bundle, a missing list and an empty list
     * all give "".
     */
    private fun firstResult(results: Bundle?): String =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.trim().orEmpty()

    /** Listens again after each phrase; errors wait and listen again, transient ones on a new recognizer. */
    private val listener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
        // Every partial and final result is labelled with the speaker "You".
        override fun onPartialResults(partialResults: Bundle?) = onSpeech("You", firstResult(partialResults), true)

        override fun onResults(results: Bundle?) {
            onSpeech("You", firstResult(results), false)
            // Posting instead of running inline lets this callback return before anything follows.
            handler.post(DispatchRunnable(this@CallSpeechTranslator, true, 2.toByte()))
        }

        override fun onError(error: Int) {
            when (error) {
                SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                    // A busy recognizer is cancelled before the follow-up is queued 600 ms later.
                    recognizer?.cancel()
                    handler.postDelayed(DispatchRunnable(this@CallSpeechTranslator, true, 2.toByte()), 600L)
                }
                SpeechRecognizer.ERROR_NETWORK, SpeechRecognizer.ERROR_SERVER,
                SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE, SpeechRecognizer.ERROR_CANNOT_CHECK_SUPPORT ->
                    handler.postDelayed(DeferredTask(this@CallSpeechTranslator, 4.toByte()), 500L)
                // Silence and no-match get the shortest wait, 250 ms.
                SpeechRecognizer.ERROR_SPEECH_TIMEOUT, SpeechRecognizer.ERROR_NO_MATCH ->
                    handler.postDelayed(DispatchRunnable(this@CallSpeechTranslator, true, 2.toByte()), 250L)
                else -> handler.postDelayed(DispatchRunnable(this@CallSpeechTranslator, true, 2.toByte()), 400L)
            }
        }
    }

    companion object {
        /** Replaces the recognizer with a new one and listens, while the subtitles are on. */
        @JvmStatic fun recreateRecognizerAndListen(translator: CallSpeechTranslator) {
            // A post still queued when stop() ran, or any call after stop, returns here without
            // creating a recognizer.
            if (!translator.active) return
            // The old recognizer is destroyed before the new one is made, so at most one is held
            // at a time.
            translator.recognizer?.destroy()
            translator.recognizer = SpeechRecognizer.createSpeechRecognizer(translator.context).also {
                it.setRecognitionListener(translator.listener)
            }
            translator.listen()
        }

        /** Listens for the next phrase, when asked to and the subtitles are still on. */
        @JvmStatic fun restartListeningIfActive(translator: CallSpeechTranslator, active: Boolean) {
            // Both the caller's request and the live flag must hold, so a restart queued before
            // stop() does nothing afterwards.
            if (active && translator.active) translator.listen()
        }
    }
}
