/*
 * Holds an immutable left/top/right/bottom set of insets and converts to and from the platform
 * Insets type. of returns the shared EMPTY instance for all-zero values, and otherwise builds a
 * new one. Equality and hashing compare all four sides.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsValues {
    public final int bottom;
    public static final InsetsValues EMPTY = new InsetsValues(0, 0, 0, 0);
    public final int left;
    public final int right;
    public final int top;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsValues of(int left, int top, int right, int bottom) {
        // Every all-zero input maps to the one EMPTY instance, so no extra zero objects are
        // created.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsValues(left, top, right, bottom);
    }

    public static InsetsValues fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatformInsets() {
        return PlatformInsets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The check needs the exact same class, not just a compatible type.
        if (other != null && InsetsValues.class == other.getClass()) {
            InsetsValues insets = (InsetsValues) other;
            return this.bottom == insets.bottom && this.left == insets.left && this.right == insets.right && this.top == insets.top;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in a fixed order with multiplier 31; for example 1,2,3,4 gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
