/*
 * Routes each ValueAnimator frame to one of two targets, chosen by kind: a
 * CircularProgressDrawable with its IndicatorState (kind 0), or an array of views (kind 1). For
 * views, the animated Float is written to translation, scale or alpha. Which of these it sets
 * depends on the kind held by the BindingErrorReporter stored in state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The constructor used fixes this: 0 for the drawable form, 1 for the views form.
     * onAnimationUpdate sends anything other than 0 down the views path.
     */
    public final byte kind;

    public final Object state;
    public final Object target;

    public AnimatorUpdater(BindingErrorReporter state, View[] target) {
        this.kind = 1;
        this.state = state;
        this.target = target;
    }

    /**
     * Passes (byte) 2 to a new BindingErrorReporter; that reporter's kind field is what the
     * per-view switch reads on every frame.
     */
    public static AnimatorUpdater ofViews(View... viewsToAnimate) {
        BindingErrorReporter properties = new BindingErrorReporter((byte) 2);
        return new AnimatorUpdater(properties, viewsToAnimate);
    }


    public AnimatorUpdater(CircularProgressDrawable target, IndicatorState state) {
        this.kind = 0;
        this.target = target;
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        byte kind = this.kind;
        int i = 0;
        Object state = this.state;

        Object target = this.target;
        switch(kind){
            case 0:
                float animatedValue = (Float) animator.getAnimatedValue();
                CircularProgressDrawable drawable = (CircularProgressDrawable) target;
                IndicatorState indicatorState = (IndicatorState) state;
                // The static helper gets the value and state before applyTransformation does, and
                // invalidateSelf then requests a redraw with the new values.
                CircularProgressDrawable.d(animatedValue, indicatorState);
                drawable.applyTransformation(animatedValue, indicatorState, false);
                drawable.invalidateSelf();
                return;

            default:
                View[] viewArray = (View[])target;
                int intFraction2 = viewArray.length;
                while (i < intFraction2) {
                    View element = viewArray[i];

                    switch (((BindingErrorReporter) state).kind) {
                        case 1:
                            element.setTranslationX(((Float) animator.getAnimatedValue()).floatValue());
                            break;
                        case 2:
                            element.setTranslationY(((Float) animator.getAnimatedValue()).floatValue());
                            break;
                        // Kind 3 writes the same value to both axes, so scaling stays uniform;
                        // reporter kinds other than 1, 2 and 3 fall through to alpha.
                        case 3:
                            float fraction = ((Float) animator.getAnimatedValue()).floatValue();
                            element.setScaleX(Float.valueOf(fraction));
                            element.setScaleY(Float.valueOf(fraction));
                            break;
                        default:
                            element.setAlpha(((Float) animator.getAnimatedValue()).floatValue());
                            break;
                    }
                    ++i;
                }
                return;
        }
    }
}
