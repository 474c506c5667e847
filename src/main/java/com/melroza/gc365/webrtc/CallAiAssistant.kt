/*
 * Runs a two-step voicemail flow inside a CallActivity. First, text-to-speech plays a prompt; when
 * it finishes, the speech recognizer captures one utterance, which is sent as a chat message
 * through ChatRepository. onCancel doubles as the flag that a flow is active: it is set when the
 * prompt starts, and finish clears it, destroys the recognizer and then runs one outcome callback.
 * Both the end of the prompt and cancel check this flag, so a cancelled flow never starts
 * listening and cancel has no effect once a result has been handled.
 */
package com.melroza.gc365.webrtc

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.lifecycle.lifecycleScope
import com.melroza.gc365.ui.activities.CallActivity
import kotlinx.coroutines.launch
import unnamed.ChatRepository
import unnamed.SherpaTtsManager

/**
 * The assistant that takes over a call nobody answers: it tells the caller the other side can't
 * talk now, listens to the caller's message and leaves it in their chat as a voicemail.
 */
class CallAiAssistant(private val activity: CallActivity, private val repository: ChatRepository) {
    private var recognizer: SpeechRecognizer? = null
    private var onCancel: (() -> Unit)? = null

    /**
     * Speaks the voicemail prompt naming [callerName] (the one called), then records the caller's
     * message and sends it to [status] (that account's username). [onDone] runs once it is sent,
     * [onError] when it can't be recorded or sent, [onCancel] when [cancel] stops the flow.
     */
    fun speakVoicemailPrompt(status: String, callerName: String, onDone: () -> Unit, onError: (Exception) -> Unit, onCancel: () -> Unit) {
        // Checked first, so the caller never hears a prompt that cannot be followed by a
        // recording.
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            onError(IllegalStateException("Speech recognition is unavailable"))
            return
        }
        // Set before speaking; this marks the flow as active for the completion lambda and for
        // cancel.
        this.onCancel = onCancel
        val prompt = "$callerName can't take your call right now. Please leave a message after the tone."
        // The lambda starts listening. It posts to the UI thread because SpeechRecognizer must be
        // used from the main thread, and it does nothing if cancel has already cleared onCancel.
        SherpaTtsManager.speak(activity, prompt, 1.0f, 1.0f, null, activity.defaultSpeakerOn, null, {
            activity.runOnUiThread { if (this.onCancel != null) listen(status, onDone, onError) }
        }, 0x8c)
    }

    private fun listen(status: String, onDone: () -> Unit, onFailed: (Exception) -> Unit) {
        // Kept in a field so finish and cancel can destroy it.
        recognizer = SpeechRecognizer.createSpeechRecognizer(activity).apply {
            setRecognitionListener(object : RecognitionListener {
                override fun onReadyForSpeech(params: Bundle?) {}
                override fun onBeginningOfSpeech() {}
                override fun onRmsChanged(rmsdB: Float) {}
                override fun onBufferReceived(buffer: ByteArray?) {}
                override fun onEndOfSpeech() {}
                override fun onPartialResults(partialResults: Bundle?) {}
                override fun onEvent(eventType: Int, params: Bundle?) {}

                // Any recognizer error ends the flow and reports it with the numeric error code.
                override fun onError(error: Int) = finish { onFailed(Exception("No voicemail recorded (error $error)")) }

                override fun onResults(results: Bundle?) {
                    // Takes the top-ranked hypothesis, trimmed; a missing bundle or list gives an
                    // empty string.
                    val message = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.trim().orEmpty()
                    // Blank speech is treated like the recognizer's no-match error and goes
                    // through the same finish path.
                    if (message.isEmpty()) return onError(SpeechRecognizer.ERROR_NO_MATCH)
                    // finish runs first, so the recognizer is gone and cancel is disarmed before
                    // the message is sent.
                    finish {
                        activity.lifecycleScope.launch {
                            // Launched in the activity's lifecycleScope, so the send is cancelled
                            // if the activity is destroyed before it completes.
                            val sent = repository.sendMessageSuspend(status, "🎙️ Voicemail: $message")
                            // A failed Result with no exception message falls back to a generic
                            // text.
                            if (sent.isSuccess) onDone() else onFailed(Exception(sent.exceptionOrNull()?.message ?: "Voicemail not sent"))
                        }
                    }
                }
            })
            startListening(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
        }
    }

    private fun finish(then: () -> Unit) {
        // Cleared first so that a later cancel finds nothing to stop.
        onCancel = null
        recognizer?.destroy()
        recognizer = null
        then()
    }

    /** Stops the prompt or the recording, when the call ends or is answered meanwhile. */
    fun cancel() {
        // Returns when no flow is active, so calling it twice or after completion does nothing.
        val cancelled = onCancel ?: return
        // Stops the prompt if it is still playing; if listening has already begun, finish destroys
        // the recognizer, and the stored onCancel is then reported.
        SherpaTtsManager.stopAll()
        finish(cancelled)
    }
}
