/*
 * Acts on an AnimatedView by mode: mode 0 dismisses it with true; any other mode detaches it from
 * a ViewGroup parent and then invokes its dismissCallback with the view.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewActionRunnable implements Runnable {
    public final byte mode;
    public final AnimatedView view;

    public ViewActionRunnable(final AnimatedView view, final byte mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        final byte mode = this.mode;
        final AnimatedView view = this.view;
        switch (mode) {
            case 0:
                view.dismiss(true);
                return;
            default: {
                // Detach the view from its parent, then notify the removal callback
                final ViewParent parent = view.getParent();
                ViewGroup viewGroup;
                // A parent that is not a ViewGroup, or no parent at all, skips the removal, but
                // the callback still runs.
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                view.dismissCallback.invoke(view);
                return;
            }
        }
    }
}
