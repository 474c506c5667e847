/*
 * Static helper that detaches a global-layout listener from a ViewTreeObserver.
 */
package unnamed;

import android.view.ViewTreeObserver;

public abstract class LayoutListenerRemover {
    public static void removeLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }

}
