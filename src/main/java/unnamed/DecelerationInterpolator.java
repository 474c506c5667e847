/*
 * Time interpolator for motion under constant deceleration from a starting velocity until it
 * stops, writing the current velocity into the MotionLayout's x field.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class DecelerationInterpolator extends BaseInterpolator {
    public final MotionLayout motionLayout;

    public float velocity = 0.0f;
    public float startOffset = 0.0f;
    public float deceleration;

    public DecelerationInterpolator(MotionLayout motionLayout) {
        this.motionLayout = motionLayout;
    }

    @Override
    public float getPosition() {
        return this.motionLayout.x;
    }

    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float input) {
        float fMin;
        float f = this.velocity;
        float f2 = this.deceleration;
        if (f > 0.0f) {
            fMin = f / f2;
            // Stopping time is velocity divided by deceleration; input is clamped to it, so the
            // returned position stays put once motion has stopped.
            if (fMin >= input) {
                fMin = input;
            }
            MotionLayout motionLayout = this.motionLayout;
            float f3 = f2 * fMin;
            motionLayout.x = f - f3;
            // Position is v·t − d·t²/2 + startOffset; with velocity 4, deceleration 2 and input 1
            // this gives 3 plus the offset, and any input past 2 gives 4.
            return (f * fMin) - ((fMin * f3) / 2.0f) + this.startOffset;
        }
        fMin = -f;
        if (fMin / f2 < input) {
            input = fMin / f2;
        }
        MotionLayout motionLayout2 = this.motionLayout;
        float f4 = f2 * input;
        motionLayout2.x = f + f4;
        return (f * input) + ((input * f4) / 2.0f) + this.startOffset;
    }
}
