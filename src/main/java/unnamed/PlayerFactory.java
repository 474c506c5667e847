/*
 * Supplies a player-related value built from the stored bandwidth meter on each get() call.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

public final class PlayerFactory implements ValueProvider {
    public final byte kind;
    public final BandwidthMeter bandwidthMeter;

    public PlayerFactory(BandwidthMeter bandwidthMeter, byte kind) {
        this.kind = kind;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final Object get() {
        // Kind 0 calls the first builder helper, and every other kind calls the second.
        switch (this.kind) {
            case 0:
                return ExoPlayer.Builder.t(this.bandwidthMeter);
            default:
                return ExoPlayer.Builder.i(this.bandwidthMeter);
        }
    }
}
