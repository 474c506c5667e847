/*
 * Filters samples one per call; z1 and z2 carry state between calls, so with zero state and zero
 * coefficients the output is just gain times input.
 */
package unnamed;

/**
 * Second-order IIR filter (biquad).
 */
public final class IirFilter {
    public float b0;
    public float b1;
    public float a1;
    public float a2;
    public float z1;
    public float z2;
    public float gain = 1.0f;

    public float process(float input) {
        float v0 = (input * gain) + z1;
        z1 = b0 * input - a1 * v0 + z2;
        z2 = b1 * input - a2 * v0;
        return v0;
    }
}
