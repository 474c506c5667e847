/*
 * Damped spring simulation whose position moves toward anchor over time, with optional bounces at
 * 0 and 1. getInterpolation advances position and velocity from the stored time to the requested
 * time and stores that time. hasMoreFrames reports whether the spring is still moving, judged from
 * the current position, velocity and threshold.
 */
package unnamed;

public final class SpringInterpolator implements SpringState {
    public double anchor;
    public double damping;
    public int flags;
    public double mass;
    public float position;
    public float stiffness;
    public float time;
    public float velocity;
    public float threshold;

    @Override // unnamed.SpringState
    public final boolean hasMoreFrames() {
        // The settle test uses an energy-like value, the square root of (mass*d² +
        // velocity²*stiffness)/mass; frames remain while it is above the threshold.
        double d = this.position - this.anchor;
        double d2 = this.mass;
        double d3 = this.velocity;
        return Math.sqrt((((d2 * d) * d) + ((d3 * d3) * this.stiffness)) / d2) > this.threshold;
    }

    @Override // unnamed.SpringState
    public final float getCurrentValue() {
        return 0.0f;
    }

    @Override // unnamed.SpringState
    public final float getInterpolation(float f) {
        // The step is measured from the last time asked for, so calls are expected in increasing
        // time order; the same time twice returns the position unchanged.
        double d = f - this.time;
        if (d == 0.0d) {
            return this.position;
        }
        double d2 = this.mass;
        double d3 = this.damping;
        // Integrate the spring over the elapsed time in equal sub-steps.
        int i = (int) ((9.0d / ((Math.sqrt(d2 / this.stiffness) * d) * 4.0d)) + 1.0d);
        double d4 = d / i;
        for (int i2 = 0; i2 < i; i2++) {
            double d5 = this.position;
            double d6 = this.anchor;
            double d7 = this.velocity;
            double d8 = this.stiffness;
            // The force is -mass times the offset minus damping times velocity, divided by
            // stiffness; it is evaluated again at the half-step before position and velocity are
            // updated.
            double d9 = (((((-d2) * (d5 - d6)) - (d3 * d7)) / d8) * d4) / 2.0d + d7;
            double d10 = (((-(((d4 * d9) / 2.0d) + d5 - d6)) * d2) - (d9 * d3)) / d8 * d4;
            float f2 = (float) (d7 + d10);
            this.velocity = f2;
            float f3 = (float) ((((d10 / 2.0d) + d7) * d4) + d5);
            this.position = f3;
            int i3 = this.flags;
            // Flag bit 1 mirrors a position below 0 back above it, and bit 2 mirrors a position
            // above 1 (1.2 becomes 0.8); each bounce reverses the velocity.
            if (i3 > 0) {
                if (f3 < 0.0f && (i3 & 1) == 1) {
                    f3 = -f3;
                    this.position = f3;
                    f2 = -f2;
                    this.velocity = f2;
                }
                if (f3 > 1.0f && (i3 & 2) == 2) {
                    this.position = 2.0f - f3;
                    this.velocity = -f2;
                }
            }
        }
        this.time = f;
        return this.position;
    }
}
