/*
 * Animator listener with two modes, chosen by which constructor is used. Mode 0 swaps two views.
 * When showing, it makes the first view visible at start and hides the second at zero alpha. When
 * hiding, at the end it makes the first view invisible and brings the second back visible at full
 * alpha. Mode 1 keeps an AnimationController in step: start applies visibility and records the
 * running animator with state 2, and end resets the state to 0, drops the animator and notifies
 * the ActivityRef's listener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    /**
     * A View in mode 0; in mode 1 an ActivityRef, which may be null.
     */
    public final Object viewOrCallback;
    public final boolean show;

    public final byte mode;

    /**
     * A View in mode 0 and an AnimationController in mode 1. The casts in both callbacks rely on
     * the mode matching the constructor that set these fields.
     */
    public final Object viewOrController;

    public VisibilityAnimatorListener(boolean z, View view, View view2) {
        this.mode = 0;
        this.show = z;
        this.viewOrCallback = view;
        this.viewOrController = view2;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        byte b = this.mode;
        boolean z = this.show;
        Object obj = this.viewOrCallback;
        switch (b) {
            case 0:
                if (!z) {
                    ((View) obj).setVisibility(4);
                    View view = (View) this.viewOrController;
                    view.setAlpha(1.0f);
                    view.setVisibility(0);
                    break;
                }
                break;
            default:
                AnimationController animationController = (AnimationController) this.viewOrController;
                animationController.animState = 0;
                animationController.currentAnimator = null;
                ActivityRef activityRef = (ActivityRef) obj;
                if (activityRef != null) {
                    ((ShownListener) activityRef.listener).onShown();
                    break;
                }
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        byte b = this.mode;
        boolean z = this.show;
        Object obj = this.viewOrController;
        switch (b) {
            case 0:
                if (z) {
                    ((View) this.viewOrCallback).setVisibility(0);
                    View view = (View) obj;
                    view.setAlpha(0.0f);
                    view.setVisibility(4);
                    break;
                }
                break;
            default:
                AnimationController animationController = (AnimationController) obj;
                animationController.visibilityHost.applyVisibility(0, z);
                // State 2 stands until onAnimationEnd sets it back to 0 and clears
                // currentAnimator.
                animationController.animState = 2;
                animationController.currentAnimator = animator;
                break;
        }
    }

    public VisibilityAnimatorListener(AnimationController animationController, boolean z, ActivityRef activityRef) {
        this.mode = 1;
        this.viewOrController = animationController;
        this.show = z;
        this.viewOrCallback = activityRef;
    }
}
