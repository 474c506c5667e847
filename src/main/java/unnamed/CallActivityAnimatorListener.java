package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.melroza.gc365.ui.activities.CallActivity;

/**
 * Width animation of the call screen's header pill (kind 0): each frame sets the pill's width to
 * the animated value.
 */
public final class CallActivityAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final CallActivity activity;

    public CallActivityAnimatorListener(CallActivity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (activity.binding == null) {
            return;
        }
        ViewGroup.LayoutParams params = activity.binding.layoutHeaderPill.getLayoutParams();
        params.width = (Integer) animator.getAnimatedValue();
        activity.binding.layoutHeaderPill.setLayoutParams(params);
    }
}
