// Stand-in for org.webrtc.audio.JavaAudioDeviceModule of the WebRTC engine, which is native
// Android code that doesn't load on this JVM: an audio device that opens no microphone or
// speaker, so the samples callback is kept and never called.
package org.webrtc.audio;

import android.content.Context;

public class JavaAudioDeviceModule {
    /** Recorded PCM samples. */
    public static class AudioSamples {
        private final int sampleRate;
        private final int channelCount;
        private final byte[] data;

        public AudioSamples(int sampleRate, int channelCount, byte[] data) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.data = data;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public byte[] getData() {
            return data;
        }
    }

    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    public static class Builder {
        private Builder() {
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean useHardwareAcousticEchoCanceler) {
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean useHardwareNoiseSuppressor) {
            return this;
        }

        public Builder setSamplesReadyCallback(SamplesReadyCallback samplesReadyCallback) {
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule();
        }
    }

    private JavaAudioDeviceModule() {
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public void setMicrophoneMute(boolean mute) {
    }

    public void release() {
    }
}
