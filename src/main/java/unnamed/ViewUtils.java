/*
 * Static helper telling whether a view has any click listener set.
 */
package unnamed;

import android.view.View;

public abstract class ViewUtils
{
    public static boolean hasClickListeners(final View view) {
        return view.hasOnClickListeners();
    }
}
