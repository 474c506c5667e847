/*
 * Click handler for a toolbar's home button that reports each click as a menu-item selection. The
 * constructor builds one fixed item with id android.R.id.home and the host's title as it is at
 * that moment. Each click sends that same item to the host's window callback, but only when a
 * callback is set and the host has callbacks enabled.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuItemClickListener implements View.OnClickListener {
    public final ToolbarHost toolbarHost;
    public final MenuItemData menuItem;

    public MenuItemClickListener(ToolbarHost toolbarHost) {
        super();
        this.toolbarHost = toolbarHost;
        Context context = toolbarHost.view.getContext();
        CharSequence title = toolbarHost.title;
        MenuItemData item = new MenuItemData();
        item.numericModifiers = 0x1000;
        item.alphaModifiers = 0x1000;
        item.iconTint = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.iconSize = 16;
        item.context = context;
        item.id = android.R.id.home;
        item.title = title;
        this.menuItem = item;
    }

    @Override
    public final void onClick(View view) {
        ToolbarHost host = this.toolbarHost;
        Window.Callback callback = host.windowCallback;
        if (callback != null && host.callbackEnabled) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
