/*
 * Attached as an end listener so that a view drops its animator reference once the run is over.
 * Kind 16 needs a TransientZoomImageView, and every other kind is treated as a
 * WaterRippleWaveView.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melroza.gc365.ui.views.TransientZoomImageView;
import com.melroza.gc365.ui.views.WaterRippleWaveView;

/**
 * Clears a view's animator reference when its animation ends: 16 the zoom view's reset animator,
 * 18 the ripple view's animator (its finished ripple is dropped too).
 */
public final class ResetAnimatorListener extends AnimatorListenerAdapter {
    public final Object view;
    public final byte kind;

    public ResetAnimatorListener(Object view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (kind == 16) {
            TransientZoomImageView zoomView = (TransientZoomImageView) view;
            // Compared by identity: if a newer animator was stored before this one ended, the
            // field is left alone and the newer run keeps its reference.
            if (zoomView.resetAnimator == animation) {
                zoomView.resetAnimator = null;
            }
            return;
        }
        WaterRippleWaveView rippleView = (WaterRippleWaveView) view;
        if (rippleView.rippleAnimator == animation) {
            rippleView.rippleAnimator = null;
            // The ripple list is emptied and the view redrawn only when the finished animator was
            // still the current one, so rings of a newer run survive.
            rippleView.ripples.clear();
            rippleView.invalidate();
        }
    }
}
