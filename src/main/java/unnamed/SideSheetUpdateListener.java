/*
 * On each animation frame, moves a sibling view's margin from startMargin toward zero in step with
 * the animated fraction. The new margin is applied through the side sheet behavior's delegate, and
 * the view is asked to lay out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SideSheetUpdateListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int startMargin, View view) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = startMargin;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator it) {
        SheetSideDelegate sheetDelegate = this.behavior.c;
        float animatedFraction = it.getAnimatedFraction();
        // Example: a startMargin of 100 at fraction 0.25 gives 75; at fraction 1 the margin is 0.
        int margin = InterpolationUtils.lerpInt(this.startMargin, 0, animatedFraction);
        sheetDelegate.updateSiblingMargin(this.params, margin);
        // A margin change only shows after a layout pass, so each frame requests one.
        this.view.requestLayout();
    }
}
