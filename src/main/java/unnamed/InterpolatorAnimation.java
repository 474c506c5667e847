/*
 * Interpolator that drives a motion profile from a start position toward a target. configure sets
 * the profile up with distance, velocity and limits, and value and interpolation queries are
 * forwarded to it.
 */
package unnamed;

public final class InterpolatorAnimation extends BaseInterpolator {
    public final MotionProfile springInterpolator;
    public SpringInterpolator fallbackInterpolator;
    public SpringState currentInterpolator;

    public InterpolatorAnimation() {
        final MotionProfile motionProfile = new MotionProfile();
        motionProfile.backwards = false;
        this.springInterpolator = motionProfile;
        this.currentInterpolator = springInterpolator;
    }

    @Override
    public final float getCurrentValue() {
        return this.currentInterpolator.getCurrentValue();
    }

    public final void configure(final float position, final float target, final float velocity, final float maxTime, final float maxAcceleration, final float maxVelocity) {
        final MotionProfile currentInterpolator = this.springInterpolator;
        this.currentInterpolator = currentInterpolator;
        currentInterpolator.startPosition = position;
        // Direction goes into a flag so setup always gets a non-negative distance: position 10 and
        // target 4 give backwards, velocity negated and distance 6; equal positions count as
        // forward with distance 0.
        currentInterpolator.backwards = position > target;
        if (currentInterpolator.backwards) {
            currentInterpolator.setup(-velocity, position - target, maxAcceleration, maxVelocity, maxTime);
        }
        else {
            currentInterpolator.setup(velocity, target - position, maxAcceleration, maxVelocity, maxTime);
        }
    }

    @Override
    public final float getInterpolation(final float n) {
        return this.currentInterpolator.getInterpolation(n);
    }
}
