/*
 * Produces an oscillating value for one animated attribute. A curve gives the amplitude
 * (values[0]), the cycle rate (values[1]) and the offset (values[2]) at each progress. A phase
 * advanced by elapsed time feeds a sine wave. The current phase is also written to the
 * TypefaceHolder's shared cache, keyed by view and then attribute.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class KeyCycle {
    public final float[] values = new float[3];
    public String attribute; // animierte Eigenschaft
    public ImageLoader curve; // Interpol. zwischen den animierten Schlüsselbildern
    public long lastTime;
    public float phase = Float.NaN; // Speichert die Animationsphase über Zeit
    public boolean valid = false;

    public KeyCycle() {
        float[][] table = new float[10][3];
    }

    public void reportNoPoints(int line) {
        System.err.println("Error no points added to " + attribute);
    }

    public boolean isInterpolating(float progress, long time, TypefaceHolder wc, View view) {
        return valid;
    }

    public final float computeValue(float progress, long time, TypefaceHolder wc, View view) {
        curve.sample(progress, values);

        float period = values[1];

        // A zero rate means no oscillation: the offset is returned as is, and the phase, the cache
        // and lastTime stay untouched.
        if (period == 0f) {
            valid = false;
            return values[2];
        }

        // On first use the phase starts from the view's current base value for the attribute, or
        // from 0 when that is also NaN.
        if (Float.isNaN(phase)) {
            phase = wc.getBaseValue(view, attribute);
            if (Float.isNaN(phase)) {
                phase = 0;
            }
        }
        double dt = (time - lastTime) * 1E-9;

        // Time is in nanoseconds. With phase 0.9, 0.05 s elapsed and a rate of 4, the phase
        // becomes (0.9 + 0.2) % 1 = 0.1. A negative rate can leave it negative, which sin accepts.
        phase = (float) ((phase + dt * values[1]) % 1.0);

        String array = attribute;
        HashMap<View, HashMap<String, float[]>> viewCache = (HashMap<View, HashMap<String, float[]>>) wc.valueCache;
        float[] data;

        if (!viewCache.containsKey(view)) {
            HashMap<String, float[]> map = new HashMap<>();
            data = new float[]{phase};
            map.put(array, data);
            viewCache.put(view, map);
        } else {
            HashMap<String, float[]> map = viewCache.get(view);

            if (map == null) {
                map = new HashMap<>();
            }
            if (!map.containsKey(array)) {
                data = new float[]{phase};
                map.put(array, data);
                viewCache.put(view, map);
            } else {
                data = map.get(array);
                if (data == null) {
                    data = new float[0];
                }
                if (data.length <= 0) {
                    data = Arrays.copyOf(data, 1);
                }
                data[0] = phase;
                map.put(array, data);
            }
        }

        lastTime = time;
        // 6.2831855 is 2π as a float, so one phase unit is one full sine period; for example,
        // phase 0.25 yields amplitude + offset.
        float cycleWave = (float) Math.sin(phase * 6.2831855F);
        float ret = cycleWave * values[0] + values[2];
        valid = !((values[0] == 0f) && (period == 0f));
        return ret;
    }

    @Override
    public final String toString() {
        String str = attribute;
        new DecimalFormat("##.##");
        return str;
    }
}
