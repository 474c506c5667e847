/*
 * Easing curve shaped as a cubic Bézier from (0,0) to (1,1), with its two control points parsed
 * from text. interpolate and slope both binary-search the curve parameter t whose bezierX matches
 * the input, then read bezierY around that t.
 */
package unnamed;

public final class CubicBezierEasing extends WebSocketListenerAdapter {
    public final double x1;
    public final double y1;
    public final double x2;
    public final double y2;

    /**
     * Codes 40, 44 and 41 are '(', ',' and ')', so "(0.25, 0.1, 0.25, 1)" gives x1 0.25, y1 0.1,
     * x2 0.25, y2 1; a missing comma or closing parenthesis makes indexOf return -1 and substring
     * throws.
     */
    public CubicBezierEasing(String str) {
        this.source = str;
        int iIndexOf = str.indexOf(40);
        int iIndexOf2 = str.indexOf(44, iIndexOf);
        this.x1 = Double.parseDouble(str.substring(iIndexOf + 1, iIndexOf2).trim());
        int i = iIndexOf2 + 1;
        int iIndexOf3 = str.indexOf(44, i);
        this.y1 = Double.parseDouble(str.substring(i, iIndexOf3).trim());
        int i2 = iIndexOf3 + 1;
        int iIndexOf4 = str.indexOf(44, i2);
        this.x2 = Double.parseDouble(str.substring(i2, iIndexOf4).trim());
        int i3 = iIndexOf4 + 1;
        this.y2 = Double.parseDouble(str.substring(i3, str.indexOf(41, i3)).trim());
    }

    /**
     * Inputs outside (0,1) clamp to the end points; otherwise t moves by halving steps 0.25,
     * 0.125, … down to 0.0078125, then the result is read off the line between the curve points at
     * t ± step. The search assumes x rises with t, which holds when x1 and x2 lie in [0, 1].
     */
    @Override
    public final double interpolate(double d) {
        if (d <= 0.0d) {
            return 0.0d;
        }
        if (d >= 1.0d) {
            return 1.0d;
        }
        double step = 0.5d;
        double t = 0.5d;
        // Binary search for the curve parameter whose x is d
        while (step > 0.01d) {
            double x = bezierX(t);
            step *= 0.5d;
            if (x < d) {
                t += step;
            } else {
                t -= step;
            }
        }
        double lowT = t - step;
        double lowX = bezierX(lowT);
        double highT = t + step;
        double highX = bezierX(highT);
        double lowY = bezierY(lowT);
        return (d - lowX) * (bezierY(highT) - lowY) / (highX - lowX) + lowY;
    }

    /**
     * Same search, refined until the step is at most 1e-4, returning the chord slope dy/dx over t
     * ± step; d is not clamped here.
     */
    @Override
    public final double slope(double d) {
        double step = 0.5d;
        double t = 0.5d;
        while (step > 1.0E-4d) {
            double x = bezierX(t);
            step *= 0.5d;
            if (x < d) {
                t += step;
            } else {
                t -= step;
            }
        }
        double lowT = t - step;
        double lowX = bezierX(lowT);
        double highT = t + step;
        double highX = bezierX(highT);
        double lowY = bezierY(lowT);
        return (bezierY(highT) - lowY) / (highX - lowX);
    }

    /**
     * x(t) = 3(1−t)²t·x1 + 3(1−t)t²·x2 + t³; at t = 0.5 this is 0.375·(x1 + x2) + 0.125.
     */
    public final double bezierX(double d) {
        double d2 = 1.0d - d;
        double d3 = d2 * 3.0d;
        return this.x2 * (d3 * d * d) + this.x1 * (d2 * d3 * d) + d * d * d;
    }

    public final double bezierY(double d) {
        double d2 = 1.0d - d;
        double d3 = d2 * 3.0d;
        return this.y2 * (d3 * d * d) + this.y1 * (d2 * d3 * d) + d * d * d;
    }
}
