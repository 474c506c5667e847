/*
 * Puts a view that implements the platform CollapsibleActionView inside a FrameLayout, so it can
 * serve as an AppCompat collapsible action view. Expand and collapse callbacks are forwarded to it
 * unchanged.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionWrapper extends FrameLayout implements androidx.appcompat.view.CollapsibleActionView {

    public final CollapsibleActionView actionView;

    public CollapsibleActionWrapper(View collapsibleActionView) {
        super(collapsibleActionView.getContext());
        // The cast throws ClassCastException unless the wrapped view implements the platform
        // CollapsibleActionView interface.
        this.actionView = (CollapsibleActionView) collapsibleActionView;
        addView(collapsibleActionView);
    }

    @Override
    public final void onActionViewExpanded() {
        this.actionView.onActionViewExpanded();
    }

    @Override
    public final void onActionViewCollapsed() {
        this.actionView.onActionViewCollapsed();
    }
}
