/*
 * Runnable that calls one of four static SurfaceTextureHelper methods on its stored helper, chosen
 * by kind.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureCommand implements Runnable {
    public final byte kind;
    public final SurfaceTextureHelper helper;

    public SurfaceTextureCommand(SurfaceTextureHelper helper, byte kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void run() {
        // Kind 0 runs a, 1 runs d and 2 runs c; any other value runs e.
        switch (this.kind) {
            case 1: {
                SurfaceTextureHelper.d(helper);
                return;
            }
            case 0: {
                SurfaceTextureHelper.a(helper);
                return;
            }
            case 2: {
                SurfaceTextureHelper.c(helper);
                return;
            }
            default:
                SurfaceTextureHelper.e(helper);
        }
    }
}
