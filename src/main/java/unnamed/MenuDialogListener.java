/*
 * Links a submenu shown in a MenuAlertDialog with the ListPresenter that lists its items. An item
 * click runs the matching menu item, dismissing the dialog closes the presenter's menu, closing
 * the menu dismisses the dialog, and MENU or BACK is tracked from press to release to close both.
 * menu, dialog and adapter are not set by any constructor and must be assigned before any callback
 * fires.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, PresenterCallback {
    public SubActionMenu menu;
    public MenuAlertDialog dialog;
    public ListPresenter adapter;

    @Override
    public final void onCloseMenu(ActionMenu closedMenu, boolean allMenusAreClosing) {
        // Reacts only to a close of every menu or of this submenu; a close of an unrelated menu
        // leaves the dialog open.
        if (allMenusAreClosing || closedMenu == this.menu) {
            MenuAlertDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final boolean onSubMenuSelected(ActionMenu subMenu) {
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        SubActionMenu menu = this.menu;
        ListPresenter listPresenter = this.adapter;
        // The presenter's MenuItemAdapter is created lazily and stored back, so later clicks reuse
        // the same instance.
        MenuItemAdapter adapter2 = listPresenter.adapter;
        if (adapter2 == null) {
            adapter2 = new MenuItemAdapter(listPresenter);
            listPresenter.adapter = adapter2;
        }
        menu.performItemAction(adapter2.getItem(position), null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface p0) {
        // true reports to the presenter that all menus are closing.
        this.adapter.onCloseMenu(this.menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int position, KeyEvent keyEvent) {
        SubActionMenu menu = this.menu;
        // position holds the key code here. A first ACTION_DOWN starts tracking in the decor
        // view's dispatcher state. The matching ACTION_UP, if it is not cancelled and is still
        // tracked, closes the menu and dismisses the dialog. Both steps consume the event.
        if (position == KeyEvent.KEYCODE_MENU || position == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0) {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        android.view.KeyEvent.DispatcherState keyDispatcherState = decorView.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && !keyEvent.isCanceled()) {
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    View decorView2 = window2.getDecorView();
                    if (decorView2 != null) {
                        android.view.KeyEvent.DispatcherState keyDispatcherState2 = decorView2.getKeyDispatcherState();
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(keyEvent)) {
                            menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Other keys, and MENU or BACK events that could not be tracked, are offered to the menu
        // as shortcuts.
        return menu.performShortcut(position, keyEvent, 0);
    }
}
