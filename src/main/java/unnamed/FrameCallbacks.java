/*
 * Runs an action on the next display frame by posting a wrapping callback to the calling thread's
 * Choreographer.
 */
package unnamed;

import android.view.Choreographer;

public abstract class FrameCallbacks {
    public static void postOnFrame(Runnable action) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(action, (byte) 0));
    }
}
