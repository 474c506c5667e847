/*
 * Long-press touch handling for three kinds of toolbar views, picked by the kind byte: 0 is an
 * action menu item, 1 is the overflow button, and any other value is an activity chooser. Each
 * override switches on kind and casts the stored view to its concrete type. It then reaches
 * through that view to the popup it owns, so kind must match the view's real type or the cast
 * throws. The superclass is given the view to listen on, and the overrides report popup state back
 * to it.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

public final class ActionViewHolder extends LongPressTouchListener {
    public final byte kind;
    public final View view;

    public ActionViewHolder(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.kind = 0;
        this.view = actionMenuItemView;
    }

    /**
     * Unlike the first constructor, the touch listener is attached to view3 while popup work goes
     * through view2, which must be the type that kind b names.
     */
    public ActionViewHolder(View view2, View view3, byte b) {
        super(view3);
        this.kind = b;
        this.view = view2;
    }

    @Override
    public final PopupController getPopupWindow() {
        // Stays null when any link in the chain is missing, so callers get null rather than an
        // exception for a menu item that has no callback or popup yet.
        MenuPopup menuPopup = null;
        switch (this.kind) {
            case 0:
                MenuPopupCallback popupCallback = ((ActionMenuItemView) this.view).mPopupCallback;
                if (popupCallback != null) {
                    MenuPopupHelper actionButtonPopup = ((ActionMenuPopupCallback) popupCallback).presenter.actionButtonPopup;
                    if (actionButtonPopup != null) {
                        menuPopup = actionButtonPopup.getPopup();
                    }
                }
                return menuPopup;
            case 1:
                MenuPopupHelper overflowPopup = ((OverflowMenuButton) this.view).presenter.overflowPopup;
                if (overflowPopup != null) {
                    menuPopup = overflowPopup.getPopup();
                }
                return menuPopup;
            default:
                return ((ActivityChooserView) this.view).getListPopupWindow();
        }
    }

    @Override
    public final boolean onLongPressTriggered() {
        boolean z = false;
        switch (this.kind) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
                ItemInvoker itemInvoker = actionMenuItemView.mItemInvoker;
                // Returns true only when the invoker accepted the item and its popup is now
                // showing; a missing invoker yields false.
                if (itemInvoker != null && itemInvoker.invokeItem(actionMenuItemView.mItemData)) {
                    PopupController popupWindow = getPopupWindow();
                    if (popupWindow != null && popupWindow.isShowing()) {
                        z = true;
                    }
                }
                return z;
            case 1:
                ((OverflowMenuButton) this.view).presenter.showOverflowMenu();
                return true;
            default:
                ActivityChooserView activityChooserView = (ActivityChooserView) this.view;
                // A chooser that is already showing, or is detached, reports true; an attached
                // chooser with no popup open logs the data-model error and reports false.
                if (!activityChooserView.isShowingPopup() && activityChooserView.mIsAttachedToWindow) {
                    activityChooserView.mAdapter.getClass();
                    Logger3.error("No data model. Did you call #setDataModel?");
                } else {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public boolean dismissPopup() {
        boolean z = true;
        switch (this.kind) {
            case 1:
                OverflowMenuButton overflowButton = (OverflowMenuButton) this.view;
                ItemViewHolder itemViewHolder = overflowButton.presenter;
                // Keep the menu while an open request is still pending
                if (itemViewHolder.postedOpenRunnable != null) {
                    z = false;
                } else {
                    itemViewHolder.hideOverflowMenu();
                }
                return z;
            case 2:
                ((ActivityChooserView) this.view).dismissPopup();
                return true;
            // Kind 0, and any kind other than 1 or 2, leaves dismissal to the superclass.
            default:
                return super.dismissPopup();
        }
    }
}
