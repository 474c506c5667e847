/*
 * Interpolates one or more y-series over increasing x knots with piecewise cubic Hermite segments,
 * whose tangents are limited so each segment follows the direction of its data. The constructor
 * derives tangents from secant slopes and then limits them. valueAt and valuesAt evaluate inside
 * the knots and extrapolate linearly outside with the end derivative, while derivativeAt and
 * derivativesAt clamp x to the knot range first. valueAt and derivativeAt read only series 0; the
 * array variants fill every series into a caller-supplied array.
 */
package unnamed;

public final class MonotoneCubicSpline extends ImageLoader
{
    /**
     * Knot positions, which must be strictly increasing for the segment scan and the width
     * divisions.
     */
    public final double[] xs;
    /**
     * ys[m][j] is series j at knot m; every row needs ys[0].length entries.
     */
    public final double[][] ys;

    /**
     * Slope per unit x for each knot and series, after monotone limiting.
     */
    public final double[][] tangents;
    /**
     * Scratch buffer for the end derivatives in valuesAt, reused by every extrapolating call on
     * this instance.
     */
    public final double[] endSlopes;

    // derivative of the cubic Hermite segment at t, multiplied by the segment width
    public static double hermiteValue(final double width, final double t, final double y0, final double y1, final double tangent0, final double tangent1)
    {
        final double tSq = t * t;
        final double sixT = t * 6.0;
        final double threeWidth = 3.0 * width;
        return width * tangent0 + (threeWidth * tangent0 * tSq + (threeWidth * tangent1 * tSq + (6.0 * tSq * y0 + (sixT * y1 + -6.0 * tSq * y1) - sixT * y0)) - 2.0 * width * tangent1 * t - 4.0 * width * tangent0 * t);
    }

    // value of the cubic Hermite segment at t
    public static double hermiteDerivative(final double width, final double t, final double y0, final double y1, final double tangent0, final double tangent1)
    {
        final double tSq = t * t, tCu = tSq * t;
        final double threeTSq = 3.0 * tSq;
        final double widthTangent1 = width * tangent1;
        final double widthTangent0 = width * tangent0;
        return widthTangent0 * t + (tCu * widthTangent0 + (widthTangent1 * tCu + (tCu * 2.0 * y0 + (threeTSq * y1 + -2.0 * tCu * y1) - threeTSq * y0 + y0)) - widthTangent1 * tSq - width * 2.0 * tangent0 * tSq);
    }

    /**
     * Keeps xs and ys as passed; the tangents are computed once here, so later edits to those
     * arrays are not reflected in them.
     */
    public MonotoneCubicSpline(final double[] xs, final double[][] ys)
    {
        final int n = xs.length, dim = ys[0].length;
        endSlopes = new double[dim];

        // h holds secant slopes, not widths: h[m][j] is the slope of series j between knots m and
        // m+1.
        final double[][] h = new double[n - 1][dim];
        final double[][] tangents = new double[n][dim];

        // secant slopes, with tangents averaged from the neighbouring secants
        for(int j = 0, k, m; j < dim; j++)
        {
            for(m = 0; m < n - 1; m++)
            {
                k = m + 1;
                final double width = xs[k] - xs[m];
                h[m][j] = (ys[k][j] - ys[m][j]) / width;

                if(m == 0)
                    tangents[m][j] = h[m][j];
                else
                    tangents[m][j] = (h[m][j] + h[m - 1][j]) * 0.5;
            }
            // The last knot takes the final secant, which needs at least two knots.
            tangents[n - 1][j] = h[n - 2][j];
        }

        // flatten or rescale tangents so each segment stays monotone
        for(int j = 0, k; j < dim; j++)
        {
            for(int m = 0; m < n - 1; m++)
            {
                // A flat secant forces both end tangents to zero so the segment cannot overshoot,
                // overriding any earlier rescale at the shared knot. For xs 0,1,3 and ys 0,2,2,
                // the secants are 2 and 0 and the averaged tangents 2,1,0. Segment 0 keeps them
                // (length about 1.12), then segment 1 zeroes knot 1, leaving 2,0,0.
                if(h[m][j] == 0.0)
                    tangents[m][j] = tangents[m + 1][j] = 0.0;
                else
                {
                    k = m + 1;

                    final double alpha = tangents[m][j] / h[m][j], beta = tangents[k][j] / h[m][j];
                    final double distance = Math.hypot(alpha, beta);

                    // (alpha, beta) is scaled to length 3 only when its length exceeds 3. With
                    // alpha 12 and beta 0, tau is 0.25 and the tangent becomes 3 times the secant.
                    if(distance > 3.0)
                    {
                        final double tau = 3.0 / distance;
                        tangents[m][j] = tau * alpha * h[m][j];
                        tangents[k][j] = tau * beta * h[m][j];
                    }
                }
            }
        }

        this.xs = xs;
        this.ys = ys;
        this.tangents = tangents;
    }

    @Override
    public final double valueAt(final double x)
    {
        final double[] xs = this.xs;
        final int n = xs.length;

        // Left of the first knot the curve is a line with the end derivative: with y 0 and slope 2
        // at x 0, valueAt(-1) gives -2.
        if(x <= xs[0])
            return ys[0][0] + derivativeAt(xs[0]) * (x - xs[0]);

        if(x >= xs[n - 1])
            return ys[n - 1][0] + derivativeAt(xs[n - 1]) * (x - xs[n - 1]);

        // Linear scan for the segment holding x; an exact knot returns its stored value directly.
        for(int m = 0; m < n - 1; m++)
        {
            if(x == xs[m]) return ys[m][0];

            // t runs from 0 at knot m to 1 at knot m+1.
            if(x < xs[m + 1])
                return hermiteDerivative(xs[m + 1] - xs[m], (x - xs[m]) / (xs[m + 1] - xs[m]), ys[m][0], ys[m + 1][0], tangents[m][0], tangents[m + 1][0]);
        }
        // Reached when x is NaN, as every comparison with it is false.
        return 0.0;
    }

    @Override
    public final double[] getXs()
    {
        return xs;
    }

    @Override
    public final void valuesAt(final double x, final double[] values)
    {
        final double[] endSlopes = this.endSlopes;
        final double[] xs = this.xs;
        final double[][] ys = this.ys;
        final int n = xs.length, dim = ys[0].length;

        if(x <= xs[0])
        {
            // End derivatives of all series go into endSlopes before every series is extrapolated.
            derivativesAt(xs[0], endSlopes);
            for(int j = 0; j < dim; j++)
                values[j] = ys[0][j] + endSlopes[j] * (x - xs[0]);
            return;
        }

        if(x >= xs[n - 1])
        {
            derivativesAt(xs[n - 1], endSlopes);
            for(int j = 0; j < dim; j++)
                values[j] = ys[n - 1][j] + endSlopes[j] * (x - xs[n - 1]);
            return;
        }

        for(int m = 0; m < n - 1; m++)
        {
            // Values written at a knot are overwritten by the segment branch below, which gives
            // the same y0 at t = 0.
            if(x == xs[m])
                for(int j = 0; j < dim; j++)
                    values[j] = ys[m][j];

            if(x < xs[m + 1])
            {
                final double width = xs[m + 1] - xs[m], t = (x - xs[m]) / (xs[m + 1] - xs[m]);

                for(int j = 0; j < dim; j++)
                {
                    final double y0 = ys[m][j], y1 = ys[m + 1][j];
                    final double tangent0 = tangents[m][j], tangent1 = tangents[m + 1][j];

                    values[j] = hermiteDerivative(width, t, y0, y1, tangent0, tangent1);
                }
                return;
            }
        }
    }

    /**
     * Same steps as the double variant, with each result narrowed to float.
     */
    @Override
    public final void valuesAt(final double x, final float[] values)
    {
        final double[] endSlopes = this.endSlopes;
        final double[] xs = this.xs;
        final double[][] ys = this.ys;
        final int n = xs.length, dim = ys[0].length;

        if(x <= xs[0])
        {
            derivativesAt(xs[0], endSlopes);
            for(int j = 0; j < dim; j++)
                values[j] = (float) (ys[0][j] + endSlopes[j] * (x - xs[0]));
            return;
        }

        if(x >= xs[n - 1])
        {
            derivativesAt(xs[n - 1], endSlopes);
            for(int j = 0; j < dim; j++)
                values[j] = (float) (ys[n - 1][j] + endSlopes[j] * (x - xs[n - 1]));
            return;
        }

        for(int m = 0; m < n - 1; m++)
        {
            if(x == xs[m])
                for(int j = 0; j < dim; j++)
                    values[j] = (float) ys[m][j];

            if(x < xs[m + 1])
            {
                final double width = xs[m + 1] - xs[m], t = (x - xs[m]) / (xs[m + 1] - xs[m]);

                for(int j = 0; j < dim; j++)
                {
                    final double y0 = ys[m][j], y1 = ys[m + 1][j];
                    final double tangent0 = tangents[m][j], tangent1 = tangents[m + 1][j];

                    values[j] = (float) hermiteDerivative(width, t, y0, y1, tangent0, tangent1);
                }
                return;
            }
        }
    }

    @Override
    public final double derivativeAt(double x)
    {
        final double[] xs = this.xs;
        final int n = xs.length;

        // Clamping keeps the derivative at its end value outside the knots, matching the linear
        // extrapolation in valueAt.
        x = x < xs[0] ? xs[0] : x >= xs[n - 1] ? xs[n - 1] : x;

        for(int m = 0; m < n - 1; m++)
        {
            if(x <= xs[m + 1])
            {
                final double width = xs[m + 1] - xs[m];
                // Dividing by the width turns the per-t rate into slope per unit x; at t = 0 this
                // returns tangents[m][0].
                return hermiteValue(width, (x - xs[m]) / (xs[m + 1] - xs[m]), ys[m][0], ys[m + 1][0], tangents[m][0], tangents[m + 1][0]) / width;
            }
        }
        return 0.0;
    }

    @Override
    public final void derivativesAt(double x, final double[] derivatives)
    {
        final double[] xs = this.xs;
        final int n = xs.length, dim = ys[0].length;

        x = x <= xs[0] ? xs[0] : x >= xs[n - 1] ? xs[n - 1] : x;

        for(int m = 0; m < n - 1; m++)
        {
            if(x <= xs[m + 1])
            {
                final double width = xs[m + 1] - xs[m], t = (x - xs[m]) / (xs[m + 1] - xs[m]);

                for(int j = 0; j < dim; j++)
                {
                    final double y0 = ys[m][j], y1 = ys[m + 1][j];
                    final double tangent0 = tangents[m][j], tangent1 = tangents[m + 1][j];

                    derivatives[j] = hermiteValue(width, t, y0, y1, tangent0, tangent1) / width;
                }
                return;
            }
        }
    }
}
