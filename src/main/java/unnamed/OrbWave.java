/*
 * Immutable value holder for one wave's radius, speed, phase and spread; all four fields are final
 * and set only by the constructor.
 */
package unnamed;

/**
 * One orbiting wave of the thinking orb's wave layer.
 */
public final class OrbWave {
    public final float radius;
    public final float speed;
    public final float phase;
    public final float spread;

    public OrbWave(float radius, float speed, float phase, float spread) {
        this.radius = radius;
        this.speed = speed;
        this.phase = phase;
        this.spread = spread;
    }
}
