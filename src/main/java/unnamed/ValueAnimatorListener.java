/*
 * Animator update listener that applies each animated frame to a snackbar's view, choosing the
 * property by a mode byte. Mode 0 sets alpha, mode 1 scales X and Y together, and mode 2 or any
 * other value sets vertical translation.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final SnackbarImpl target;

    public ValueAnimatorListener(SnackbarImpl snackbarImpl, byte b) {
        this.mode = b;
        this.target = snackbarImpl;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                // Modes 0 and 1 cast the animated value to Float, so the animator must produce
                // float values.
                this.target.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 1:
                float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.target.view.setScaleX(fFloatValue);
                this.target.view.setScaleY(fFloatValue);
                break;
            case 2:
                // The translation modes expect Integer values, which are widened to float pixels
                // for setTranslationY.
                int iIntValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.target.view.setTranslationY(iIntValue);
                break;
            default:
                int iIntValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.target.view.setTranslationY(iIntValue2);
                break;
        }
    }

    /**
     * The int argument is ignored. This constructor always selects mode 2.
     */
    public ValueAnimatorListener(SnackbarImpl snackbarImpl, int i2) {
        this.mode = (byte) 2;
        this.target = snackbarImpl;
    }
}
