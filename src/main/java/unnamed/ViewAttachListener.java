/*
 * Acts once on attach: the listener unregisters itself on the first attach and hands the view to
 * ViewCompatHelper.handleAttachedView, while detaching does nothing.
 */
package unnamed;

import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(final View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewCompatHelper.handleAttachedView(view);
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
    }
}
