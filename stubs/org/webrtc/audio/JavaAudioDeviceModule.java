// Stand-in for org.webrtc.audio.JavaAudioDeviceModule of the WebRTC engine, which is native
// Android code that doesn't load on this JVM: an audio device that opens no microphone or
// speaker. It keeps the samples-ready callback the app registers; a test hands it the frames a
// device's microphone would record (recorded).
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
        private SamplesReadyCallback samplesReadyCallback;

        private Builder() {
        }

        public Builder setUseHardwareAcousticEchoCanceler(boolean useHardwareAcousticEchoCanceler) {
            return this;
        }

        public Builder setUseHardwareNoiseSuppressor(boolean useHardwareNoiseSuppressor) {
            return this;
        }

        public Builder setSamplesReadyCallback(SamplesReadyCallback samplesReadyCallback) {
            this.samplesReadyCallback = samplesReadyCallback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(samplesReadyCallback);
        }
    }

    private final SamplesReadyCallback samplesReadyCallback;

    private JavaAudioDeviceModule(SamplesReadyCallback samplesReadyCallback) {
        this.samplesReadyCallback = samplesReadyCallback;
    }

    /** Stand-in only, for tests: a recorded frame, handed to the callback as the device's recording thread does. */
    public void recorded(AudioSamples samples) {
        if (samplesReadyCallback != null) {
            samplesReadyCallback.onWebRtcAudioRecordSamplesReady(samples);
        }
    }

    /**
     * The context is ignored; the library's builder keeps it to open the audio device.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    /**
     * Ignored here, so recorded() passes samples on unchanged; the library mutes the recording.
     */
    public void setMicrophoneMute(boolean mute) {
    }

    /**
     * Frees nothing; the library releases its native module.
     */
    public void release() {
    }
}
