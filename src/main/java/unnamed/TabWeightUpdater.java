/*
 * Update listener for a ValueAnimator whose animated value is a Float fraction. tabs, fromWeights
 * and toWeights are parallel, and index i of each describes the same tab. Each frame rewrites
 * every tab's LinearLayout weight, then asks the nav bar to lay out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.melroza.gc365.MainActivity;

import java.util.List;

/**
 * Moves each bottom tab's layout weight from its start value to its target as the animation
 * fraction goes from 0 to 1, so the selected tab widens smoothly.
 */
public final class TabWeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final List tabs;
    public final MainActivity activity;
    public final float[] fromWeights;
    public final float[] toWeights;

    public TabWeightUpdater(List tabs, MainActivity activity, float[] fromWeights, float[] toWeights) {
        this.tabs = tabs;
        this.activity = activity;
        this.fromWeights = fromWeights;
        this.toWeights = toWeights;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values. An animator of any other type fails this cast.
        float fraction = ((Float) animation.getAnimatedValue()).floatValue();
        for (int i = 0; i < tabs.size(); i++) {
            View tab = (View) tabs.get(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            // Linear interpolation: moving from 1 to 2 at fraction 0.25 gives 1.25. The arrays
            // need at least as many entries as tabs.
            params.weight = fromWeights[i] + (toWeights[i] - fromWeights[i]) * fraction;
            // Setting the params back is what marks the tab for relayout. Changing the weight
            // field alone does not.
            tab.setLayoutParams(params);
        }
        // With a null binding, the frame still updates the weights but skips the bar's relayout.
        if (activity.binding != null) {
            activity.binding.bottomNavBar.requestLayout();
        }
    }
}
