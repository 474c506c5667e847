/*
 * Accessibility delegate that serves several Material and AndroidX widgets from one class. It
 * picks its behavior by a byte type code and casts the stored host to the widget that code
 * expects. Each override switches on the code. Unmatched codes defer to AccessibilityDelegateBase.
 * Matched codes either call super and then adjust the event, or let the wrapped platform delegate
 * fill the node first and then edit it. Node info and actions work in pairs: the dismiss action
 * advertised for codes 0 and 1 is the one performAccessibilityAction consumes for them.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.List;

public final class AccessibilityDelegateHolder extends AccessibilityDelegateBase {
    /**
     * Type code: 0 and 1 add dismiss support for sheet hosts, 2 reacts to clicks on a bottom-sheet
     * drag handle, 3 mirrors a CheckableImageButton, 4 serves a DrawerLayout, 5 a
     * MaterialButtonToggleGroup and 6 a NavigationMenuItemView; any other value reaches only the
     * base class.
     */
    public final byte type;
    /**
     * Widget the type code acts on; it must be of the class that code's cases cast to, or the cast
     * throws ClassCastException when such a case runs.
     */
    public final Object host;

    public AccessibilityDelegateHolder(Object obj, byte b) {
        super();
        this.type = b;
        this.host = obj;
    }

    /**
     * Drawer form: fixes the type code at 4.
     */
    public AccessibilityDelegateHolder(DrawerLayout layout) {
        super();
        this.type = 4;
        this.host = layout;
        new Rect();
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 4: {
                final DrawerLayout drawerLayout = (DrawerLayout) this.host;
                // 32 = TYPE_WINDOW_STATE_CHANGED: announce the title of the visible drawer
                if (accessibilityEvent.getEventType() == 32) {
                    final List<CharSequence> text = accessibilityEvent.getText();
                    // With no visible drawer nothing is added, but the method still returns true
                    // below.
                    final View visibleDrawer = drawerLayout.findVisibleDrawer();
                    if (visibleDrawer != null) {
                        final int gravity = drawerLayout.getDrawerViewAbsoluteGravity(visibleDrawer);
                        // Resolves relative start or end gravity into left or right using the
                        // drawer's layout direction, so the title matches the physical side.
                        final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, LayoutDirectionHelper.getLayoutDirection(drawerLayout));
                        CharSequence charSequence = null;
                        // 3 selects mTitleLeft and 5 selects mTitleRight; any other resolved
                        // gravity, or a null title, adds no text.
                        if (absoluteGravity == 3) {
                            charSequence = drawerLayout.mTitleLeft;
                        } else if (absoluteGravity == 5) {
                            charSequence = drawerLayout.mTitleRight;
                        }
                        if (charSequence != null) {
                            text.add(charSequence);
                        }
                    }
                    // Returning true without calling the delegate skips default population for
                    // this event type, so the drawer title is the only text this method adds.
                    return true;
                }
                // Every other event type goes to the wrapped platform delegate, not the base
                // class.
                return this.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            }
            default: {
                return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
            }
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 4: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                return;
            }
            case 3: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Copies the button's checked field so the event carries its current state.
                accessibilityEvent.setChecked(((CheckableImageButton) this.host).checked);
                return;
            }
            default: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final View view, final NodeInfoBuilder info) {
        final byte type = this.type;
        final Object host = this.host;
        // Inherited platform delegate; each non-default case has it fill the raw node first and
        // then overrides chosen properties, so those edits win.
        final View.AccessibilityDelegate delegate = this.delegate;
        switch (type) {
            default: {
                super.onInitializeAccessibilityNodeInfo(view, info);
                return;
            }
            case 6: {
                final AccessibilityNodeInfo node = info.node;
                delegate.onInitializeAccessibilityNodeInfo(view, node);
                // Only checkability is mirrored here; the checked state stays as the delegate set
                // it.
                node.setCheckable(((NavigationMenuItemView) host).checkable);
                return;
            }
            case 5: {
                delegate.onInitializeAccessibilityNodeInfo(view, info.node);
                final MaterialButtonToggleGroup materialButtonToggleGroup = (MaterialButtonToggleGroup) host;
                // position of the button among the visible buttons, or -1 if not found
                int index = -1;
                if (view instanceof MaterialButton) {
                    // Counts only visible MaterialButton children before the target. Example:
                    // children A (visible button), B (hidden button), C (visible button) with view
                    // C give index 1, since B does not advance the count.
                    int visibleIndex = 0;
                    for (int i = 0; i < materialButtonToggleGroup.getChildCount(); i++) {
                        if (materialButtonToggleGroup.getChildAt(i) == view) {
                            index = visibleIndex;
                            break;
                        }
                        if (materialButtonToggleGroup.getChildAt(i) instanceof MaterialButton
                                && materialButtonToggleGroup.isChildVisible(i)) {
                            visibleIndex++;
                        }
                    }
                }
                final MaterialButton materialButton = (MaterialButton) view;
                // Publishes the position from the loop and the button's checked state as
                // collection item info.
                info.setCollectionItemInfo(CollectionItemInfoFactory.obtain(0, 1, index, false, materialButton.checked, 1));
                return;
            }
            case 4: {
                final AccessibilityNodeInfo node2 = info.node;
                delegate.onInitializeAccessibilityNodeInfo(view, node2);
                info.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                // The drawer container is made unfocusable, and the focus and clear-focus actions
                // are removed so they are not offered.
                node2.setFocusable(false);
                node2.setFocused(false);
                node2.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.FOCUS.action);
                node2.removeAction((AccessibilityNodeInfo.AccessibilityAction) NodeAction.CLEAR_FOCUS.action);
                return;
            }
            case 3: {
                final AccessibilityNodeInfo node3 = info.node;
                delegate.onInitializeAccessibilityNodeInfo(view, node3);
                final CheckableImageButton checkableImageButton = (CheckableImageButton) host;
                node3.setCheckable(checkableImageButton.checkable);
                node3.setChecked(checkableImageButton.checked);
                return;
            }
            case 1: {
                final AccessibilityNodeInfo node4 = info.node;
                delegate.onInitializeAccessibilityNodeInfo(view, node4);
                if (((CancelableSheetDialog) host).cancelable) {
                    // 1048576 = ACTION_DISMISS
                    info.addAction(1048576);
                    node4.setDismissable(true);
                    return;
                }
                // A non-cancelable dialog is explicitly marked not dismissable and gets no dismiss
                // action.
                node4.setDismissable(false);
                return;
            }
            case 0: {
                final AccessibilityNodeInfo node5 = info.node;
                delegate.onInitializeAccessibilityNodeInfo(view, node5);
                // Code 0 advertises dismiss unconditionally, matching performAccessibilityAction,
                // which always handles it for this code.
                info.addAction(1048576);
                node5.setDismissable(true);
                return;
            }
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 2: {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                // Event type 1 is the platform's view-clicked type; an accessibility click on the
                // handle expands or collapses the sheet when possible.
                if (accessibilityEvent.getEventType() == 1) {
                    ((BottomSheetDragHandleView) this.host).expandOrCollapseBottomSheetIfPossible();
                }
                return;
            }
            default: {
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
            }
        }
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(final ViewGroup viewGroup, final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.type) {
            case 4: {
                // For the drawer the request goes straight to the platform delegate, bypassing the
                // base class.
                final boolean onRequestSendAccessibilityEvent = this.delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
                return onRequestSendAccessibilityEvent;
            }
            default: {
                final boolean onRequestSendAccessibilityEvent = super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
                return onRequestSendAccessibilityEvent;
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(final View view, final int n, final Bundle bundle) {
        final byte type = this.type;
        final Object host = this.host;
        switch (type) {
            default: {
                return super.performAccessibilityAction(view, n, bundle);
            }
            case 1: {
                // Dismiss cancels the dialog only while it is cancelable; otherwise the action
                // falls through to the base class.
                if (n == 1048576) {
                    final CancelableSheetDialog sheetDialog = (CancelableSheetDialog) host;
                    if (sheetDialog.cancelable) {
                        sheetDialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, n, bundle);
            }
            case 0: {
                // Dismiss is always consumed for code 0 by calling setState(3) on the host, with
                // no cancelable check.
                if (n == 1048576) {
                    ((SheetStateController) (SheetHost) host).setState(3);
                    return true;
                }
                return super.performAccessibilityAction(view, n, bundle);
            }
        }
    }
}
