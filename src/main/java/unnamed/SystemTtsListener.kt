/*
 * Bridges TextToSpeech progress events, which may arrive on any thread, to one caller's coroutine
 * and main-thread callbacks. Every event is first matched to this utterance by id. The UI
 * callbacks also require SherpaTtsManager.requestCounter to still equal requestId. A superseded
 * request therefore still completes its deferred and clears speaking, but runs no UI work.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.CompletableDeferred

/**
 * Progress of one system-engine utterance: start runs [startCallback], and done, error or stop
 * complete [completion] (true only when done) and run [doneCallback]. Callbacks run on the main
 * thread and only while [requestId] is still the current speech request.
 */
class SystemTtsListener(
    private val utteranceId: String,
    private val requestId: Long,
    private val startCallback: () -> Unit,
    private val completion: CompletableDeferred<Boolean>,
    private val doneCallback: () -> Unit
) : UtteranceProgressListener() {
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Both checks are needed: the id ties the event to this utterance, and the counter ties it to
     * the newest request.
     */
    private fun isCurrent(id: String?): Boolean =
        id == utteranceId && SherpaTtsManager.requestCounter.get() == requestId

    override fun onStart(id: String?) {
        if (isCurrent(id)) mainHandler.post { startCallback() }
    }

    override fun onDone(id: String?) {
        finish(id, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onError(id: String?) {
        finish(id, false)
    }

    override fun onError(id: String?, errorCode: Int) {
        finish(id, false)
    }

    override fun onStop(id: String?, interrupted: Boolean) {
        finish(id, false)
    }

    private fun finish(id: String?, success: Boolean) {
        if (id != utteranceId) return
        // speaking is cleared and completion completed even for a stale request, so an awaiting
        // coroutine never hangs. A second complete does nothing, so a stop arriving after done
        // keeps true.
        SherpaTtsManager.speaking.set(false)
        completion.complete(success)
        if (SherpaTtsManager.requestCounter.get() == requestId) mainHandler.post { doneCallback() }
    }
}
