package unnamed;

import android.view.Window;

/**
 * Forwards a pointer-capture change to a Window.Callback.
 */
public abstract class WindowCallbackUtils {
    public static void dispatchPointerCapture(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
