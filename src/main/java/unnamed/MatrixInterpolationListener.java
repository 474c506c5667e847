/*
 * Each frame writes start[i] + (target[i] − start[i]) × fraction for all nine matrix values into
 * one reused array, then applies them to the view's currentMatrix.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.melroza.gc365.ui.views.TransientZoomImageView;

/**
 * Moves a zoom view's matrix from the captured start values to the target values as the animator
 * runs.
 */
public final class MatrixInterpolationListener implements ValueAnimator.AnimatorUpdateListener {
    public final float[] start;
    public final float[] target;
    public final TransientZoomImageView view;
    public final float[] values = new float[9];

    public MatrixInterpolationListener(float[] start, float[] target, TransientZoomImageView view) {
        this.start = start;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values. With scale 1 at start, 3 at target and fraction
        // 0.5, the scale entry becomes 2.
        float fraction = (Float) animator.getAnimatedValue();
        for (int i = 0; i < 9; i++) {
            values[i] = start[i] + (target[i] - start[i]) * fraction;
        }
        Matrix matrix = view.currentMatrix;
        matrix.setValues(values);
        view.setImageMatrix(matrix);
    }
}
