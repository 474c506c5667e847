/*
 * Callback for item selection on, and closing of, a wi1 menu.
 */
package unnamed;

import android.view.MenuItem;

public interface TransitionListener {
    boolean onMenuItemSelected(wi1 menu, MenuItem menuItem);

    void onMenuClosed(wi1 menu);
}
