/*
 * Each get call returns the result of one of four ExoPlayer.Builder static calls on the stored
 * media source factory. The kind byte fixed at construction chooses which call.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public final class PlayerBuilderSupplier implements ValueProvider {
    public final MediaSource.Factory factory;
    public final byte switching_field;

    public PlayerBuilderSupplier(MediaSource.Factory factory, byte kind) {
        this.switching_field = kind;
        this.factory = factory;
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        byte kind = this.switching_field;
        MediaSource.Factory factory = this.factory;
        // Kinds 0, 1 and 2 pick j, p and c. Any other value, including a negative byte, falls
        // through to h.
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.j(factory);
            case 1:
                return ExoPlayer.Builder.p(factory);
            case 2:
                return ExoPlayer.Builder.c(factory);
            default:
                return ExoPlayer.Builder.h(factory);
        }
    }
}
