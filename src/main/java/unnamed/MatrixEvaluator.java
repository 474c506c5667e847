/*
 * Animator type evaluator that interpolates two Matrix values entry by entry and records the
 * current progress on its owner. It reuses one result matrix and two nine-entry buffers. Each
 * returned Matrix is therefore overwritten by the next evaluate call, so one instance cannot serve
 * concurrent animations.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final AnimationOwner owner;
    public final float[] endValues;
    public final float[] startValues;
    public final Matrix result = new Matrix();

    {
        endValues = new float[9];
        startValues = new float[9];
    }

    public MatrixEvaluator(AnimationOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object evaluate(float progress, Object object, Object object2) {
        Matrix matrix = (Matrix) object;
        Matrix matrix2 = (Matrix) object2;
        owner.fraction = progress;
        matrix.getValues(startValues);
        matrix2.getValues(endValues);
        for (int index = 0; index < 9; index++) {
            endValues[index] = AppUtils.lerp(endValues[index], startValues[index], progress, startValues[index]);
        }
        result.setValues(endValues);
        return result;
    }
}
