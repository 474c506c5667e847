/*
 * Pauses after a speech recognizer error, for a length chosen by the error code, then calls
 * postIfActive on the activity if the call is still running. Busy errors also cancel the current
 * recognizer. Network, server and language errors rebuild the recognizer on the UI thread.
 */
package unnamed

import android.speech.SpeechRecognizer
import android.util.Log
import com.melroza.gc365.ui.activities.CallActivity
import kotlinx.coroutines.delay

suspend fun speechRetryCoroutine(errorCode: Int, activity: CallActivity) {
    if (errorCode == SpeechRecognizer.ERROR_RECOGNIZER_BUSY) {
        delay(600L)
        try {
            // Exceptions from cancel are ignored so the retry still goes ahead.
            activity.speechRecognizer?.cancel()
        } catch (e: Exception) {
        }
    } else if (errorCode == SpeechRecognizer.ERROR_SPEECH_TIMEOUT || errorCode == SpeechRecognizer.ERROR_NO_MATCH) {
        delay(250L)
    } else if (errorCode == SpeechRecognizer.ERROR_NETWORK ||
        errorCode == SpeechRecognizer.ERROR_SERVER ||
        errorCode == SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE ||
        errorCode == SpeechRecognizer.ERROR_CANNOT_CHECK_SUPPORT
    ) {
        Log.w("CallActivity", "SpeechRecognizer transient error $errorCode, recreating recognizer...")
        activity.runOnUiThread { activity.initSpeechRecognizer() }
        delay(500L)
    } else {
        delay(400L)
    }

    // Listening resumes only while the activity is alive and the call is active, not ending and
    // not ended.
    if (!activity.isFinishing && !activity.isDestroyed && activity.callActive && !activity.callEnding && !activity.isCallEnded) {
        activity.postIfActive()
    }
}
