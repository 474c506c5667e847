/*
 * Corner size operator that leaves an AbsoluteCornerSize unchanged and wraps any other corner size
 * in an OffsetShape built with the stored offset.
 */
package unnamed;

public final class OffsetCornerSizeOperator implements CornerSizeOperator {
    public final float offset;

    public OffsetCornerSizeOperator(float f) {
        this.offset = f;
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        if (cornerSize instanceof AbsoluteCornerSize) {
            return cornerSize;
        }
        return new OffsetShape(this.offset, cornerSize);
    }
}
