package unnamed;

import android.view.View;

/**
 * Callback that receives insets for a view and returns the insets to pass on.
 */
public interface WindowInsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
