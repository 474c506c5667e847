/*
 * Runs delayed against the media viewer and hides its controls only while the activity is alive
 * and the controls are shown.
 */
package unnamed;

import com.melroza.gc365.ui.activities.MediaViewerActivity;

/**
 * Delayed task of the media viewer. Tag 19 auto-hides the controls after playback starts, unless
 * they were already hidden.
 */
public final class HideControlsTask implements Runnable {
    public final MediaViewerActivity activity;
    public final byte tag;

    public HideControlsTask(MediaViewerActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // A task that fires after the viewer is closed does nothing.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        // toggleControls flips visibility, so the check keeps it from showing controls the user
        // already hid.
        if (this.activity.controlsVisible) {
            this.activity.toggleControls();
        }
    }
}
