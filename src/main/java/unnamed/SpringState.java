/*
 * Spring animation state: current value, input interpolation, remaining frames.
 */
package unnamed;

public interface SpringState {
    float getCurrentValue();

    float getInterpolation(float input);

    boolean hasMoreFrames();
}
