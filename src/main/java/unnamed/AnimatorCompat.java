/*
 * Static helper that sets an ObjectAnimator's auto-cancel flag.
 */
package unnamed;

import android.animation.ObjectAnimator;

public abstract class AnimatorCompat {
    public static void applyAutoCancel(final ObjectAnimator animator, final boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
