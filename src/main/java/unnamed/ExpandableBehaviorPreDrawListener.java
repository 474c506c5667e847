/*
 * Runs one check on the next pre-draw pass of an anchor view. If the ExpandableBehavior's c field
 * equals the state captured at construction, it calls the behavior's w with the fab holder, the
 * anchor, the fab's q.b value and false.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final View anchor;
    public final ExpandableBehavior behavior;
    public final int expandedState;
    public final FabHolder fab;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior behavior, View view, int expandedState, FabHolder fabHolder) {
        this.behavior = behavior;
        this.anchor = view;
        this.expandedState = expandedState;
        this.fab = fabHolder;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregisters itself before anything else, so the check fires only once even if later
        // passes follow.
        this.anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.c == this.expandedState) {
            FabHolder fabHolder = this.fab;
            expandableBehavior.w((View) fabHolder, this.anchor, ((FloatingActionButton) fabHolder).q.b, false);
        }
        // Returning false cancels this drawing pass.
        return false;
    }
}
