/*
 * Corner size fixed in pixels but capped per rectangle, so a corner never exceeds half the
 * rectangle's shorter side; equality and hashing use only the stored pixel value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@link CornerSize} with a pixel size. */
public final class AbsoluteCornerSize implements CornerSize {

    public final float size;

    public AbsoluteCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float getCornerSize(RectF rect) {
        // Example: a 100×40 rect with size 30 gives min(30, min(50, 20)) = 20.
        float fMin = Math.min(rect.width() / 2.0f, rect.height() / 2.0f);
        float f = this.size;
        return Math.min(f, fMin);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        return this.size == ((AbsoluteCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
