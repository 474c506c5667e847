/*
 * Kotlin calls this as a one-argument function, with the fraction boxed as a Number. invoke turns
 * the fraction into a millisecond position on the adapter's mediaPlayer and returns Unit, as the
 * function type expects.
 */
package unnamed;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Seek callback of a voice-note waveform (tag 0 received row, 1 sent row). The fraction 0..1 is
 * applied to the adapter's shared player only while that player holds this row's audio URL.
 */
public final class WaveformSeekListener implements Function1 {
    public final MessageAdapter adapter;
    public final String url;
    public final byte tag;

    public WaveformSeekListener(MessageAdapter adapter, String url, byte tag) {
        this.adapter = adapter;
        this.url = url;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object fraction) {
        float value = ((Number) fraction).floatValue();
        MessageAdapter adapter = this.adapter;
        MediaPlayer player = adapter.mediaPlayer;
        if (player != null && this.url != null && this.url.equals(adapter.playingUrl)) {
            try {
                int duration = player.getDuration();
                if (duration > 0) {
                    // The fraction is clamped before scaling: on a 60000 ms track, 0.25 seeks to
                    // 15000 and 1.3 seeks to 60000. A duration of 0 or less skips the seek.
                    player.seekTo((int) (Math.max(0.0f, Math.min(1.0f, value)) * duration));
                }
            } catch (IllegalStateException ignored) {
                // A player that is not prepared cannot seek; the tap is ignored.
            }
        }
        return Unit.INSTANCE;
    }
}
