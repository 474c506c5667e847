/*
 * Suspend helpers for a call screen: one saves an in-call chat message, and the other speaks an AI
 * response after a fixed pause.
 */
package unnamed

import android.util.Log
import com.melroza.gc365.ui.activities.CallActivity
import kotlinx.coroutines.delay

suspend fun CallActivity.saveCallChatMessage(text: String) {
    val recipient = lastStatus
    try {
        repository.sendMessageSuspend(recipient, text)
    } catch (ex: Exception) {
        Log.w("CallActivity", "Error saving in-call chat message: ${ex.message}")
    }
}

suspend fun speakAiResponseAfterDelay(aiResponse: String, activity: CallActivity) {
    delay(3500)
    // Only speak while the call is still running and no recognizer is listening
    if (activity.callActive && !activity.callEnding && activity.speechRecognizer == null) {
        activity.runOnUiThread { activity.speakResponse(aiResponse) }
    }
}
