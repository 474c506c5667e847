/*
 * Evaluates a piecewise-linear curve through knots, where each knot holds a vector of values.
 * interpolate works on the first component only, while interpolateInto and interpolateFloatsInto
 * fill every component into a caller's array. Outside the knot range all three extend the end
 * segment in a straight line, using slopes from slope or computeTangents. knots must be ascending,
 * since every search stops at the first knot at or above x, and tangents is a shared scratch array
 * reused on each extrapolating call.
 */
package unnamed;

public final class MonotoneCurveInterpolator extends ImageLoader {
    public double[] knots;
    public double[][] values;
    public double[] tangents;

    @Override
    public final double interpolate(double x) {
        double[][] fy = this.values;
        double[] x2 = this.knots;
        int lengthX = x2.length;

        double x0 = x2[0];
        // Example with knots 0, 2, 4 and first values 0, 10, 30: x = -1 uses slope(0) = 5 to give
        // -5, x = 5 uses slope(4) = 10 to give 40, and x = 1 gives 5 from the loop.
        if (x <= x0) {
            double y0 = fy[0][0];
            double slope = slope(x0);
            return (x - x0) * slope + y0;
        }

        x0 = x2[lengthX - 1];
        if (x >= x0) {
            double y0 = fy[lengthX - 1][0];
            double slope = slope(x0);
            return (x - x0) * slope + y0;
        }

        for (int i = 0; i < lengthX - 1; i++) {
            x0 = x2[i];
            if (x == x0) return fy[i][0];
            double x1 = x2[i + 1];
            if (x < x1) {
                double s = (x - x0) / (x1 - x0);
                double y0 = fy[i][0];
                double y1 = fy[i + 1][0];
                return y0 * (1.0 - s) + y1 * s;
            }
        }
        // Reached when no comparison holds, as with a NaN x.
        return 0.0;
    }

    @Override
    public final void interpolateInto(double x, double[] result) {
        double[] tmp = this.tangents;
        double[] x2 = this.knots;
        int note = x2.length;
        double[][] fy = this.values;
        // Every row of values is taken to have the length of row 0, and both result and tangents
        // need at least that many slots.
        int vectorLength = fy[0].length;

        double x0 = x2[0];
        if (x <= x0) {
            computeTangents(x0, tmp);
            for (int j = 0; j < vectorLength; j++) {
                double y0 = fy[0][j];
                double slope = tmp[j];
                double x1 = x0;
                result[j] = y0 + (x - x1) * slope;
            }
            return;
        }

        x0 = x2[note - 1];
        if (x >= x0) {
            computeTangents(x0, tmp);
            for (int j = 0; j < vectorLength; j++) {
                double y0 = fy[note - 1][j];
                double slope = tmp[j];
                double x1 = x0;
                result[j] = y0 + (x - x1) * slope;
            }
            return;
        }

        for (int i = 0; i < note - 1; i++) {
            x0 = x2[i];
            double x1;
            if (x == x0) {
                for (int j = 0; j < vectorLength; j++) {
                    result[j] = fy[i][j];
                }
            }
            x1 = x2[i + 1];
            if (x < x1) {
                // s is the fraction of the way from x0 to x1, from 0 up to but not including 1, so
                // each component blends its two knot values linearly.
                double s = (x - x0) / (x1 - x0);
                for (int j = 0; j < vectorLength; j++) {
                    double y0 = fy[i][j];
                    double y1 = fy[i + 1][j];
                    result[j] = y0 * (1.0 - s) + y1 * s;
                }
                return;
            }
        }
    }

    @Override
    public final void interpolateFloatsInto(double x, float[] result) {
        double[] tmp = this.tangents;
        double[] x2 = this.knots;
        int note = x2.length;
        double[][] fy = this.values;
        int vectorLength = fy[0].length;

        double x0 = x2[0];
        if (x <= x0) {
            computeTangents(x0, tmp);
            for (int j = 0; j < vectorLength; j++) {
                double y0 = fy[0][j];
                double slope = tmp[j];
                double x1 = x0;
                // Same computation as interpolateInto, narrowed to float only after the double
                // arithmetic.
                result[j] = (float) (y0 + (x - x1) * slope);
            }
            return;
        }

        x0 = x2[note - 1];
        if (x >= x0) {
            computeTangents(x0, tmp);
            for (int j = 0; j < vectorLength; j++) {
                double y0 = fy[note - 1][j];
                double slope = tmp[j];
                double x1 = x0;
                result[j] = (float) (y0 + (x - x1) * slope);
            }
            return;
        }

        for (int i = 0; i < note - 1; i++) {
            x0 = x2[i];
            double x1;
            if (x == x0) {
                for (int j = 0; j < vectorLength; j++) {
                    result[j] = (float) fy[i][j];
                }
            }
            x1 = x2[i + 1];
            if (x < x1) {
                double s = (x - x0) / (x1 - x0);
                for (int j = 0; j < vectorLength; j++) {
                    double y0 = fy[i][j];
                    double y1 = fy[i + 1][j];
                    result[j] = (float) (y0 * (1.0 - s) + y1 * s);
                }
                return;
            }
        }
    }

    @Override
    public final double slope(double x) {
        double[] x2 = this.knots;
        double[][] fy = this.values;
        int size = x2.length;

        // x is clamped into the knot range, so any point outside it uses the end segment's slope.
        double x0 = x2[0];
        if (x < x0) {
            x = x0;
        } else {
            x0 = x2[size - 1];
            if (x >= x0) x = x0;
        }

        for (int i = 0; i < size - 1; i++) {
            double x1 = x2[i + 1];
            // Because the test is <=, an interior knot takes the slope of the segment to its left.
            // With a single knot the loop never runs and 0 is returned.
            if (x <= x1) {
                double delta = x1 - x2[i];
                double y1 = fy[i + 1][0];
                double y0 = fy[i][0];
                return (y1 - y0) / delta;
            }
        }
        return 0.0;
    }

    @Override
    public final void computeTangents(double x, double[] result) {
        double[] x2 = this.knots;
        int note = x2.length;
        double[][] fy = this.values;
        int vectorLength = fy[0].length;

        double x0 = x2[0];
        if (x <= x0) {
            x = x0;
        } else {
            x0 = x2[note - 1];
            if (x >= x0) x = x0;
        }

        for (int i = 0; i < note - 1; i++) {
            double x1 = x2[i + 1];
            if (x <= x1) {
                // Gives each component the slope of the selected segment, chosen exactly as in
                // slope.
                double delta = x1 - x2[i];
                for (int j = 0; j < vectorLength; j++) {
                    double y0 = fy[i][j];
                    double y1 = fy[i + 1][j];
                    result[j] = (y1 - y0) / delta;
                }
                return;
            }
        }
    }

    @Override
    public final double[] getKnots() {
        // Returns the stored array itself, so changes made through it alter this curve.
        return this.knots;
    }
}
