/*
 * Callback pair a menu uses to report item clicks and item state changes to its owner.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {

    void onItemClick(ActionMenu menu, MenuItem item);

    void onStateChanged(ActionMenu menu, MenuItemData itemData);
}
