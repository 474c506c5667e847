/*
 * Applies an optional voice effect to 16-bit PCM frames and mixes in an injected soundboard clip,
 * rewriting each frame in place. process decodes the bytes into shorts, runs applyVoiceEffect,
 * then mixSoundboard, and encodes the result back into the frame; when muted it zeroes the frame
 * instead. The effect, mute flag and pending clip are volatile so another thread can change them
 * between frames. The echo buffer, echo position and dspPhase carry state from one frame to the
 * next.
 */
package com.melroza.gc365.webrtc;

import java.util.Arrays;

import androidx.core.math.MathUtils;
import kotlin.NoWhenBranchMatchedException;

public final class AudioDspProcessor {
   /**
    * Holds the last positive rate passed to process; ROBOT and ALIEN use it to turn dspPhase into
    * seconds.
    */
   private int sampleRate = 48000;
   private int channels = 1;
   private volatile VoiceEffect currentEffect = VoiceEffect.NORMAL;
   private volatile boolean isMuted;
   private volatile short[] pendingSoundPcm;
   private volatile int pendingSoundIndex;
   /**
    * Delay line of 9600 samples; at 48000 Hz mono the echo returns 0.2 s later.
    */
   private short[] echoBuffer = new short[9600];
   private int echoIndex;
   /**
    * Shared by ROBOT, ALIEN and DEEP, so switching among them continues from the same phase
    * instead of restarting.
    */
   private double dspPhase;

   public final VoiceEffect getEffect() {
      return this.currentEffect;
   }

   public final void setEffect(VoiceEffect effect) {
      this.currentEffect = effect;
   }

   public final boolean isMuted() {
      return this.isMuted;
   }

   public final void setMuted(boolean muted) {
      this.isMuted = muted;
   }

   /**
    * Replaces any clip still playing and restarts playback from its first sample on the next
    * unmuted frame.
    */
   public final void injectSoundEffectPcm(short[] pcm) {
      this.pendingSoundIndex = 0;
      this.pendingSoundPcm = pcm;
   }

   // Processes 16-bit little-endian PCM in place.
   public final void process(byte[] frame, int currentSampleRate, int currentChannels) {
      if (this.isMuted) {
         Arrays.fill(frame, 0, frame.length, (byte)0);
      } else {
         if (currentSampleRate > 0) {
            this.sampleRate = currentSampleRate;
         }

         if (currentChannels > 0) {
            this.channels = currentChannels;
         }

         // An odd trailing byte is ignored. With the NORMAL effect and no clip pending, the frame
         // is left exactly as received.
         int numSamples = frame.length / 2;
         if (numSamples != 0) {
            VoiceEffect effect = this.currentEffect;
            boolean hasSound = this.pendingSoundPcm != null;
            if (effect != VoiceEffect.NORMAL || hasSound) {
               short[] samplesToMix = new short[numSamples];

               for(int i = 0; i < numSamples; ++i) {
                  // Masking with 255 stops the low byte from sign-extending; for example, bytes
                  // 0x34 and 0x12 decode to 0x1234.
                  short low = (short)(frame[i << 1] & 255);
                  short high = (short)(frame[(i << 1) + 1] << 8);
                  samplesToMix[i] = (short)(high | low);
               }

               if (effect != VoiceEffect.NORMAL) {
                  this.applyVoiceEffect(samplesToMix, effect, this.sampleRate);
               }

               // The clip is mixed after the effect, so the clip itself is not distorted.
               if (hasSound) {
                  this.mixSoundboard(samplesToMix);
               }

               for(int i = 0; i < numSamples; ++i) {
                  short s = samplesToMix[i];
                  frame[i << 1] = (byte)(s & 255);
                  frame[(i << 1) + 1] = (byte)(s >> 8 & 255);
               }
            }
         }

      }
   }

   // Adds the pending soundboard clip at 95% volume, one chunk per frame.
   private final void mixSoundboard(short[] samplesToMix) {
      short[] pcm = this.pendingSoundPcm;
      if (pcm != null) {
         int index = this.pendingSoundIndex;
         // Each frame mixes at most one frame's worth of the clip. For example, a 1000-sample clip
         // over 480-sample frames plays as 480, 480 and 40 samples, then is dropped.
         int chunkSize = Math.min(samplesToMix.length, pcm.length - index);

         int sampleWithSound;
         for(int i = 0; i < chunkSize; ++i) {
            sampleWithSound = samplesToMix[i] + (int)((float)pcm[index + i] * 0.95F);
            samplesToMix[i] = (short)MathUtils.clamp(sampleWithSound, -32768, 32767);
         }

         int newIndex = index + chunkSize;
         if (newIndex >= pcm.length) {
            this.pendingSoundPcm = null;
            this.pendingSoundIndex = 0;
         } else {
            this.pendingSoundIndex = newIndex;
         }

      }
   }

   private final void applyVoiceEffect(short[] samplesToMix, VoiceEffect effect, int currentSampleRate) {
      // Rates below 8000 Hz are raised to 8000, so the ROBOT and ALIEN time base never divides by
      // zero.
      double safeRate = (double)currentSampleRate < 8000.0 ? 8000.0 : (double)currentSampleRate;
      // MEGAPHONE filter memory is local, so each frame's high-pass starts from 0.
      double lastInput = 0.0;
      switch (effect) {
         case NORMAL:
            break;
         case MONSTER: {
            double gain = 3.2;
            int length = samplesToMix.length;

            for(int i = 0; i < length; ++i) {
               short value = samplesToMix[i];
               // tanh soft-clips the sample: 16384 becomes tanh(1.6), about 0.92, and is written
               // as about 29490.
               double distorted = Math.tanh((double)value / 32768.0D * gain);
               samplesToMix[i] = (short)MathUtils.clamp((int)(distorted * 32000.0), -32768, 32767);
            }
            break;
         }
         case MEGAPHONE: {
            int length = samplesToMix.length;

            // High-pass by subtracting 85% of the previous sample, then boost and hard-limit.
            for(int i = 0; i < length; ++i) {
               double current = (double)samplesToMix[i];
               // For example, two samples of 1000 give 1600, then (1000 - 850) * 1.6 = 240.
               double filtered = current - lastInput * 0.85;
               lastInput = current;
               double boosted = filtered * 1.6;
               double clamped = MathUtils.clamp(boosted, -24000.0, 24000.0);
               samplesToMix[i] = (short)((int)clamped);
            }
            break;
         }
         case ROBOT: {
            int length = samplesToMix.length;

            // Ring modulation with 55 Hz and 110 Hz carriers.
            for(int i = 0; i < length; ++i) {
               double t = this.dspPhase / safeRate;
               double mod1 = Math.sin(345.57519189487726 * t);
               double mod2 = Math.sin(t * 691.1503837897545) * 0.3;
               double modulator = mod1 + mod2;
               double base = (double)samplesToMix[i];
               double gainedSample = base * modulator;
               // The two carriers sum to at most ±1.3 before this extra gain, so loud input
               // reaches the clamp.
               double robotWetSignal = gainedSample * 1.3;
               samplesToMix[i] = (short)MathUtils.clamp((int)robotWetSignal, -32768, 32767);
               ++this.dspPhase;
            }
            break;
         }
         case HELIUM: {
            double targetSpeed = 1.55;
            double oldSegmentWeight = 0.85;
            double freshSegmentWeight = 0.15;
            int length = samplesToMix.length;

            for(int i = 0; i < length; ++i) {
               double sourcePos = (double)i * targetSpeed;
               // Reading 1.55 samples ahead compresses the waveform. Once sourcePos passes the end
               // it wraps to the start, where this loop has already rewritten the samples. For
               // example, with 480 samples, i = 100 reads index 155 and i = 310 reads index 0.
               int sourceIdx = (int)sourcePos % samplesToMix.length;
               double alpha = oldSegmentWeight * (double)samplesToMix[sourceIdx];
               double beta = freshSegmentWeight * (double)samplesToMix[i];
               double smoothed = alpha + beta;
               samplesToMix[i] = (short)MathUtils.clamp((int)smoothed, -32768, 32767);
            }
            break;
         }
         case DEEP: {
            double tremDrive = 0.2;
            int length = samplesToMix.length;

            // Low-pass against the already processed previous sample plus a slow rumble.
            for(int i = 0; i < length; ++i) {
               // The previous entry has already been overwritten by this loop, so the smoothing
               // feeds back on its own output. The first sample of each frame uses 0.
               double lastDeepSample = i > 0 ? (double)samplesToMix[i - 1] : 0.0;
               double currentDeep = (double)samplesToMix[i];
               double smoothedDeep = lastDeepSample * 0.25 + currentDeep * 0.75;
               // The sine advances 0.1 radians per sample whatever the sample rate, adding up to
               // ±4000 before the 1.15 gain.
               double tremor = Math.sin(this.dspPhase * 0.5) * 4000.0;
               double combined = smoothedDeep + tremor;
               double gainedDeep = combined * 1.15;
               samplesToMix[i] = (short)MathUtils.clamp((int)gainedDeep, -32768, 32767);
               this.dspPhase += tremDrive;
            }
            break;
         }
         case ECHO: {
            short[] buf = this.echoBuffer;
            int length = samplesToMix.length;

            for(int i = 0; i < length; ++i) {
               int bufferIndex = this.echoIndex;
               double echoWet = 0.45 * (double)buf[bufferIndex];
               double mixedEcho = (double)samplesToMix[i] + echoWet;
               // Storing the mixed sample rather than the dry one makes the echo repeat: an
               // impulse of 10000 comes back as 4500, then 2025, each 9600 samples apart.
               buf[bufferIndex] = (short)MathUtils.clamp((int)mixedEcho, -32768, 32767);
               samplesToMix[i] = (short)MathUtils.clamp((int)mixedEcho, -32768, 32767);
               this.echoIndex = (this.echoIndex + 1) % this.echoBuffer.length;
            }
            break;
         }
         case ALIEN: {
            int length = samplesToMix.length;

            // 14 Hz tremolo combined with a 440 Hz amplitude modulation.
            for(int i = 0; i < length; ++i) {
               double t = this.dspPhase / safeRate;
               // This factor ranges from 0.1 to 1.0 and freqMod from 0.5 to 1.0, so the output is
               // scaled by 0.05 to 1.0 and never amplified.
               double modulatorAlien = Math.sin(87.96459430051421 * t) * 0.45 + 0.55;
               double freqMod = Math.sin(t * 2764.601535159018) * 0.25 + 0.75;
               double origSample = (double)samplesToMix[i];
               double alienSample = origSample * modulatorAlien * freqMod;
               samplesToMix[i] = (short)MathUtils.clamp((int)alienSample, -32768, 32767);
               ++this.dspPhase;
            }
            break;
         }
         default:
            throw new NoWhenBranchMatchedException();
      }

   }

   /**
    * Clears the mute flag and any pending clip, but keeps the chosen effect, the echo buffer and
    * the phase.
    */
   public final void reset() {
      this.isMuted = false;
      this.pendingSoundPcm = null;
      this.pendingSoundIndex = 0;
   }
}
