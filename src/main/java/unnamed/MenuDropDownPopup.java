/*
 * Menu popup that builds a MenuDropDownListView as its drop-down list, registers itself as that
 * list's hover listener, and relays hover changes and menu-callback removals to the optional
 * callback field. While callback is null, both kinds of event are dropped.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.appcompat.widget.MenuPopupWindow$MenuDropDownListView;

public final class MenuDropDownPopup extends BaseMenuPopup implements HoverListener {
    public ComponentBridge callback;

    public MenuDropDownPopup(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public final InterceptingView createDropDownView(Context context, boolean z) {
        MenuPopupWindow$MenuDropDownListView listView = new MenuPopupWindow$MenuDropDownListView(context, z);
        // Without this registration the list's hover events would never reach onMenuHoverChanged
        // below.
        listView.setHoverListener(this);
        return listView;
    }

    @Override
    public final void onMenuHoverChanged(ActionMenu actionMenu, HoverEvent hoverEvent) {
        // Reading the field once into a local keeps the null check and the call on the same object
        // even if callback is reassigned in between.
        ComponentBridge componentBridge = this.callback;
        if (componentBridge != null) {
            componentBridge.onMenuHoverChanged(actionMenu, hoverEvent);
        }
    }

    @Override
    public final void removeMenuCallbacks(ActionMenu actionMenu, MenuItem menuItem) {
        ComponentBridge componentBridge = this.callback;
        if (componentBridge != null) {
            componentBridge.removeMenuCallbacks(actionMenu, menuItem);
        }
    }
}
