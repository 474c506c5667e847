/*
 * Animates a Rect by moving each edge linearly from the start value to the end value by the
 * fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
   public final Rect rect;

   public RectEvaluator(Rect rect) {
      this.rect = rect;
   }

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      Rect start = (Rect) startValue;
      Rect end = (Rect) endValue;
      int left = start.left;
      // The cast truncates toward zero; for left going from 0 to 10 at fraction 0.25, 2.5 becomes
      // 2.
      int newLeft = left + (int) ((end.left - left) * fraction);
      int top = start.top;
      int newTop = top + (int) ((end.top - top) * fraction);
      int right = start.right;
      int newRight = right + (int) ((end.right - right) * fraction);
      int bottom = start.bottom;
      int newBottom = bottom + (int) ((end.bottom - bottom) * fraction);
      // The same Rect is filled and returned on every call, so a caller that keeps a frame must
      // copy it.
      Rect result = this.rect;
      result.set(newLeft, newTop, newRight, newBottom);
      return result;
   }
}
