/*
 * Callback for a clicked menu item that returns a boolean result.
 */
package unnamed;

import android.view.MenuItem;

public interface OnMenuItemClickListener {
  boolean onMenuItemClick(MenuItem item);
}
