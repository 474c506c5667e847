// Stand-in for the offline text-to-speech API of sherpa-onnx (com.k2fsa.sherpa.onnx), whose
// native engine is not served here: the configuration classes hold what the app passes, and
// OfflineTts reports the engine unavailable (its constructor throws), so the app falls back to
// Android TextToSpeech. Its other members answer as an engine with no voice would.
package com.k2fsa.sherpa.onnx

data class OfflineTtsVitsModelConfig(
    val model: String,
    val lexicon: String,
    val tokens: String,
    val dataDir: String,
    val dictDir: String,
    val noiseScale: Float,
    val noiseScaleW: Float,
    val lengthScale: Float,
)

data class OfflineTtsModelConfig(
    val vits: OfflineTtsVitsModelConfig,
    val numThreads: Int,
    val debug: Boolean,
    val provider: String,
)

data class OfflineTtsConfig(
    val model: OfflineTtsModelConfig,
    val ruleFsts: String,
    val ruleFars: String,
    val maxNumSentences: Int,
    val silenceScale: Float,
)

/** Audio made by [OfflineTts.generate]: PCM samples in -1..1. */
class GeneratedAudio(val samples: FloatArray)

class OfflineTts(config: OfflineTtsConfig) {
    init {
        throw UnsupportedOperationException(
            "sherpa-onnx offline TTS is not available: its native engine is not part of this build"
        )
    }

    /**
     * Zero here, while sherpa-onnx reports the loaded model's sample rate.
     */
    fun sampleRate(): Int = 0

    /**
     * Zero here, while sherpa-onnx reports the model's number of speakers.
     */
    fun numSpeakers(): Int = 0

    /** No voice: always empty audio. */
    fun generate(text: String, sid: Int, speed: Float): GeneratedAudio = GeneratedAudio(FloatArray(0))
}
