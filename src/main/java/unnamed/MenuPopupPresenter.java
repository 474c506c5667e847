/*
 * Shows an ActionMenu as a single drop-down list anchored to a view and hands sub-menus to a
 * separate MenuPopupController. The constructor builds the list adapter, fixes a maximum width and
 * registers this presenter with the menu. The setters store anchor, gravity, offsets and the title
 * choice until show() applies them to the MenuDropDownPopup. show() attaches layout and
 * attach-state listeners to the anchor, measures content width until updateMenuView clears it, and
 * can add a title header. onDismiss marks the instance dismissed, removes those listeners and
 * forwards the event, after which show() refuses to run again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melroza.gc365.R;

import java.util.WeakHashMap;

/// A standard menu-popup implementation which displays menu items in a vertical list presented in a
/// popup window.
///
/// If the menu hierarchy specifies sub-menus, this class manages the chain of sub-menu popups
/// as separate instances.
public final class MenuPopupPresenter
        extends MenuPopup implements PopupWindow.OnDismissListener, View.OnKeyListener {

    public final Context context;

    public final MenuAdapter adapter;

    public final ActionMenu menu;

    public final boolean showIcons;

    /**
     * Passed on to the drop-down popup and to any sub-menu popup.
     */
    public final int popupStyleAttr;

    /**
     * Computed once in the constructor and passed as the limit when content width is measured.
     */
    public final int popupMaxWidth;

    public final MenuDropDownPopup popup;

    /**
     * Handed to a sub-menu popup when one opens and then cleared here, so the innermost popup
     * reports the dismissal.
     */
    public PopupWindow.OnDismissListener dismissListener;

    public View anchor;

    /**
     * The anchor captured when show() runs. setAnchorView later changes only anchor.
     */
    public View anchorView;

    /**
     * Held so that the same observer can remove the global layout listener. Null means no listener
     * is registered.
     */
    public ViewTreeObserver treeObserver;

    public PresenterCallback callback;

    /**
     * Set by onDismiss and never cleared.
     */
    public boolean dismissed;

    public boolean showHeader;

    public int gravity;

    /**
     * False until the content width is measured. updateMenuView resets it so that the next show
     * measures again.
     */
    public boolean measured;

    public int contentWidth;

    /**
     * Created once so that the same instances can be added in show() and removed in onDismiss.
     */
    public final GlobalLayoutListener globalLayoutListener = new GlobalLayoutListener(this, ((byte) 5));

    public final AttachStateListener attachStateListener = new AttachStateListener(this, ((byte) 4));

    public MenuPopupPresenter(
            Context context, ActionMenu menu, View anchor, int popupStyleAttr, boolean showIcons) {

        this.gravity = 0;
        this.context = context;
        this.menu = menu;
        this.showIcons = showIcons;

        this.adapter = new MenuAdapter(
                menu,
                LayoutInflater.from(context),
                showIcons,
                R.layout.abc_popup_menu_item_layout);

        this.popupStyleAttr = popupStyleAttr;

        Resources resources = context.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int dialogWidth = resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth);
        // Takes the larger of half the screen width and the dialog-width dimension. For example, a
        // 1080 px screen gives 540, and a dimension of 580 would win.
        this.popupMaxWidth = Math.max((screenWidth / 2), dialogWidth);

        this.anchor = anchor;
        this.popup = new MenuDropDownPopup(context, null, popupStyleAttr, 0);

        menu.addMenuPresenter(this, context);
    }

    @Override
    public final void onCloseMenu(final ActionMenu menu, boolean allMenusAreClosing) {

        // Ignores closes of any other menu, such as a sub-menu, and reacts only to its own.
        if (menu != this.menu) {
            return;
        }

        dismiss();

        PresenterCallback callback = this.callback;

        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean isShowing() {
        // Stays false after onDismiss, whatever the window reports.
        return !this.dismissed && this.popup.popupWindow.isShowing();
    }

    @Override
    public final void updateMenuView(final boolean cleared) {

        this.measured = false;

        MenuAdapter listAdapter = this.adapter;

        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {

        // A sub-menu with no visible items is not opened, and false is returned.
        if (subMenu.hasVisibleItems()) {

            MenuPopupController subPopup = new MenuPopupController(
                    this.context, subMenu, this.anchorView, this.showIcons, this.popupStyleAttr, 0);

            PresenterCallback callback = this.callback;

            subPopup.callback = callback;

            ReactionHost menuPopup = subPopup.popup;

            if (menuPopup != null) {
                menuPopup.setCallback(callback);
            }

            int itemCount = subMenu.items.size();

            boolean hasVisibleIcons = false;

            // Forces icons on only when at least one visible item has an icon.
            for (int index = 0; index < itemCount; ++index) {

                MenuItem item = subMenu.getItem(index);
                if (item.isVisible() && item.getIcon() != null) {
                    hasVisibleIcons = true;
                    break;
                }
            }

            subPopup.iconsVisible = hasVisibleIcons;

            MenuPopup iconPopup = subPopup.popup;

            if (iconPopup != null) {
                iconPopup.setForceShowIcon(hasVisibleIcons);
            }

            subPopup.dismissListener = this.dismissListener;

            // The sub popup takes over the dismiss listener, so this presenter no longer forwards
            // its own dismissal.
            this.dismissListener = null;

            this.menu.onItemsChanged(false);

            MenuDropDownPopup dropDown = this.popup;

            int horizontalOffset = dropDown.horizontalOffset;
            int verticalOffset = dropDown.getVerticalOffset();
            int gravity = this.gravity;
            View view = this.anchor;

            WeakHashMap map = ViewTagMap.tags;

            var absoluteGravity = Gravity.getAbsoluteGravity(
                    gravity, LayoutDirectionHelper.getLayoutDirection(view));

            // Horizontal mask 7 equal to RIGHT (5) marks a right-aligned menu, so the sub popup
            // shifts by the anchor width. An offset of 10 with a width of 200 gives 210.
            if ((absoluteGravity & 7) == 5) {
                horizontalOffset += this.anchor.getWidth();
            }

            if (!subPopup.isShowing()) {

                // Without a list view the sub popup is not shown, so false is returned and
                // onOpenSubMenu is not called.
                if (subPopup.listView == null) {
                    return false;
                }

                subPopup.show(horizontalOffset, verticalOffset, true, true);
            }

            PresenterCallback subMenuCallback = this.callback;

            if (subMenuCallback != null) {
                subMenuCallback.onOpenSubMenu(subMenu);
            }

            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void show() {

        if (isShowing()) {
            return;
        }

        // A dismissed instance never shows again; a missing anchor only logs a warning.
        if (this.dismissed || this.anchor == null) {
            Logger3.warn("StandardMenuPopup cannot be used without an anchor");
            return;
        }

        this.anchorView = this.anchor;

        MenuDropDownPopup popup = this.popup;
        PopupWindow window = popup.popupWindow;
        window.setOnDismissListener(this);
        popup.dismissCallback = this;
        popup.modal = true;
        window.setFocusable(true);

        View anchorView = this.anchorView;
        // The listener is added only when no observer is held, so repeated shows do not register
        // it twice.
        boolean addListener = this.treeObserver == null;
        this.treeObserver = anchorView.getViewTreeObserver();

        if (addListener) {
            this.treeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
        }

        anchorView.addOnAttachStateChangeListener(this.attachStateListener);

        popup.anchorView = anchorView;
        popup.dropDownGravity = this.gravity;

        if (!this.measured) {

            Context context = this.context;
            MenuAdapter menuAdapter = this.adapter;
            this.contentWidth = MenuPopup.measureContentWidth(menuAdapter, context, this.popupMaxWidth);
            this.measured = true;
        }

        popup.setContentWidth(this.contentWidth);
        // Mode 2 is INPUT_METHOD_NOT_NEEDED, which declares that the popup does not need the input
        // method.
        window.setInputMethodMode(2);
        Rect epicenterBounds = this.epicenterBounds;

        if (epicenterBounds != null) {
            // Copies the rect, so later changes to this presenter's bounds do not move the popup's
            // epicenter.
            popup.epicenterBounds = new Rect(epicenterBounds);
        }
        else {
            popup.epicenterBounds = null;
        }

        // The first show creates the list view that the key listener and the header need.
        popup.show();

        InterceptingView listView = popup.listView;
        listView.setOnKeyListener(this);

        if (this.showHeader) {

            ActionMenu menu = this.menu;

            if (menu.headerTitle != null) {

                var inflater = LayoutInflater.from(this.context);
                var layout = R.layout.abc_popup_menu_header_item_layout;

                // Inflated with the list as parent for its layout params but not attached; the
                // header is then added as disabled and unselectable.
                View headerView = (FrameLayout) inflater.inflate(layout, listView, false);
                TextView titleView = headerView.findViewById(android.R.id.title);

                if (titleView != null) {
                    titleView.setText(menu.headerTitle);
                }

                headerView.setEnabled(false);
                listView.addHeaderView(headerView, null, false);
            }
        }

        // The adapter is set after any header has been added, and show is called again to display
        // the popup with it.
        popup.setAdapter(this.adapter);
        popup.show();
    }

    @Override
    public final void restoreHierarchy(Parcelable savedHierarchy) {
        // no-op
    }

    @Override
    public final void setCallback(PresenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public final InterceptingView getListView() {
        return this.popup.listView;
    }

    @Override
    public final Parcelable saveHierarchy() {
        return null;
    }

    @Override
    public final void onDismiss() {

        this.dismissed = true;
        this.menu.onItemsChanged(true);

        ViewTreeObserver treeObserver = this.treeObserver;

        if (treeObserver != null) {

            // A dead observer is replaced with the anchor's current one before the listener is
            // removed.
            if (!treeObserver.isAlive()) {
                this.treeObserver = this.anchorView.getViewTreeObserver();
            }

            this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            this.treeObserver = null;
        }

        // Relies on show() having set anchorView.
        this.anchorView.removeOnAttachStateChangeListener(this.attachStateListener);
        PopupWindow.OnDismissListener dismissListener = this.dismissListener;

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {

        // Only the key-up of the Menu key (action 1 is ACTION_UP, 82 is KEYCODE_MENU) closes the
        // popup and consumes the event.
        if (event.getAction() == 1) {

            if (keyCode == 82) {
                dismiss();
                return true;
            }
        }

        return false;
    }

    @Override
    public final void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public final void setForceShowIcon(boolean forceShowIcon) {
        this.adapter.forceShowIcon = forceShowIcon;
    }

    @Override
    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.popup.horizontalOffset = offset;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public final void setShowTitle(boolean showTitle) {
        this.showHeader = showTitle;
    }

    @Override
    public final void setVerticalOffset(int offset) {
        this.popup.setVerticalOffset(offset);
    }

    @Override
    public final void dismiss() {

        if (this.isShowing()) {
            // show() registers this presenter as the window's dismiss listener, which is how
            // onDismiss runs.
            this.popup.dismiss();
        }
    }
}
