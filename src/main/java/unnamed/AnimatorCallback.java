/*
 * Animator listener whose byte variant picks one fixed reaction to start, end and cancel, casting
 * its untyped target and payload to the types that variant expects. Variant 0 finishes a drawer
 * animation, 1 shows a reveal overlay drawable only while the animation runs, 2 keeps a
 * transition's list of running animators current, and 3 forwards the three phases to an
 * AnimationPhaseListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final byte variant;
    public final Object payload;
    public final Object target;

    public AnimatorCallback(TransitionState transition, AnimatorCollection animators) {
        this.variant = 2;
        this.payload = transition;
        this.target = animators;
    }

    /**
     * Arguments come in target, payload, variant order, unlike the field order; the two-argument
     * constructor above fixes variant 2 with the transition as payload and the animator collection
     * as target.
     */
    public AnimatorCallback(Object target, Object payload, byte variant) {
        this.variant = variant;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // Only variant 3 reacts to cancellation; every other variant falls back to the adapter's
        // default.
        switch (this.variant) {
            case 3:
                ((AnimationPhaseListener) this.target).onCancel();
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        int i = this.variant;
        Object obj = this.payload;
        Object obj2 = this.target;
        // Any variant other than 0, 1 or 2 reaches the default branch and treats the target as an
        // AnimationPhaseListener, so a target of another type would fail here with
        // ClassCastException.
        switch (i) {
            case 0:
                ((DrawerLayout) obj2).b((NavigationView) obj, false);
                ((DrawerLayout) obj2).setScrimColor(-1728053248);
                break;
            case 1:
                ((RevealOverlayHost) obj2).setCircularRevealOverlayDrawable(null);
                break;
            // The finished animator is removed from both the collection and the transition's list,
            // so neither keeps holding it.
            case 2:
                ((AnimatorCollection) obj2).remove(animation);
                ((TransitionState) obj).currentAnimators.remove(animation);
                break;
            default:
                ((AnimationPhaseListener) obj2).onEnd();
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        int i = this.variant;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            // The payload drawable is installed at start and cleared to null in onAnimationEnd, so
            // the overlay is present only for the animation's run.
            case 1:
                ((RevealOverlayHost) obj2).setCircularRevealOverlayDrawable((Drawable) obj);
                break;
            case 2:
                ((TransitionState) obj).currentAnimators.add(animation);
                break;
            case 3:
                ((AnimationPhaseListener) obj2).onStart();
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }
}
