/*
 * Fades a view's alpha as a float animator runs. Below startFraction the view keeps startAlpha,
 * above endFraction it takes endAlpha, and in between the alpha comes from
 * StringFormatter3.interpolate at the position inside that window.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final float endAlpha;
    public final float endFraction;
    public final float startAlpha;
    public final float startFraction;
    public final View view;

    public AlphaFadeListener(View view, float startAlpha, float endAlpha, float startFraction, float endFraction) {
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float alpha;
        // The animator must produce Float values, or this cast throws.
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        int classInit = AnimationConfig.CLASS_INIT;
        float startFraction = this.startFraction;
        float startAlpha = this.startAlpha;
        if (animatedValue < startFraction) {
            alpha = startAlpha;
        } else {
            float endFraction = this.endFraction;
            float endAlpha = this.endAlpha;
            if (animatedValue > endFraction) {
                alpha = endAlpha;
            } else {
                // Passes the position inside the window. For example, a window of 0.2 to 0.6 at
                // value 0.4 gives (0.4-0.2)/(0.6-0.2) = 0.5.
                alpha = StringFormatter3.interpolate(endAlpha, startAlpha, (animatedValue - startFraction) / (endFraction - startFraction), startAlpha);
            }
        }
        this.view.setAlpha(alpha);
    }
}
