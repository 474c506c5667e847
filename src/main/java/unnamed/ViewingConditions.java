/*
 * Holds precomputed color-appearance parameters for a viewing environment. A static block builds
 * one DEFAULT instance from ColorMath's white point, adaptation matrix and background luminance.
 */
package unnamed;

/**
 * Represents the surrounding environment and lighting conditions for color evaluation.
 */
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    public final float backgroundRatio;

    public final float achromaticResponse;

    public final float nbb;

    public final float ncb;

    public final float surround;

    public final float chromaticInduction;

    /**
     * Stored as given by the constructor, not copied, so changes to the array show through every
     * holder.
     */
    public final float[] rgbFactors;

    public final float fl;

    public final float flRoot;

    public final float nonlinearity;

    public ViewingConditions(float background, float achromatic, float nbb, float ncb, float surround, float chromatic, float[] factors, float fl, float flRoot, float nonlinearity) {
        this.backgroundRatio = background;
        this.achromaticResponse = achromatic;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surround = surround;
        this.chromaticInduction = chromatic;
        this.rgbFactors = factors;
        this.fl = fl;
        this.flRoot = flRoot;
        this.nonlinearity = nonlinearity;
    }

    static {
        float[] whitePoint = ColorMath.WHITE_POINT;
        float f = (float) (ColorMath.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] fArr = ColorMath.ADAPTATION_MATRIX;
        float f1 = whitePoint[0];
        float[] fArr2 = fArr[0];
        float f2 = fArr2[0] * f1;
        float f3 = whitePoint[1];
        float f4 = fArr2[1] * f3 + f2;
        float f5 = whitePoint[2];
        // Each of fX, fX2 and fX3 is one row of ADAPTATION_MATRIX dotted with the white point.
        float fX = fArr2[2] * f5 + f4;
        float[] fArr4 = fArr[1];
        float f7 = fArr4[0] * f1;
        float f8 = fArr4[1] * f3 + f7;
        float fX2 = fArr4[2] * f5 + f8;
        float[] fArr5 = fArr[2];
        float f10 = f1 * fArr5[0];
        float f11 = f3 * fArr5[1] + f10;
        float fX3 = f5 * fArr5[2] + f11;
        float f13 = (1.0F - (float) Math.exp((-f - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double d = f13;
        // f13 is clamped into [0, 1] before it weights the channel factors.
        if (d > 1.0) {
            f13 = 1.0F;
        } else if (d < 0.0) {
            f13 = 0.0F;
        }
        // Each factor blends 100 / channel with 1 by f13. For example, fX = 95 with f13 = 1 gives
        // about 1.053, and f13 = 0 gives 1.
        float f14 = 100.0F / fX * f13 + 1.0F - f13;
        float f15 = 100.0F / fX2 * f13 + 1.0F - f13;
        float f16 = 100.0F / fX3 * f13 + 1.0F - f13;
        float[] fArr6 = {f14, f15, f16};
        float f6 = 1.0F / (5.0F * f + 1.0F);
        float f17 = f6 * f6 * f6 * f6;
        float f18 = 1.0F - f17;
        // fCbrt mixes a cube-root term with f, weighted by f17 = (1 / (5f + 1))^4. It becomes fl,
        // and its fourth root becomes flRoot.
        float fCbrt = 0.1F * f18 * f18 * (float) Math.cbrt(f * 5.0) + f17 * f;
        float fRatio = ColorMath.backgroundLuminance() / whitePoint[1];
        double d1 = fRatio;
        float fSqrt = (float) Math.sqrt(d1) + 1.48F;
        float fPow = 0.725F / (float) Math.pow(d1, 0.2);
        float[] fArr8 = {(float) Math.pow(fArr6[0] * fCbrt * fX / 100.0, 0.42),
                (float) Math.pow(fArr6[1] * fCbrt * fX2 / 100.0, 0.42), (float) Math.pow(fArr6[2] * fCbrt * fX3 / 100.0, 0.42)};
        float f24 = fArr8[0];
        float f25 = fArr8[1];
        float f26 = fArr8[2];
        // Each response is compressed by 400x / (x + 27.13), so x = 27.13 maps to 200 and large x
        // approaches 400.
        float[] fArr9 = {f24 * 400.0F / (f24 + 27.13F), f25 * 400.0F / (f25 + 27.13F), 400.0F * f26 / (f26 + 27.13F)};
        float f27 = fArr9[0] * 2.0F + fArr9[1];
        // Weights the compressed channels 2 : 1 : 0.05 and scales by fPow, which also serves as
        // both nbb and ncb.
        float f28 = (fArr9[2] * 0.05F + f27) * fPow;
        DEFAULT = new ViewingConditions(fRatio, f28, fPow, fPow, 0.69F, 1.0F, fArr6, fCbrt, (float) Math.pow(fCbrt, 0.25), fSqrt);
    }
}
