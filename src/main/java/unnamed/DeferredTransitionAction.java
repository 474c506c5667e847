/*
 * Transition listener whose action depends on `kind`. Kind 0 restores a view's transition alpha to
 * 1, kind 1 runs the target transition's animators, and kind 2 counts finished children of an
 * `OrderedTransitionSet` and ends the set after the last one. Each end handler removes itself from
 * the transition that ended. For kind 2, `onTransitionStart` starts the set only on the first
 * child start.
 */
package unnamed;

import android.view.View;

public final class DeferredTransitionAction extends TransitionCallbackAdapter {
    public final byte kind;
    public Object target;

    public DeferredTransitionAction(final Object target, final byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTransitionEnd(BaseTransition transition) {
        final byte kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0:
                final View view = (View) target;
                final ViewUtilsImpl impl = ViewCompatUtils.impl;
                view.setTransitionAlpha(1.0F);
                transition.removeListener(this);
                return;
            case 1:
                ((BaseTransition) target).runAnimators();
                transition.removeListener(this);
                return;
            default:
                final OrderedTransitionSet set = (OrderedTransitionSet) target;
                // Example: with childCount 3, the third end brings it to 0. `started` is then
                // cleared, so a later child start can start the set again, and `end()` runs.
                final int remaining = set.childCount - 1;
                set.childCount = remaining;
                if (remaining == 0) {
                    set.started = false;
                    set.end();
                }
                transition.removeListener(this);
                return;
        }
    }

    @Override
    public void onTransitionStart() {
        switch (kind) {
            case 2:
                final OrderedTransitionSet set = (OrderedTransitionSet) target;
                // The `started` flag stops repeated `start()` calls when several children start.
                if (!set.started) {
                    set.start();
                    set.started = true;
                    return;
                }
            default:
        }
    }

    /**
     * This constructor fixes kind 2 and leaves `target` null, so `target` must be assigned before
     * either callback runs.
     */
    public DeferredTransitionAction() {
        super();
        kind = 2;
    }
}
