/*
 * Extends the base window-insets wrapper with a lazily cached system-gesture inset value and an
 * inset operation that wraps the shrunk platform insets in a new holder.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class GestureInsetsWindowInsets extends BaseWindowInsetsImpl {

    // cached on first request
    public EdgeInsets gestureInsetsCache = null;

    public GestureInsetsWindowInsets(InsetsHolder insetsHolder, WindowInsets windowInsets) {
        super(insetsHolder, windowInsets);
    }

    @Override
    public EdgeInsets getSystemGestureInsets() {
        EdgeInsets cached = this.gestureInsetsCache;
        // A null cache is the only trigger, so the platform insets are converted on the first call
        // and the same object is returned afterwards.
        if (cached == null) {
            cached = EdgeInsets.fromInsets(this.platformInsets.getSystemGestureInsets());
            this.gestureInsetsCache = cached;
        }
        return cached;
    }

    @Override
    public InsetsHolder inset(int left, int top, int right, int bottom) {
        return InsetsHolder.toWindowInsetsCompat(this.platformInsets.inset(left, top, right, bottom), null);
    }

}
