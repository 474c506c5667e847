/*
 * A bounds change of the watched view re-places the indicator under MainActivity.selectedTab
 * through moveIndicatorTo.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.MainActivity;

/**
 * Keeps the bottom-bar indicator under the selected tab when the bar (tag 0) or a tab (tag 1) is
 * laid out again.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final MainActivity activity;
    public final byte tag;

    public LayoutChangeListener(MainActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of bounds moves the indicator; an animation in progress is left alone.
        boolean changed = left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom;
        // A negative selectedTab means no tab is chosen yet. Layout passes that keep the same
        // bounds are ignored.
        if (!changed || activity.selectedTab < 0) {
            return;
        }
        if (activity.indicatorAnimator != null && activity.indicatorAnimator.isRunning()) {
            return;
        }
        activity.moveIndicatorTo(activity.selectedTab, false);
    }
}
