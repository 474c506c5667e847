/*
 * Maps a descendant view's bounds into the coordinates of a CoordinatorLayout ancestor.
 * getDescendantRect starts from the view's own width and height and gets a transform from
 * getDescendantMatrix, which walks up the parent chain. It then maps the float rectangle through
 * that transform and rounds it back to ints. One Matrix and one RectF are kept per thread in
 * ThreadLocals and reused on every later call from that thread.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DescendantRectHelper {
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectCache = new ThreadLocal();

    public static void getDescendantRect(CoordinatorLayout coordinatorLayout, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        ThreadLocal matrixThreadLocal = matrixCache;
        Matrix matrix = (Matrix) matrixThreadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixThreadLocal.set(matrix);
        } else {
            // A reused matrix must be reset, because getDescendantMatrix only pre-concatenates
            // onto whatever the matrix already holds.
            matrix.reset();
        }
        getDescendantMatrix(coordinatorLayout, descendant, matrix);
        ThreadLocal rectFThreadLocal = rectCache;
        RectF rectF = (RectF) rectFThreadLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFThreadLocal.set(rectF);
        }
        rectF.set(out);
        matrix.mapRect(rectF);
        // Adding 0.5 before the cast rounds non-negative edges: 10.4 gives 10 and 10.5 gives 11.
        // Negative edges truncate toward zero, so -1.4 becomes -0.9 and then 0.
        out.set((int) ((rectF.left + 0.5f) + 0), (int) ((rectF.top + 0.5f) + 0), (int) ((rectF.right + 0.5f) + 0), (int) ((0.5f + rectF.bottom) + 0));
    }

    public static void getDescendantMatrix(CoordinatorLayout coordinatorLayout, View descendant, Matrix out) {
        ViewParent parent = descendant.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            // Recursion stops at the coordinator or at a parent that is not a View, so the
            // coordinator's own scroll is never subtracted.
            if (parent != coordinatorLayout) {
                getDescendantMatrix(coordinatorLayout, vp, out);
                // The ancestor part is built first, then each step pre-applies the parent's
                // negative scroll and then the child's offset and matrix. When mapping, the
                // child's transform therefore applies first.
                out.preTranslate((float) (-vp.getScrollX()), (float) (-vp.getScrollY()));
            }
        }
        out.preTranslate((float) descendant.getLeft(), (float) descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            out.preConcat(descendant.getMatrix());
        }
    }
}
