/*
 * Supplier that passes the stored RenderersFactory to one of four ExoPlayer.Builder static
 * methods, chosen by the kind byte, and returns the result; any kind above 2 uses the last method.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;

public final class PlayerFactoryProvider implements ValueProvider {
    public final byte kind;
    public final RenderersFactory renderersFactory;

    public PlayerFactoryProvider(RenderersFactory renderersFactory, byte b) {
        this.kind = b;
        this.renderersFactory = renderersFactory;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        RenderersFactory renderersFactory = this.renderersFactory;
        // Each get call runs the chosen method again, with nothing cached between calls.
        switch (b) {
            case 0:
                return ExoPlayer.Builder.a(renderersFactory);
            case 1:
                return ExoPlayer.Builder.f(renderersFactory);
            case 2:
                return ExoPlayer.Builder.q(renderersFactory);
            default:
                return ExoPlayer.Builder.n(renderersFactory);
        }
    }
}
