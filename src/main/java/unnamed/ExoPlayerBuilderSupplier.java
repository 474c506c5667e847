/*
 * ValueProvider that stores a Context and a kind byte. Each get call passes the context to one of
 * six static ExoPlayer.Builder factories, chosen by that byte.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class ExoPlayerBuilderSupplier extends Object implements ValueProvider
{
    public final byte builderKind;
    public final Context context;

    public ExoPlayerBuilderSupplier(final Context context, final byte builderKind)
    {
        this.builderKind = builderKind;
        this.context = context;
    }

    // picks one of the builder's static factories by kind
    @Override
    final public Object get()
    {
        final byte builderKind = this.builderKind;
        final Context context = this.context;

        // Kinds 0 to 4 each map to their own factory; every other value, including negatives,
        // takes the default branch.
        switch(builderKind)
        {
            case 0:
                return ExoPlayer.Builder.b(context);
            case 1:
                return ExoPlayer.Builder.e(context);
            case 2:
                return ExoPlayer.Builder.d(context);
            case 3:
                return ExoPlayer.Builder.u(context);
            case 4:
                return ExoPlayer.Builder.l(context);
            default:
                return ExoPlayer.Builder.k(context);
        }
    }
}
