/*
 * Callback that gets a view, its insets holder and its padding, and returns an insets holder.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener4 {
   InsetsHolder onApplyWindowInsets(View view, InsetsHolder insets, EdgeInsets padding);
}
