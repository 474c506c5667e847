/*
 * Holds one ripple's fixed origin, maximum radius and color, plus a progress value that starts at
 * 0 and can change afterwards. Equality, hashing and the text form all include all five fields, so
 * the same ripple compares and hashes differently once its progress moves.
 */
package unnamed;

public final class ActiveRipple {

    // color of the ripple
    public final int color;

    // x,y coordinates of the ripple origin
    public final float cx;
    public final float cy;

    // max radius the ripple is meant to be
    public final float maxRadius;

    // animation progress, starts at 0
    public float progress;

    public ActiveRipple(float cx, float cy, float maxRadius, int color) {
        this.cx = cx;
        this.cy = cy;
        this.maxRadius = maxRadius;
        this.color = color;
        this.progress = 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveRipple)) {
            return false;
        }
        ActiveRipple other = (ActiveRipple) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which ==
        // would not.
        if (Float.compare(this.cx, other.cx) != 0 || Float.compare(this.cy, other.cy) != 0 || Float.compare(this.maxRadius, other.maxRadius) != 0 || this.color != other.color || Float.compare(this.progress, other.progress) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.cx) * 31;
        int hashCode2 = StringFormatter3.mixFloatHash(this.cy, hashCode, 31);
        int hashCode3 = StringFormatter3.mixFloatHash(this.maxRadius, hashCode2, 31);
        // cx, cy, maxRadius and color are folded in that order through helper calls with factor
        // 31; progress is added last rather than mixed.
        return Float.hashCode(this.progress) + FipsMode.mixIntHash(this.color, hashCode3, 31);
    }

    @Override
    public final String toString() {
        float f = this.progress;
        return "ActiveRipple(cx=" + this.cx + ", cy=" + this.cy + ", maxRadius=" + this.maxRadius + ", color=" + this.color + ", progress=" + f + ")";
    }

}
