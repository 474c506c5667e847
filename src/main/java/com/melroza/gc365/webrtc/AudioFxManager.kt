/*
 * Synthesizes a fixed set of short reaction sound effects as 16-bit mono PCM in code, plays them,
 * and also hands each one to a shared AudioDspProcessor. A caller picks an entry from soundEffects
 * and passes it to playReactionSound. On a new thread, that method maps the entry's id to a
 * generator through generateSoundPcm, injects the samples into dspProcessor, then plays them once
 * on a static AudioTrack and waits for them to end. Each generator walks sample indices and turns
 * them into seconds. It shapes an envelope and a waveform, scales to a peak amplitude and clamps
 * to the Short range. Audio buffers from elsewhere pass through processAudioSamples into the same
 * dspProcessor, and release resets it.
 */
package com.melroza.gc365.webrtc

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import java.util.Random
import kotlin.concurrent.thread
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.tanh

class AudioFxManager(private val context: Context) {
    private val tag = "AudioFxManager"

    // Digital signal processor for audio samples; also receives injected sound effect PCM
    val dspProcessor = AudioDspProcessor()

    // Collection of generated sound effects
    val soundEffects = listOf(
        SoundFx("airhorn", "Air Horn", "📢", "Classic hype stadium horn"),
        SoundFx("boom", "Boom", "💥", "Cinematic sub-bass impact"),
        SoundFx("laugh", "Laugh", "😂", "Comedy vocal chuckle"),
        SoundFx("victory", "Victory", "🎺", "Triumphant brass fanfare"),
        SoundFx("crickets", "Crickets", "🦗", "Awkward silence chirp"),
        SoundFx("bell", "Bell Chime", "🔔", "Crystal clear dual chime"),
        SoundFx("buzzer", "Buzzer", "❌", "Game show error buzz"),
        SoundFx("laser", "Laser Zap", "⚡", "Retro arcade zap plunge"),
        SoundFx("spooky_boo", "Spooky Boo", "👻", "Eerie ghost howl")
    )

    /**
     * Builds four horn blasts from three harmonic-rich chord tones plus a plain bass sine, pushed
     * through tanh overdrive. At 44100 Hz it returns 59535 samples (1.35 s), and the last 0.1 s
     * after the final blast is silence.
     */
    private fun generateAirHorn(sampleRate: Int): ShortArray {
        // Time window in seconds, inclusive at both ends; only the blast marked isFinal gets
        // vibrato.
        data class Blast(val start: Double, val end: Double, val isFinal: Boolean = false)

        val totalDuration = 1.35
        val numSamples = (totalDuration * sampleRate).toInt()
        val samples = ShortArray(numSamples)
        // Bb major chord (Bb4, D5, F5) over a Bb3 bass note
        val freqs = listOf(466.16, 587.33, 698.46, 233.08)

        val blasts = listOf(
            Blast(0.0, 0.11),
            Blast(0.15, 0.26),
            Blast(0.30, 0.41),
            Blast(0.46, 1.25, isFinal = true)
        )
        // Phases are accumulated per sample instead of being computed from t, so the tones stay
        // continuous while bend and vibrato change the frequency. They carry over between blasts
        // instead of resetting.
        var phaseBb = 0.0
        var phaseD = 0.0
        var phaseF = 0.0
        var phaseBass = 0.0

        for (i in 0 until numSamples) {
            val t = i.toDouble() / sampleRate
            // The windows do not overlap, so at most one blast matches. A time in a gap, such as t
            // = 0.12 s (between 0.11 and 0.15), matches none and writes silence.
            val activeBlast = blasts.find { t >= it.start && t <= it.end }
            if (activeBlast == null) {
                samples[i] = 0
                continue
            }
            val duration = activeBlast.end - activeBlast.start
            val timeInBlast = t - activeBlast.start

            // Soft 6ms attack to avoid clicking artifacts
            val attackTime = 0.006
            // Linear ramp: 3 ms into a blast gives 0.003 / 0.006 = 0.5.
            var attackAmp = (timeInBlast / attackTime).coerceAtMost(1.0)
            // 35ms release decay
            val releaseTime = 0.035
            // For the 0.11 s blasts the release starts at 0.075 s. At 0.1 s the gain is scaled by
            // 0.01 / 0.035 ≈ 0.29, and it reaches zero at the window end.
            if (timeInBlast > duration - releaseTime) {
                attackAmp *= ((duration - timeInBlast) / releaseTime).coerceIn(0.0, 1.0)
            }

            // Sharp downward pitch bend at end of each blast
            val bendTime = 0.06
            val bendStart = duration - bendTime
            // Quadratic bend over the last 60 ms, reaching -35 Hz at the blast end; the bass gets
            // half of it, -17.5 Hz.
            val bendOffset = if (timeInBlast > bendStart) {
                val bendProgress = (timeInBlast - bendStart) / bendTime
                -35.0 * bendProgress * bendProgress
            } else 0.0

            // Vibrato wavering on the final blast
            val vibratoRate = 40.840704496667314 // 6.5 Hz wavering, in radians per second
            val vibratoDepth = 0.015
            // Skips the first 0.15 s of the final blast, so vibrato only starts once the note is
            // held; the factor moves pitch by at most ±1.5 %.
            val vibratoFactor = if (activeBlast.isFinal && timeInBlast > 0.15) {
                1.0 + sin(vibratoRate * timeInBlast) * vibratoDepth
            } else 1.0

            val curBb = (freqs[0] + bendOffset) * vibratoFactor
            val curD = (freqs[1] + bendOffset) * vibratoFactor
            val curF = (freqs[2] + bendOffset) * vibratoFactor
            val curBass = (freqs[3] + (bendOffset * 0.5)) * vibratoFactor
            phaseBb += 2.0 * PI * curBb / sampleRate
            phaseD += 2.0 * PI * curD / sampleRate
            phaseF += 2.0 * PI * curF / sampleRate
            phaseBass += 2.0 * PI * curBass / sampleRate

            var valSum = 0.0
            val harmonics = 8
            for (h in 1..harmonics) {
                // Compressed hoarse rolloff formant envelope
                val harmEnv = 1.0 / (h * 0.85)
                valSum += sin(h * phaseBb) * harmEnv * 0.35
                valSum += sin(h * phaseD) * harmEnv * 0.28
                valSum += sin(h * phaseF) * harmEnv * 0.20
            }

            // Bass note is added as a plain sine without harmonics
            val hornVoice = valSum + sin(phaseBass) * 0.35
            val driveFactor = 2.8 // Gritty overdrive
            // tanh keeps the driven sum inside (-1, 1), so the 28000 scale below never reaches the
            // Short limits and the clamp only acts as a guard.
            val wave = tanh(hornVoice * driveFactor) * attackAmp
            val mixed = (wave * 28000.0).toInt()
            samples[i] = mixed.coerceIn(-32768, 32767).toShort()
        }
        return samples
    }

    /**
     * Two fixed partials under a single exponential decay. The gain falls from 1 at the strike to
     * exp(-3.84) ≈ 0.02 at 1.2 s, and the peak (0.65 + 0.35) × 23000 stays inside the Short range.
     */
    private fun generateBellChime(sampleRate: Int): ShortArray {
        val totalDuration = 1.2
        val numSamples = (totalDuration * sampleRate).toInt()
        val samples = ShortArray(numSamples)
        val decayRate = 3.2

        for (i in 0 until numSamples) {
            val t = i.toDouble() / sampleRate
            // Instant bell strike with high-speed exponential decay tail
            val amp = exp(-decayRate * t)
            // Double overtone spectrum for metallic beauty
            val p1 = sin(2.0 * PI * 1318.5 * t) * 0.65
            val p2 = sin(2.0 * PI * 1975.5 * t) * 0.35
            val bell = (p1 + p2) * amp
            samples[i] = (bell * 23000.0).toInt().coerceIn(-32768, 32767).toShort()
        }
        return samples
    }

    /**
     * Chirps are half-sine bursts of a warbling 4.8 kHz carrier; over 1.4 s this gives five
     * chirps, starting at 0, 0.3, 0.6, 0.9 and 1.2 s.
     */
    private fun generateCrickets(sampleRate: Int): ShortArray {
        val totalDuration = 1.4
        val numSamples = (totalDuration * sampleRate).toInt()
        val samples = ShortArray(numSamples)
        val carrier = 4800.0
        var phase = 0.0

        for (i in 0 until numSamples) {
            val t = i.toDouble() / sampleRate
            // Step wave representing discrete cricket chirps, one every 0.3 s
            val chirpPhase = (t % 0.3) / 0.3
            // Sound fills the first half of each 0.3 s cycle as one arch of a sine, peaking at
            // chirpPhase 0.25 (0.075 s in), followed by 0.15 s of silence.
            val amp = if (chirpPhase < 0.5) sin(chirpPhase * PI / 0.5) else 0.0
            // Swell variance
            val swell = 0.6 + 0.4 * sin(2.0 * PI * 48.0 * t)
            // Slight warble frequency difference
            val warble = carrier + 250.0 * sin(2.0 * PI * 18.0 * t)
            phase += 2.0 * PI * warble / sampleRate
            val wave = sin(phase) * amp * swell
            samples[i] = (wave * 19000.0).toInt().coerceIn(-32768, 32767).toShort()
        }
        return samples
    }

    private fun generateDramaticBoom(sampleRate: Int): ShortArray {
        val totalDuration = 1.4
        val numSamples = (totalDuration * sampleRate).toInt()
        val samples = ShortArray(numSamples)
        // A new Random per call makes the onset noise differ on every play.
        val random = Random()

        for (i in 0 until numSamples) {
            val t = i.toDouble() / sampleRate
            // Extremely heavy frequency sweep plunge (111 Hz down toward 26 Hz)
            val freq = 26.0 + 85.0 * exp(-4.0 * t)
            // The body envelope falls to exp(-3.92) ≈ 0.02 by the end at 1.4 s.
            val envelopeBody = exp(-2.8 * t)
            val subvoice = sin(2.0 * PI * freq * t)

            // Transient kick snap at onset
            val snap = if (t < 0.040) (random.nextGaussian() * 0.9) else 0.0
            val wave = (subvoice * 0.88 + snap * 0.12) * envelopeBody
            samples[i] = (wave * 29000.0).toInt().coerceIn(-32768, 32767).toShort()
        }
        return samples
    }

    /**
     * Seven syllables of pulsed voice through fixed resonances. Each is lower in pitch and quieter
     * than the one before, with silence in the gaps between them and after 1.14 s.
     */
    private fun generateLaughChuckle(sampleRate: Int): ShortArray {
        data class Syllable(val start: Double, val end: Double, val f0: Double, val energy: Double)

        val totalDuration = 1.45
        val numSamples = (totalDuration * sampleRate).toInt()
        val samples = ShortArray(numSamples)
        val random = Random()

        val syllables = listOf(
            // Start, End, Fundamental Pitch, Energy Volume
            Syllable(0.0, 0.15, 360.0, 1.0),
            Syllable(0.18, 0.32, 345.0, 0.95),
            Syllable(0.35, 0.48, 325.0, 0.88),
            Syllable(0.52, 0.64, 300.0, 0.80),
            Syllable(0.68, 0.79, 275.0, 0.70),
            Syllable(0.83, 0.94, 250.0, 0.58),
            Syllable(0.98, 1.14, 220.0, 0.42)
        )

        for (i in 0 until numSamples) {
            val t = i.toDouble() / sampleRate
            val activeSyllable = syllables.find { t >= it.start && t <= it.end }
            if (activeSyllable == null) {
                samples[i] = 0
                continue
            }
            val duration = activeSyllable.end - activeSyllable.start
            val timeInSyllable = t - activeSyllable.start

            // Fast punchy attack and exponential decay
            var syllableAmp = if (timeInSyllable < 0.020) {
                timeInSyllable / 0.020
            } else {
                exp(-2.5 * ((timeInSyllable - 0.020) / (duration - 0.020)))
            }

            // Vocal intonation vibrato bending
            val vibratoBend = activeSyllable.f0 + 20.0 * sin(PI * timeInSyllable / duration)
            val phasePercent = (timeInSyllable * vibratoBend) % 1.0

            // The pulse is open for 65 % of each cycle and silent for the rest.
            val glotalPulse = if (phasePercent < 0.65) {
                val envelopePulse = sin(PI * phasePercent / 0.65)
                envelopePulse * envelopePulse // Squared pulse profile for crisp organic glottal timbre
            } else 0.0

            // Nasal voice filter resonances
            val nasalLow = sin(2.0 * PI * 820.0 * t) * 0.55
            val nasalHigh = sin(2.0 * PI * 1320.0 * t) * 0.35
            val breathHigh = sin(2.0 * PI * 2600.0 * t) * 0.15
            val vocalTract = nasalLow + nasalHigh + breathHigh

            // Transient breath burst
            val breath = if (timeInSyllable < 0.035) {
                (1.0 - timeInSyllable / 0.035) * (random.nextGaussian() * 0.22)
            } else 0.0

            val voiceWave = (glotalPulse * 0.6 + vocalTract * 0.4 + breath) * syllableAmp

            // Rich warm analog soft distortion edge
            val mixed = voiceWave * activeSyllable.energy * 1.8
            // Gain 1.8 followed by tanh keeps the result within (-1, 1), so samples peak below
            // 26000.
            val saturation = tanh(mixed)
            samples[i] = (saturation * 26000.0).toInt().coerceIn(-32768, 32767).toShort()
        }
        return samples
    }

    /**
     * Four equal notes of 0.35 s each (1.4 / 4), each with the first three harmonics at weights 1,
     * 0.35 and 0.15; the peak 1.5 × 21000 fits in a Short.
     */
    private fun generateVictoryFanfare(sampleRate: Int): ShortArray {
        val totalDuration = 1.4
        val numSamples = (totalDuration * sampleRate).toInt()
        val samples = ShortArray(numSamples)
        // Upward fanfare scale C5, E5, G5, C6
        val scale = listOf(523.25, 659.25, 783.99, 1046.50)
        val noteDuration = totalDuration / scale.size

        for (i in 0 until numSamples) {
            val t = i.toDouble() / sampleRate
            // t = 0.8 s gives 0.8 / 0.35 ≈ 2.29, which is note 2 (G5). The clamp keeps rounding
            // near the last sample from indexing past C6.
            val noteIndex = (t / noteDuration).toInt().coerceIn(0, scale.size - 1)
            val f0 = scale[noteIndex]

            // Short attack, then linear decay within each note
            val timeInNote = t % noteDuration
            // A 30 ms linear attack, then 1 minus half the note fraction, so each note falls from
            // about 0.96 to 0.5 before the next one starts.
            val envAmp = if (timeInNote < 0.03) timeInNote / 0.03 else (1.0 - (timeInNote / noteDuration * 0.5)).coerceIn(0.0, 1.0)

            val instrument = sin(2.0 * PI * f0 * t) +
                           sin(4.0 * PI * f0 * t) * 0.35 +
                           sin(6.0 * PI * f0 * t) * 0.15
            
            val amp = instrument * envAmp
            samples[i] = (amp * 21000.0).toInt().coerceIn(-32768, 32767).toShort()
        }
        return samples
    }

    /**
     * Sums odd harmonics 1, 3, 5 and 7 of 120 Hz with 1/k weights, giving a square-like buzz. The
     * gain ramps up over 30 ms, then falls linearly toward zero at 0.6 s.
     */
    private fun generateGameBuzzer(sampleRate: Int): ShortArray {
        val totalDuration = 0.6
        val numSamples = (totalDuration * sampleRate).toInt()
        val samples = ShortArray(numSamples)
        val baseF = 120.0

        for (i in 0 until numSamples) {
            val t = i.toDouble() / sampleRate
            // Sharp start
            val amp = if (t < 0.03) t / 0.03 else (1.0 - (t / totalDuration)).coerceIn(0.0, 1.0)
            
            // Aggressive square-like buzz from odd harmonics
            val buzz = (1..7 step 2).sumOf { k ->
                sin(2.0 * PI * k * baseF * t) * (1.0 / k)
            }
            
            samples[i] = (buzz * amp * 22000.0).toInt().coerceIn(-32768, 32767).toShort()
        }
        return samples
    }

    /**
     * A sine whose frequency term decays exponentially along with its volume. By the end at 0.45 s
     * the frequency term is about 160 + 2800 × exp(-4.05) ≈ 209 Hz and the gain is exp(-2.025) ≈
     * 0.13.
     */
    private fun generateLaserZap(sampleRate: Int): ShortArray {
        val totalDuration = 0.45
        val numSamples = (totalDuration * sampleRate).toInt()
        val samples = ShortArray(numSamples)

        for (i in 0 until numSamples) {
            val t = i.toDouble() / sampleRate
            // Drop pitch sweep from about 2960Hz falling toward 160Hz rapidly
            val decayCurve = exp(-9.0 * t)
            val sweptFreq = 160.0 + 2800.0 * decayCurve
            val amp = exp(-4.5 * t)
            val wave = sin(2.0 * PI * sweptFreq * t) * amp
            samples[i] = (wave * 24000.0).toInt().coerceIn(-32768, 32767).toShort()
        }
        return samples
    }

    /**
     * The tone slides linearly with a 5.5 Hz wobble of ±35 Hz and a second harmonic at a quarter
     * level; at t = 0.6 s the base is 540 Hz.
     */
    private fun generateSpookyBoo(sampleRate: Int): ShortArray {
        val totalDuration = 1.2
        val numSamples = (totalDuration * sampleRate).toInt()
        val samples = ShortArray(numSamples)
        var phase = 0.0

        for (i in 0 until numSamples) {
            val t = i.toDouble() / sampleRate
            // Falling tone from 680Hz down to 400Hz
            val baseF = 680.0 - 280.0 * (t / totalDuration)
            // Eerie wobble vibrato
            val vibrato = 35.0 * sin(2.0 * PI * 5.5 * t)
            val curF = baseF + vibrato
            // The accumulated phase keeps the slide and wobble continuous.
            phase += 2.0 * PI * curF / sampleRate
            // Half-sine gain: 0 at start and end, 1 at 0.6 s; with the harmonic the peak stays
            // under 1.25 × 21000.
            val amp = sin(PI * t / totalDuration) // Swell and fade out
            val ghost = sin(phase) + 0.25 * sin(2.0 * phase)
            
            samples[i] = (ghost * amp * 21000.0).toInt().coerceIn(-32768, 32767).toShort()
        }
        return samples
    }

    /**
     * Ids match those in soundEffects; any other id returns an empty array, which
     * playReactionSound treats as nothing to play.
     */
    private fun generateSoundPcm(id: String, sampleRate: Int): ShortArray {
        return when (id) {
            "airhorn" -> generateAirHorn(sampleRate)
            "boom" -> generateDramaticBoom(sampleRate)
            "laugh" -> generateLaughChuckle(sampleRate)
            "victory" -> generateVictoryFanfare(sampleRate)
            "crickets" -> generateCrickets(sampleRate)
            "bell" -> generateBellChime(sampleRate)
            "buzzer" -> generateGameBuzzer(sampleRate)
            "laser" -> generateLaserZap(sampleRate)
            "spooky_boo" -> generateSpookyBoo(sampleRate)
            else -> ShortArray(0)
        }
    }

    /**
     * Plays a reaction sound on the local speaker and injects its PCM into the DSP processor.
     */
    fun playReactionSound(sfx: SoundFx, onFinished: (() -> Unit)? = null) {
        // Each call starts its own thread and AudioTrack, so calls can overlap; onFinished runs on
        // this thread, not the caller's.
        thread(name = "AudioFxPlaybackThread") {
            try {
                val sampleRate = 44100
                val pcm = generateSoundPcm(sfx.id, sampleRate)
                // Returns without calling onFinished.
                if (pcm.isEmpty()) return@thread
                
                // 1. Inject into the DSP processor
                dspProcessor.injectSoundEffectPcm(pcm)
                
                // 2. Play on the local speaker
                val minBuf = AudioTrack.getMinBufferSize(
                    sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT
                )
                // MODE_STATIC needs the whole clip in the buffer before play, so the size is the
                // larger of the platform minimum and two bytes per 16-bit sample.
                val audioTrack = AudioTrack.Builder()
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build()
                    )
                    .setAudioFormat(
                        AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(sampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build()
                    )
                    .setBufferSizeInBytes(max(minBuf, pcm.size * 2))
                    .setTransferMode(AudioTrack.MODE_STATIC)
                    .build()
                
                audioTrack.write(pcm, 0, pcm.size)
                audioTrack.play()
                
                // Airhorn: 59535 × 1000 / 44100 = 1350 ms; the extra 80 ms covers playback still
                // draining before stop.
                val durationMs = (pcm.size * 1000L) / sampleRate
                Thread.sleep(durationMs + 80)
                // Cleanup errors are swallowed so that onFinished still runs.
                try {
                    audioTrack.stop()
                    audioTrack.release()
                } catch (_: Exception) {}
                
                onFinished?.invoke()
            } catch (e: Exception) {
                // Any failure, including an interrupted sleep, is only logged, and onFinished is
                // not called.
                android.util.Log.e(tag, "playReactionSound error: ${e.message}")
            }
        }
    }

    /**
     * Hands externally supplied audio to the same processor that receives injected effects,
     * passing the buffer with its offset and length unchanged.
     */
    fun processAudioSamples(buffer: ByteArray, offset: Int, length: Int) {
        dspProcessor.process(buffer, offset, length)
    }

    /**
     * Only resets the processor; playback threads already started keep running until their own
     * sleep ends.
     */
    fun release() {
        dspProcessor.reset()
    }
}
