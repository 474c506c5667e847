/*
 * Touch listener for one trim handle. During a drag it writes directly into the activity's
 * trimStartMs and trimEndMs fields, and PulseStudioActivity.updateTrimViews redraws them. The
 * location array is filled on each ACTION_DOWN, so later move events can turn the raw screen x
 * into an offset along the timeline. Saving and seeking happen only on up or cancel, so individual
 * moves persist nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.melroza.gc365.ui.activities.PulseStudioActivity;

/**
 * Drag of one trim handle on the studio's video timeline: handle 0 moves the trim start, 1 the
 * end. The finger's position along the timeline (width px) maps onto the clip's duration; the
 * range keeps at least one second and at most the allowed pulse length. On release the range is
 * saved on the item and the preview restarts at the new start.
 */
public final class TrimTouchListener implements View.OnTouchListener {
    public final byte handle;
    public final PulseStudioActivity activity;
    public final FrameLayout timeline;
    /**
     * Receives the timeline's screen x and y; only index 0 is read.
     */
    public final int[] location;
    /**
     * Timeline width in pixels, fixed at construction; the same value is passed to
     * updateTrimViews.
     */
    public final float width;

    public TrimTouchListener(PulseStudioActivity activity, FrameLayout timeline, int[] location, float width, byte handle) {
        this.handle = handle;
        this.activity = activity;
        this.timeline = timeline;
        this.location = location;
        this.width = width;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PulseStudioActivity activity = this.activity;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The timeline may have moved since layout, so its screen position is read anew.
                timeline.getLocationOnScreen(location);
                return true;
            case MotionEvent.ACTION_MOVE: {
                long duration = activity.durationMs;
                // Before the duration is known no mapping is possible, but the event is still
                // consumed so the drag goes on.
                if (duration <= 0L) {
                    return true;
                }
                // Clamped to 0..width, so a finger past either end pins the handle there.
                float x = Math.max(0f, Math.min(width, event.getRawX() - location[0]));
                // Example: width 1000 px, x 250 and duration 60000 ms give positionMs 15000.
                long positionMs = (long) (x / width * duration);
                long maxMs = activity.getMaxDurationMs();
                if (handle == 0) {
                    // The start stays at least 1000 ms before the end, no more than maxMs before
                    // it, and never below 0. With end 30000, max 15000 and the finger at 5000, min
                    // gives 5000 and max with 15000 gives 15000.
                    long start = Math.min(positionMs, activity.trimEndMs - 1000L);
                    activity.trimStartMs = Math.max(0L, Math.max(start, activity.trimEndMs - maxMs));
                } else {
                    long end = Math.max(positionMs, activity.trimStartMs + 1000L);
                    // The end follows the mirror rule: at least 1000 ms after the start, at most
                    // maxMs after it, and never past duration. With start 10000, max 15000 and the
                    // finger at 40000 in a 60000 ms clip, the end is 25000.
                    activity.trimEndMs = Math.min(duration, Math.min(end, activity.trimStartMs + maxMs));
                }
                PulseStudioActivity.updateTrimViews(activity, width);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.saveTrimState();
                // seekTo takes an int, so the long start is narrowed.
                activity.binding.videoPreview.seekTo((int) activity.trimStartMs);
                return true;
            // Other actions, such as a second pointer, are not consumed.
            default:
                return false;
        }
    }
}
