/*
 * A Runnable that applies one of two static PreloadMediaSource calls to owner: type 0 calls b, and
 * any other type calls c.
 */
package unnamed;

import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class PreloadMediaSourceRunnable implements Runnable {

    public final PreloadMediaSource owner;
    public final byte type;

    public PreloadMediaSourceRunnable(PreloadMediaSource preloadMediaSource,byte b) {
    type = b;
    this.owner = preloadMediaSource;
    }

    @Override
    public final void run() {

        switch (type){
            case 0:
            PreloadMediaSource.b(owner);
                break;
            default:
                PreloadMediaSource.c(owner);
        }
    }
}
