/*
 * Immutable value holding two integer coordinates, two float coordinates and a distance, compared,
 * hashed and printed over all five fields.
 */
package unnamed;

public final class DotPoint {
    public final int ix;
    public final int iy;
    public final float nx;
    public final float ny;
    public final float distance;
    public DotPoint(float nx, float ny, float distance, int ix, int iy) {
        this.ix = ix;
        this.iy = iy;
        this.nx = nx;
        this.ny = ny;
        this.distance = distance;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DotPoint)) {
            return false;
        }
        DotPoint p1 = (DotPoint) obj;
        if (this.ix != p1.ix) {
            return false;
        }
        if (this.iy != p1.iy) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        if (Float.compare(this.nx, p1.nx) != 0) {
            return false;
        }
        if (Float.compare(this.ny, p1.ny) != 0) {
            return false;
        }
        if (Float.compare(this.distance, p1.distance) != 0) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // Folds ix, iy, nx, ny and distance in that order, multiplying the running total by 31
        // before adding each next hash.
        return Float.hashCode(this.distance) + (Float.hashCode(this.ny) + (Float.hashCode(this.nx) + (Integer.hashCode(this.iy) + Integer.hashCode(this.ix) * 31) * 31) * 31) * 31;
    }
    @Override
    public String toString() {
        // The distance field is printed under the short label d.
        return new StringBuilder("DotPoint(ix=").append(this.ix).append(", iy=").append(this.iy).append(", nx=").append(this.nx).append(", ny=").append(this.ny).append(", d=").append(this.distance).append(")").toString();
    }
}
