/*
 * Static pass-throughs to android.view.Gravity that place a rectangle of a given size inside a
 * container, or fit a rectangle to the display, honoring layout direction.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

abstract class GravityHelper {
    public static void applyDisplayGravity(int gravity, Rect rect, Rect outRect, int layoutDirection) {
        Gravity.applyDisplay(gravity, rect, outRect, layoutDirection);
    }

    public static void applyGravityInRect(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
    }

    /**
     * xAdjust and yAdjust go to Gravity.apply as extra offsets of the placed rectangle within its
     * container.
     */
    public static void applyGravityWithMargins(int gravity, int width, int height, Rect container, int xAdjust, int yAdjust, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, width, height, container, xAdjust, yAdjust, outRect, layoutDirection);
    }
}
