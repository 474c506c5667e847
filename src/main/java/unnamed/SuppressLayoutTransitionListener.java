/*
 * Pauses a ViewGroup's layout while a transition runs and restores layout on pause, cancel or end.
 */
package unnamed;

import android.view.ViewGroup;

public final class SuppressLayoutTransitionListener extends TransitionListenerBase {
    public final ViewGroup viewGroup;
    public boolean suppressed;

    public SuppressLayoutTransitionListener(final ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.suppressed = false;
    }

    @Override
    public final void onPause() {
        this.viewGroup.suppressLayout(false);
    }

    @Override
    public final void onEnd(final TransitionHandle transition) {
        // After a cancel, suppressed is true and the release already happened, so it is not
        // repeated.
        if (!this.suppressed) {
            this.viewGroup.suppressLayout(false);
        }

        // The listener detaches itself after every end.
        transition.removeListener(this);
    }

    @Override
    public final void onCancel() {
        this.viewGroup.suppressLayout(false);
        this.suppressed = true;
    }

    @Override
    public final void onResume() {
        this.viewGroup.suppressLayout(true);
    }
}
