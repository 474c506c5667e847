/*
 * Immutable value holding one spark's start point, angle, speed, maximum distance, size and color,
 * with equals and hashCode over all seven fields.
 */
package unnamed;

public final class Spark {
    public final float x;
    public final float y;
    public final double angle;
    public final float speed;
    public final float maxDistance;
    public final float size;
    public final int color;

    public Spark(float x, float y, double angle, float speed, float maxDistance, float size, int color) {
        this.x = x;
        this.y = y;
        this.angle = angle;
        this.speed = speed;
        this.maxDistance = maxDistance;
        this.size = size;
        this.color = color;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Spark)) {
            return false;
        }
        Spark spark = (Spark) obj;
        // Float.compare and Double.compare make NaN equal to NaN and 0.0 differ from -0.0, which
        // matches the hashCode values.
        return Float.compare(this.x, spark.x) == 0 && Float.compare(this.y, spark.y) == 0 && Double.compare(this.angle, spark.angle) == 0 && Float.compare(this.speed, spark.speed) == 0 && Float.compare(this.maxDistance, spark.maxDistance) == 0 && Float.compare(this.size, spark.size) == 0 && this.color == spark.color;
    }

    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, from x through
        // color; all-zero numbers with color 5 hash to 5.
        return Integer.hashCode(this.color) + (Float.hashCode(this.size) + (Float.hashCode(this.maxDistance) + (Float.hashCode(this.speed) + (Double.hashCode(this.angle) + (Float.hashCode(this.y) + Float.hashCode(this.x) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    public final String toString() {
        return "Spark(x=" + this.x + ", y=" + this.y + ", angle=" + this.angle + ", speed=" + this.speed + ", maxDistance=" + this.maxDistance + ", size=" + this.size + ", color=" + this.color + ")";
    }
}
