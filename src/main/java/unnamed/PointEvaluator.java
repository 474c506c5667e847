/*
 * Interpolates x, y and z of two FloatTriple values linearly for animators; x going from 0 to 8 at
 * fraction 0.25 gives 2.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class PointEvaluator implements TypeEvaluator {
   public static final PointEvaluator INSTANCE = new PointEvaluator();
   public final FloatTriple scratch = new FloatTriple();

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      FloatTriple start = (FloatTriple) startValue;
      FloatTriple end = (FloatTriple) endValue;
      float startX = start.x;
      float endX = end.x;
      float inverse = 1.0F - fraction;
      float startY = start.y;
      float y = end.y * fraction + startY * inverse;
      float startZ = start.z;
      float z = fraction * end.z + inverse * startZ;
      // The same scratch object is returned on every call and INSTANCE is shared, so a caller that
      // keeps a result must copy it before the next evaluation.
      FloatTriple result = this.scratch;
      result.x = endX * fraction + startX * inverse;
      result.y = y;
      result.z = z;
      return result;
   }
}
