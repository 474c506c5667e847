/*
 * Draws a pointed tip from two straight edges that meet at an apex centered on f2.
 */
package unnamed;

public final class TeardropPathShape extends MultiFactory {
    public final float radius;

    public TeardropPathShape(float f) {
        super((byte) 0);
        this.radius = f - 0.001f;
    }

    @Override
    public final void applyOffset(float f, float f2, float f3, PathBuilder pathBuilder) {
        // With r = 10, the half-width and the height are both r√2/2 ≈ 7.07, and the apex sits at y
        // ≈ -4.14.
        double r = this.radius;
        float sqrt = (float) ((Math.sqrt(2.0d) * r) / 2.0d);
        float sqrt2 = (float) Math.sqrt(Math.pow(r, 2.0d) - Math.pow(sqrt, 2.0d));
        pathBuilder.reset(f2 - sqrt, (float) (-((Math.sqrt(2.0d) * r) - r)) + sqrt2, 270.0f, 0.0f);
        pathBuilder.lineTo(f2, (float) (-((Math.sqrt(2.0d) * r) - r)));
        pathBuilder.lineTo(f2 + sqrt, (float) (-((Math.sqrt(2.0d) * r) - r)) + sqrt2);
    }
}
