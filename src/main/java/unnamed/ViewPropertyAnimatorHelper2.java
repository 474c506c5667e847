/*
 * Static pass-through to ViewPropertyAnimator.setUpdateListener. It returns the same animator so
 * calls can be chained.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewPropertyAnimator;

/**
 * Helper for ViewPropertyAnimator update listener.
 */
public abstract class ViewPropertyAnimatorHelper2 {
    public static ViewPropertyAnimator setAnimatorUpdateListener(
            ViewPropertyAnimator viewPropertyAnimator,
            ValueAnimator.AnimatorUpdateListener updateListener) {
        return viewPropertyAnimator.setUpdateListener(updateListener);
    }
}
