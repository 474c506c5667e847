/*
 * Sets a view property to its target value when an animation ends. Kind picks alpha, translationX
 * or any other kind translationY.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class PropertyAnimatorListener extends AnimatorListenerAdapter
{
    public final byte kind;
    public final View view;
    public final float value;

    public PropertyAnimatorListener(final View view, final float value, final byte b) {
        this.kind = b;
        this.view = view;
        this.value = value;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // On Android, onAnimationEnd also runs after a cancel, so the view still lands on the
        // target value.
        switch (this.kind) {
            case 0: {
                this.view.setAlpha(this.value);
                return;
            }
            case 1: {
                this.view.setTranslationX(this.value);
                return;
            }
            default: {
                this.view.setTranslationY(this.value);
                return;
            }
        }
    }
}
