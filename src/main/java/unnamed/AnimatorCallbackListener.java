/*
 * Forwards Android animator events to the AnimationListener list held by an AnimatedDrawableBase.
 * The mode byte limits each instance to one event: mode 0 reports starts, and mode 1 runs the
 * owner's end handling and then reports ends. Any other pairing of mode and event only reaches the
 * adapter's default method. Listeners are skipped when the owner's list is null or its
 * callbacksMuted flag is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorCallbackListener extends AnimatorListenerAdapter {
    public final AnimatedDrawableBase owner;
    /**
     * Mode 0 acts only in onAnimationStart and mode 1 only in onAnimationEnd; any other value does
     * nothing beyond the superclass calls.
     */
    public final byte mode;

    public AnimatorCallbackListener(AnimatedDrawableBase animatedDrawableBase, byte mode) {
        this.mode = mode;
        this.owner = animatedDrawableBase;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        ArrayList callback;
        AnimatedDrawableBase animatedDrawableBase;
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);
                animatedDrawableBase = this.owner;
                callback = animatedDrawableBase.callbacks;
                if (callback != null && !animatedDrawableBase.callbacksMuted) {
                // The size is read once before the loop, so listeners appended during dispatch are
                // not called in this pass.
                final int size = callback.size();
                for (int i = 0; i < size; i = i + 1) {
                    ((AnimationListener)callback.get(i)).onStart(animatedDrawableBase);
                }
                break;

                }
                break;

            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ArrayList callback;
        AnimatedDrawableBase animatedDrawableBase;
        switch (this.mode) {
            case 1:
                super.onAnimationEnd(animator);
                // The owner's end handling runs before any listener's onEnd, so listeners see the
                // state it leaves behind.
                AnimatedDrawableBase.handleAnimationEnd(this.owner);
                animatedDrawableBase = this.owner;
                callback = animatedDrawableBase.callbacks;
                if (callback != null && !animatedDrawableBase.callbacksMuted) {
                    final int size = callback.size();
                    for (int i = 0; i < size; i = i + 1) {
                        ((AnimationListener)callback.get(i)).onEnd(animatedDrawableBase);
                    }
                    break;
                }
                break;
            default:
                super.onAnimationEnd(animator);
                break;
        }
    }
}
