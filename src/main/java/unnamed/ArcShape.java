/*
 * Holds an elliptical arc as a bounding box plus start and sweep angles in degrees, and appends
 * that arc to a path drawn under a matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends ShapeBase {
    public static final RectF tmpRect = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public float startAngle;
    public float sweepAngle;
    public final float top;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override // unnamed.ShapeBase
    public final void applyToPath(Matrix matrix, Path path) {
        // Maps the path into local space with the inverted matrix, adds the arc joined by a line
        // from the current point, then maps it forward again.
        matrix.invert(this.transform);
        path.transform(this.transform);
        RectF rectF = tmpRect;
        rectF.set(this.left, this.top, this.right, this.bottom);
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
