/*
 * Callback taking a view and its window insets and returning insets.
 */
package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener3 {
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets);
}
