/*
 * Captures the tab index and the animate flag at construction and passes them unchanged to
 * MainActivity.moveIndicatorTo when run; it holds no other state, so each retry is a new instance
 * carrying its own values.
 */
package unnamed;

import com.melroza.gc365.MainActivity;

/**
 * Retries moving the bottom-bar indicator once the tab has been laid out.
 */
public final class PostLayoutRunnable implements Runnable {
    public final MainActivity activity;
    public final int index;
    public final boolean animate;

    public PostLayoutRunnable(MainActivity activity, int index, boolean animate) {
        this.activity = activity;
        this.index = index;
        this.animate = animate;
    }

    @Override
    public final void run() {
        activity.moveIndicatorTo(index, animate);
    }
}
