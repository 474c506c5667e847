/*
 * Passes each frame of a ValueAnimator to a navigation bar item, together with a fixed target
 * scale captured when the listener is built.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavItemScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final NavigationBarItemView item;

    public final float targetScale;

    public NavItemScaleUpdateListener(NavigationBarItemView navigationBarItemView, float f) {
        this.item = navigationBarItemView;
        this.targetScale = f;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws on the first frame.
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        int[] iArr = NavigationBarItemView.I;
        this.item.e(floatValue, this.targetScale);
    }
}
