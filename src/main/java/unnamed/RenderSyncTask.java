/*
 * Wraps one of two static RenderSynchronizer calls as a Runnable that runs on the given
 * synchronizer. The choice between the calls is made by a byte mode fixed at construction.
 */
package unnamed;

import org.webrtc.RenderSynchronizer;

public final class RenderSyncTask implements Runnable{
    public final byte mode;
    public final RenderSynchronizer synchronizer;

    public RenderSyncTask(RenderSynchronizer synchronizer, byte mode) {
        this.mode = mode;
        this.synchronizer = synchronizer;
    }

    @Override
    public void run() {
        // Only mode 0 selects RenderSynchronizer.b. Any other value, not just 1, falls through to
        // RenderSynchronizer.c.
        switch (mode) {
            case 0:
                RenderSynchronizer.b(synchronizer);
                break;
            default:
                RenderSynchronizer.c(synchronizer);
        }
    }
}
