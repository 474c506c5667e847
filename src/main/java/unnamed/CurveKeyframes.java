/*
 * Collects (time, value) keyframes in two parallel growable arrays, then setup sorts them by time,
 * keeps one entry per distinct time and builds a curve through ImageLoader.get. get evaluates that
 * curve. setup must run after the last setPoint and before get, because curveFit stays null until
 * then. Integer times are scaled by 0.01 before fitting, so 0 to 100 maps to 0 to 1.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class CurveKeyframes {

    public String type;

    /**
     * Parallel with values. Only indices 0 to count - 1 are meaningful.
     */
    public int[] timePoints = new int[10];

    public float[] values = new float[10];

    public int count;

    public ImageLoader curveFit;

    public final float get(float f) {
        return (float) this.curveFit.getPos(f);
    }

    public void setPoint(int i, float f) {
        int[] points = this.timePoints;
        // Both arrays double together when full. For example, the 11th point grows them from 10 to
        // 20 slots.
        if (points.length < this.count + 1) {
            this.timePoints = Arrays.copyOf(points, points.length * 2);
            float[] pointValues = this.values;
            this.values = Arrays.copyOf(pointValues, pointValues.length * 2);
        }
        int[] grownPoints = this.timePoints;
        int position = this.count;
        grownPoints[position] = i;
        this.values[position] = f;
        this.count = position + 1;
    }

    public void setProperty(View view, float f) {
    }

    /**
     * The argument is passed unchanged to ImageLoader.get. With no points the method returns early
     * and curveFit stays unset.
     */
    public void setup(int i) {
        int count = this.count;
        if (count == 0) {
            return;
        }
        int[] points = this.timePoints;
        float[] pointValues = this.values;
        // Iterative quicksort of the points by time, using an explicit stack of (high, low) pairs
        int[] stack = new int[points.length + 10];
        // The first range covers the whole array as a (high, low) pair.
        stack[0] = count - 1;
        stack[1] = 0;
        int top = 2;
        while (top > 0) {
            int lowSlot = top - 1;
            int low = stack[lowSlot];
            int highSlot = top - 2;
            int high = stack[highSlot];
            // Ranges with fewer than two elements are popped without work.
            if (low < high) {
                int pivot = points[high];
                int store = low;
                // Lomuto partition around the last element. Every swap in times is mirrored in
                // values so the pairs stay together.
                for (int j = low; j < high; j++) {
                    int point = points[j];
                    if (point <= pivot) {
                        int swapped = points[store];
                        points[store] = point;
                        points[j] = swapped;
                        float swappedValue = pointValues[store];
                        pointValues[store] = pointValues[j];
                        pointValues[j] = swappedValue;
                        store++;
                    }
                }
                int pivotSwap = points[store];
                points[store] = points[high];
                points[high] = pivotSwap;
                float pivotValue = pointValues[store];
                pointValues[store] = pointValues[high];
                pointValues[high] = pivotValue;
                // The current stack slot is reused for the left part (low to store - 1) and the
                // right part (store + 1 to high) is pushed on top.
                stack[highSlot] = store - 1;
                stack[lowSlot] = low;
                stack[top] = high;
                stack[top + 1] = store + 1;
                top += 2;
                continue;
            }
            top = highSlot;
        }
        int distinct = 1;
        // Sorting makes equal times adjacent, so counting changes finds the distinct times. For
        // example, 0, 50, 50, 100 gives 3.
        for (int k = 1; k < this.count; k++) {
            int[] sorted = this.timePoints;
            if (sorted[k - 1] != sorted[k]) {
                distinct++;
            }
        }
        double[] time = new double[distinct];
        double[][] positions = (double[][]) Array.newInstance(Double.TYPE, distinct, 1);
        int index = 0;
        for (int k = 0; k < this.count; k++) {
            // Only the first entry of each run of equal times is kept. Quicksort is not stable, so
            // which duplicate's value survives does not follow insertion order.
            if (k <= 0 || this.timePoints[k] != this.timePoints[k - 1]) {
                // Time 50 becomes 0.5.
                time[index] = this.timePoints[k] * 0.01d;
                positions[index][0] = this.values[k];
                index++;
            }
        }
        this.curveFit = ImageLoader.get(i, time, positions);
    }

    @Override
    public final String toString() {
        String str = this.type;
        // Values are printed with at most two decimals, for example 3.14159 as 3.14.
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            str = str + "[" + this.timePoints[i] + " , " + decimalFormat.format(this.values[i]) + "] ";
        }
        return str;
    }
}
