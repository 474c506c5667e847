/*
 * Menu popup owned by an ItemViewHolder, in two variants chosen by the constructor: variant 0 for
 * a submenu and variant 1 for the action menu. Both constructors route popup callbacks to the
 * holder's popupCallback. dismiss clears the holder's reference to whichever popup was open before
 * the superclass dismisses, so the holder never keeps a closed popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.melroza.gc365.R;

public final class OverflowPopup extends MenuPopupController {
    public final byte variant;
    public final ItemViewHolder holder;

    public OverflowPopup(ItemViewHolder itemViewHolder, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.variant = (byte) 0;
        this.holder = itemViewHolder;
        // Anchor to the overflow button unless the item is shown as an action button
        if ((subMenu.item.flags & 32) != 32) {
            View anchor = itemViewHolder.overflowButton;
            if (anchor == null) {
                // Falls back to the menu view when the holder has no overflow button.
                anchor = (View) itemViewHolder.menuView;
            }
            this.anchorView = anchor;
        }
        MenuCallback callback = itemViewHolder.popupCallback;
        this.presenterCallback = callback;
        // presenterCallback is stored in any case; a popup that already exists also gets the
        // callback directly.
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        byte variant = this.variant;
        ItemViewHolder itemViewHolder = this.holder;
        switch (variant) {
            case 0:
                // Clears the submenu popup and resets openSubMenuId to 0, so the holder no longer
                // treats a submenu as open.
                itemViewHolder.actionButtonPopup = null;
                itemViewHolder.openSubMenuId = 0;
                super.dismiss();
                return;
            default:
                ActionMenu actionMenu = itemViewHolder.menu;
                if (actionMenu != null) {
                    // close(true) closes the whole action menu along with the overflow popup.
                    actionMenu.close(true);
                }
                itemViewHolder.overflowPopup = null;
                super.dismiss();
                return;
        }
    }

    public OverflowPopup(ItemViewHolder itemViewHolder, Context context, ActionMenu actionMenu, View view) {
        super(context, actionMenu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.variant = (byte) 1;
        this.holder = itemViewHolder;
        // 8388613 is Gravity.END, which aligns the dropdown with the anchor's end edge.
        this.dropDownGravity = 8388613;
        MenuCallback callback = itemViewHolder.popupCallback;
        this.presenterCallback = callback;
        MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
