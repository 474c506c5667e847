/*
 * Wraps an Android DisplayCutout so it can be compared, hashed and printed as a value. Two
 * wrappers are equal only when both are exactly this class and their cutouts compare equal through
 * EqualityUtils.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
	public final DisplayCutout cutout;

	public DisplayCutoutCompat(DisplayCutout cutout) {
		this.cutout = cutout;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other != null) {
			Class otherClass = other.getClass();
			if (DisplayCutoutCompat.class == otherClass) {
				DisplayCutoutCompat compat = (DisplayCutoutCompat) other;
				return EqualityUtils.equal(cutout, compat.cutout);
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// A wrapper holding a null cutout throws NullPointerException here.
		return cutout.hashCode();
	}

	@Override
	public final String toString() {
		return "DisplayCutoutCompat{" + cutout + "}";
	}
}
