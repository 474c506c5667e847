/*
 * Shared interpolator instances, plus small helpers that map a progress value onto a float or int
 * range.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class InterpolationUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final LookupTableInterpolator standardInterpolator = new LookupTableInterpolator();
    public static final LookupTableInterpolator emphasizedInterpolator = new LookupTableInterpolator(LookupTableInterpolator.EMPHASIZED_TABLE);
    public static final LookupTableInterpolator decelerateEmphasized = new LookupTableInterpolator(LookupTableInterpolator.EMPHASIZED_DECELERATE_TABLE);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return StringFormatter3.scaleAndOffset(f2, f, f3, f);
    }

    public static float mapRangeClamped(float f, float f2, float f3, float f4, float f5) {
        // Values at or below f3 give f, and values at or above f4 give f2. lerp therefore runs
        // only when f3 < f5 < f4, so the division never meets zero width. For example, f3=0,
        // f4=200, f5=50 passes a fraction of 0.25.
        if (f5 <= f3) {
            return f;
        }
        return f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpRounded(int i, int i2, float f) {
        // Example: i=10, i2=20, f=0.25 gives round(2.5)=3, so the result is 13.
        return Math.round(f * (i2 - i)) + i;
    }
}
