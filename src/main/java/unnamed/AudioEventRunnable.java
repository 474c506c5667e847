/*
 * Runs one audio renderer event as a Runnable. It captures an event dispatcher, an audio track
 * config and an event type, and on run hands the dispatcher and config to one of two static
 * EventDispatcher methods.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventRunnable implements Runnable {
    public final byte eventType;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig object;

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, byte b) {
        this.eventType = b;
        this.dispatcher = eventDispatcher;
        this.object = audioTrackConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.eventType;
        AudioSink.AudioTrackConfig audioTrackConfig = this.object;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        // Type 0 calls i. Every other byte value, not just 1, falls through to f.
        switch (b) {
            case 0:
                AudioRendererEventListener.EventDispatcher.i(eventDispatcher, audioTrackConfig);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.f(eventDispatcher, audioTrackConfig);
                return;
        }
    }
}
