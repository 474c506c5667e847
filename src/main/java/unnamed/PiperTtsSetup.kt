/*
 * Makes the Piper voice model ready for Sherpa-ONNX and builds an offline TTS engine from it. The
 * engine is published into SherpaTtsManager's shared fields. Missing model files are prepared
 * through ErrorNotifier first. Every way out, by success, failed preparation or a thrown error,
 * clears warmupInProgress and runs the queued callbacks once on the main thread with the outcome.
 * A small top-level helper shows the toast after a pulse is posted.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.k2fsa.sherpa.onnx.OfflineTts
import com.k2fsa.sherpa.onnx.OfflineTtsConfig
import com.k2fsa.sherpa.onnx.OfflineTtsModelConfig
import com.k2fsa.sherpa.onnx.OfflineTtsVitsModelConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the Piper model files and creates the Sherpa-ONNX offline TTS engine.
 */
internal class PiperTtsSetup(private val appContext: Context) {

    /**
     * Makes sure the Piper model files are present, then creates the engine and
     * hands the queued requests back with the outcome.
     */
    suspend fun setup() {
        try {
            if (!ErrorNotifier.isModelReady(appContext)) {
                Log.d("SherpaTtsManager", "Piper model files not ready yet. Triggering preparation...")
                // Download progress is only logged; a failed result aborts setup without creating
                // an engine.
                val result = ErrorNotifier.awaitWithConfig(appContext) { progress -> Log.d("SherpaTtsManager", "Piper model download: $progress%") }
                if (result.isFailure) {
                    Log.e("SherpaTtsManager", "Failed to prepare Piper model: ${result.exceptionOrNull()?.message}")
                    SherpaTtsManager.warmupInProgress = false
                    flushPending(false)
                    return
                }
            }

            val modelDir = ErrorNotifier.getModelDir(appContext)
            val modelFile = File(modelDir, "en_US-lessac-medium.onnx").absolutePath
            val tokensFile = File(modelDir, "tokens.txt").absolutePath
            val espeakDir = File(modelDir, "espeak-ng-data").absolutePath

            // Thread count depends on the number of cores and on whether memory is constrained
            val cores = Runtime.getRuntime().availableProcessors()
            // A device counts as low-RAM when the system reports it or the app heap limit is under
            // 128 MiB. If the activity service is unavailable, only the heap check is used.
            val isLowRamDevice = appContext.getSystemService(Context.ACTIVITY_SERVICE)
                ?.let { it as? ActivityManager }
                ?.let { manager ->
                    manager.isLowRamDevice || Runtime.getRuntime().maxMemory() < 128 * 1024 * 1024
                } ?: (Runtime.getRuntime().maxMemory() < 128 * 1024 * 1024)

            // Two threads on capable hardware, one thread on constrained devices
            val numThreads = if (!isLowRamDevice && cores > 4) 2 else 1

            Log.d("SherpaTtsManager", "Initializing Sherpa-ONNX Piper VITS: cores=$cores, threads=$numThreads, lowRam=$isLowRamDevice")

            val vitsConfig = OfflineTtsVitsModelConfig(
                model = modelFile,
                lexicon = "",
                tokens = tokensFile,
                dataDir = espeakDir,
                dictDir = "",
                noiseScale = 0.667f,
                noiseScaleW = 0.8f,
                lengthScale = 1.0f
            )

            val modelConfig = OfflineTtsModelConfig(
                vits = vitsConfig,
                numThreads = numThreads,
                debug = false,
                provider = "cpu"
            )

            val ttsConfig = OfflineTtsConfig(
                model = modelConfig,
                ruleFsts = "",
                ruleFars = "",
                maxNumSentences = 2,
                silenceScale = 0.6f
            )

            // Catching Throwable below also covers errors raised while loading the native engine,
            // not only exceptions.
            val createdEngine = OfflineTts(config = ttsConfig)
            // The engine is stored and marked ready before the callbacks run, so any callback can
            // use it right away.
            SherpaTtsManager.offlineTts = createdEngine
            SherpaTtsManager.offlineTtsReady = true
            SherpaTtsManager.warmupInProgress = false
            Log.d("SherpaTtsManager", "Sherpa-ONNX Piper TTS initialized successfully! SampleRate=${createdEngine.sampleRate()}")

            // Hand the queued requests over now that the engine is ready
            flushPending(true)

        } catch (e: Throwable) {
            // The engine is marked not ready, so callers do not take a half-built engine as
            // usable.
            Log.e("SherpaTtsManager", "Failed to initialize Sherpa-ONNX TTS: ${e.message}", e)
            SherpaTtsManager.offlineTtsReady = false
            SherpaTtsManager.warmupInProgress = false
            flushPending(false)
        }
    }

    // Takes the queued requests and runs them on the main thread
    private suspend fun flushPending(success: Boolean) {
        // The queue is copied and cleared under its lock, so each queued task runs once. Tasks
        // added afterwards stay for a later flush, and callbacks run without holding the lock.
        val callbacks = synchronized(SherpaTtsManager.pendingCallbacks) {
            val copy = SherpaTtsManager.pendingCallbacks.toList()
            SherpaTtsManager.pendingCallbacks.clear()
            copy
        }
        // Callbacks are run on the main dispatcher in the order they were queued.
        withContext(Dispatchers.Main) {
            for (task in callbacks) {
                task.invoke(success)
            }
        }
    }

}

/**
 * Shows a success toast for a new pulse; for example, hours = 24 reads "Expires in 24h".
 */
fun announcePulse(context: Context, hours: Byte) {
    ErrorNotifier.showToast(
        context,
        "Pulse posted! Expires in ${hours}h ⚡",
        ToastType.SUCCESS
    )
}
