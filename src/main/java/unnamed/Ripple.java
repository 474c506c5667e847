/*
 * Value holder: the center, maximum radius and color are fixed at creation. progress is the only
 * mutable field and starts at Java's default of 0.
 */
package unnamed;

/**
 * One expanding ring of a WaterRippleWaveView; progress runs from 0 to 1.
 */
public final class Ripple {
    public final float cx;
    public final float cy;
    public final float maxRadius;
    public final int baseColor;
    public float progress;

    public Ripple(float cx, float cy, float maxRadius, int baseColor) {
        this.cx = cx;
        this.cy = cy;
        this.maxRadius = maxRadius;
        this.baseColor = baseColor;
    }
}
