/*
 * Android calls onAnimationEnd after onAnimationCancel as well. The cancel callback therefore
 * records the cancel in a field, and the end callback checks it. The target is stored untyped and
 * cast to the media viewer only when the animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melroza.gc365.ui.activities.MediaViewerActivity;

/**
 * End of an animator. Tag 14: the view-once countdown of the media viewer ran out, so the viewer
 * closes; a cancelled countdown does nothing.
 */
public final class AnimatorEndDispatcher extends AnimatorListenerAdapter {
    public final Object target;
    public final byte kind;
    public boolean cancelled;

    public AnimatorEndDispatcher(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        MediaViewerActivity activity = (MediaViewerActivity) this.target;
        // The closing, finishing and destroyed checks keep closeViewer from running again on a
        // viewer that is already going away.
        if (this.cancelled || activity.closing || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.closeViewer();
    }
}
