package unnamed;

import android.view.View;

/**
 * Callback that gets a view's insets and returns the insets to pass on.
 */
public interface WindowInsetsListener3 {
    public InsetsHolder onApplyWindowInsets(final View view, final InsetsHolder insets);
}
