/*
 * One listener object handles clicks, long clicks, item clicks and popup dismissal for a single
 * ActivityChooserView. Each handler reads the view's fields directly, and the click handlers
 * decide what to do by comparing the clicked view with those fields.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserViewListener implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
    public final ActivityChooserView chooserView;

    public ChooserViewListener(ActivityChooserView chooserView) {
        this.chooserView = chooserView;
    }

    @Override
    public void onClick(View v) {
        ActivityChooserView activityChooserView = chooserView;
        ActivityChooserAdapter adapter = activityChooserView.c;
        // If the view is h, a() is called on the chooser view first. The method then throws.
        if (v == activityChooserView.h) {
            activityChooserView.a();
            adapter.getClass();
            throw null;
        } else {
            // If the view is f_2, this reports a missing data model. Any other view gets
            // IllegalArgumentException.
            if (v == activityChooserView.f_2) {
                adapter.getClass();
                throw new IllegalStateException("No data model. Did you call #setDataModel?");
            }
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityChooserAdapter adapter = (ActivityChooserAdapter) parent.getAdapter();
        adapter.getClass();
        ActivityChooserView activityChooserView = this.chooserView;
        // a() is called before the adapter is read, and then the handler throws.
        activityChooserView.a();
        activityChooserView.c.getClass();
        throw null;
    }

    @Override
    public boolean onLongClick(View v) {
        ActivityChooserView activityChooserView = this.chooserView;
        // Only h is handled here. Any other view throws IllegalArgumentException instead of
        // returning false.
        if (v == activityChooserView.h) {
            activityChooserView.c.getClass();
            throw null;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void onDismiss() {
        ActivityChooserView activityChooserView = this.chooserView;
        // The outside dismiss listener in l is told first, when one is set.
        PopupWindow.OnDismissListener onDismissListener = activityChooserView.l;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        // The chain i, then binding, then menu is checked for null one link at a time. If any link
        // is missing, the method just stops. Otherwise the menu is closed with close(false).
        BindingHolderBase menuPopupHelper = activityChooserView.i;
        if (menuPopupHelper != null) {
            ItemViewHolder menuPopup = menuPopupHelper.binding;
            if (menuPopup != null) {
                ActionMenu doneItem = menuPopup.menu;
                if (doneItem != null) {
                    doneItem.close(false);
                }
            }
        }
    }
}
