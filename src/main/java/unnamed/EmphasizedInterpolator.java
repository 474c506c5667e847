/*
 * Maps progress linearly from 0.4 to 1.0; only the progress argument affects the result.
 */
package unnamed;

public final class EmphasizedInterpolator extends Analytics {
   @Override
   public final float interpolate(float progress, float ignored) {
      return InterpolationUtils.lerp(0.4F, 1.0F, progress);
   }
}
