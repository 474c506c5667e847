/*
 * CornerSize that adds a fixed offset to another CornerSize's value, clamped at zero, with
 * equality and hashing based on the delegate and the offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

public final class OffsetShape implements CornerSize {
    public final CornerSize delegate;
    public final float offset;

    public OffsetShape(float offset, CornerSize delegate) {
        // Flatten nested offsets into a single wrapper
        while (delegate instanceof OffsetShape) {
            OffsetShape inner = (OffsetShape) delegate;
            delegate = inner.delegate;
            // For example, wrapping OffsetShape(3, base) with offset 2 yields a single wrapper
            // with offset 5 over base, so it equals a direct OffsetShape(5, base).
            offset += inner.offset;
        }
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // The clamp keeps a negative offset from yielding a negative radius: delegate 4 with
        // offset -6 gives max(0, -2) = 0.
        return Math.max(0.0f, this.delegate.getCornerSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetShape)) {
            return false;
        }
        OffsetShape offsetShape = (OffsetShape) obj;
        return this.delegate.equals(offsetShape.delegate) && this.offset == offsetShape.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.delegate, Float.valueOf(this.offset)});
    }
}
