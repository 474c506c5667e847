/*
 * State of one particle drawn as text: position, velocity, gravity, rotation and scale, with
 * value-style equals, hashCode and toString over all twelve fields.
 */
package unnamed;

public final class Particle {
    public final boolean isSparkle;
    public final float maxScale;
    public float rotation;
    public final float rotationSpeed;
    public float scale;
    public final String charText;
    public final float textSize;
    public float vy;
    public float x;
    public float y;
    public final float gravity;
    public float vx;

    /**
     * Fields compare with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, unlike ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Particle)) {
            return false;
        }
        Particle particle = (Particle) obj;
        return Float.compare(this.x, particle.x) == 0 && Float.compare(this.y, particle.y) == 0 && Float.compare(this.vx, particle.vx) == 0 && Float.compare(this.vy, particle.vy) == 0 && Float.compare(this.gravity, particle.gravity) == 0 && Float.compare(this.rotationSpeed, particle.rotationSpeed) == 0 && Float.compare(this.rotation, particle.rotation) == 0 && Float.compare(this.textSize, particle.textSize) == 0 && java.util.Objects.equals(this.charText, particle.charText) && this.isSparkle == particle.isSparkle && Float.compare(this.maxScale, particle.maxScale) == 0 && Float.compare(this.scale, particle.scale) == 0;
    }

    public int hashCode() {
        // x, y, vx, vy, rotation and scale are mutable and hashed, so a particle must not be
        // updated while it sits in a hash-based set or serves as a map key.
        return java.util.Objects.hash(this.x, this.y, this.vx, this.vy, this.gravity, this.rotationSpeed, this.rotation, this.textSize, this.charText, this.isSparkle, this.maxScale, this.scale);
    }

    public String toString() {
        float f = this.x;
        float f2 = this.y;
        float f3 = this.vx;
        float f4 = this.vy;
        float f5 = this.rotation;
        float f6 = this.scale;
        return "Particle(x=" + f + ", y=" + f2 + ", vx=" + f3 + ", vy=" + f4 + ", gravity=" + this.gravity
                + ", rotationSpeed=" + this.rotationSpeed + ", rotation=" + f5 + ", textSize=" + this.textSize
                + ", charText=" + this.charText + ", isSparkle=" + this.isSparkle + ", maxScale=" + this.maxScale
                + ", scale=" + f6 + ")";
    }

    /**
     * Parameters run x, y, vx, vy, gravity, rotationSpeed, rotation, textSize, charText,
     * isSparkle, maxScale; scale is not a parameter and always starts at 0.2 whatever maxScale is.
     */
    public Particle(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8, String charText, boolean z, float f9) {
        this.x = f;
        this.y = f2;
        this.vx = f3;
        this.vy = f4;
        this.gravity = f5;
        this.rotationSpeed = f6;
        this.rotation = f7;
        this.textSize = f8;
        this.charText = charText;
        this.isSparkle = z;
        this.maxScale = f9;
        this.scale = 0.2f;
    }
}
