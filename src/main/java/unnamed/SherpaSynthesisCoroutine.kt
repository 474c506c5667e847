/*
 * Turns a list of text chunks into audio with an offline speech engine and passes the results to a
 * channel read elsewhere. Before each chunk and again before each send, it checks that the shared
 * request counter still matches this request's id and that the scope is active. Chunks that fail
 * to generate are logged and skipped. Timing for each chunk is logged.
 */
package unnamed

import android.util.Log
import com.k2fsa.sherpa.onnx.OfflineTts
import com.melroza.gc365.util.VoicePersona
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

private const val TAG = "SherpaTtsManager"

/**
 * Synthesizes each chunk while the request is still current and sends the persona-processed samples
 * to the audio queue, which is closed when synthesis ends.
 */
class SherpaSynthesisCoroutine(
        private val chunks: List<String>,
        private val requestId: Long,
        private val tts: OfflineTts,
        private val speakerId: Int,
        private val speedConfig: Float,
        private val sampleRate: Int,
        private val avatar: VoicePersona,
        private val audioQueue: Channel<FloatArray>
) {
    suspend fun generateAndPlay(scope: CoroutineScope) {
        try {
            for (chunk in chunks) {
                // Checked before each chunk, so synthesis stops once requestCounter holds a
                // different id or the scope is cancelled.
                if (SherpaTtsManager.requestCounter.get() != requestId || !scope.isActive) break

                val cleanedText = chunk.trim()
                // Chunks that are only whitespace are skipped without calling the engine.
                if (cleanedText.isBlank()) continue

                val startTime = System.currentTimeMillis()
                // A chunk whose generation throws becomes null and is skipped, and the loop
                // continues with the next one.
                val audio = try {
                    tts.generate(cleanedText, speakerId, speedConfig)
                } catch (e: Exception) {
                    Log.e(TAG, "Error generating audio chunk: ${e.message}")
                    null
                }
                val latency = System.currentTimeMillis() - startTime

                val samples = audio?.samples
                if (samples != null && samples.isNotEmpty()) {
                    val audioDuration = samples.size.toFloat() / sampleRate
                    // RTF is synthesis time over audio time, e.g. 22050 samples at 22050 Hz is 1.0
                    // s; a latency of 500 ms gives 0.5, which is faster than real time.
                    val rtf = latency / (1000f * audioDuration)
                    Log.d(TAG, "Chunk synthesized: len=${cleanedText.length} chars, synthTime=${latency}ms, duration=${String.format("%.2f", audioDuration)}s, RTF=${String.format("%.2f", rtf)}")

                    val processedSamples = SherpaTtsManager.applyPersonaFilter(samples, sampleRate, avatar)
                    // Checked again because the request may have changed while generate and the
                    // filter were running, so audio from a stale request is not queued.
                    if (SherpaTtsManager.requestCounter.get() == requestId && scope.isActive) {
                        audioQueue.send(processedSamples)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Synthesis pipeline error: ${e.message}")
        } finally {
            // Runs after a normal end, a break or a caught exception, so the queue is closed in
            // every case.
            audioQueue.close()
        }
    }
}
