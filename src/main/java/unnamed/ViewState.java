/*
 * Holds one key frame of a view's motion: its box, draw order, visibility, easing, custom
 * attributes and an optional path. centerX and centerY act as the top-left corner, since getPos
 * and calcPathRotate add half the size to reach the center. setup() copies frame settings from a
 * spec, and setBounds() stores the box. calcPathRotate() switches the state to polar form around
 * another state's center, which getPos() converts back into a center point. States sort by
 * sortKey.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Set;

public final class ViewState implements Comparable {
    public static final String[] ATTRIBUTE_NAMES;
    public Sentinel frameInfo;
    public LinkedHashMap attributes;
    public int mode;
    public int drawOrder;
    public int visibility;
    public int curveType;
    public float positionX;
    public float sortKey;
    public float centerX;
    public float centerY;
    public float viewWidth;
    public float viewHeight;
    public float pathRotate;
    public float rotation;
    public double[] valuesBuffer;
    public double[] derivativesBuffer;
    public PathMotion path;

    static {
        // The position methods read index 1 as x, 2 as y, 3 as width and 4 as height.
        ATTRIBUTE_NAMES = new String[]{"position", "x", "y", "width", "height", "pathRotate"};
    }

    public ViewState() {
        super();
        this.curveType = 0;
        // NaN means the value is not set, and isDifferent treats two NaNs as equal.
        this.pathRotate = Float.NaN;
        this.drawOrder = -1;
        this.visibility = -1;
        this.rotation = Float.NaN;
        this.path = null;
        this.attributes = new LinkedHashMap<>();
        this.mode = 0;
        this.valuesBuffer = new double[18];
        this.derivativesBuffer = new double[18];
    }

    /**
     * Two values differ when exactly one is NaN or they are more than 1e-6 apart, so 1.0 and
     * 1.0000005 count as equal.
     */
    public static boolean isDifferent(float first, float second) {
        if (Float.isNaN(first) || Float.isNaN(second)) {
            return Float.isNaN(first) != Float.isNaN(second);
        }

        return Math.abs(first - second) > 0.000001f;
    }

    public static void computeScreenPosition(float progressX, float progressY, float[] out, int[] indices, double[] values, double[] velocities) {
        float x = 0.0F;
        float width = 0.0F;
        float y = 0.0F;
        float height = 0.0F;
        // indices and values are read in parallel, and entries other than 1 to 4 are ignored.
        for (int index = 0; index < indices.length; index++) {
            float value = (float) values[index];
            double velocity = velocities[index];
            switch (indices[index]) {
                case 1: {
                    x = value;
                    break;
                }
                case 2: {
                    y = value;
                    break;
                }
                case 3: {
                    width = value;
                    break;
                }
                case 4: {
                    height = value;
                    break;
                }
            }
        }

        // With the zero terms this reduces to out[0] = x + width * progressX: x 10, width 40 and
        // progressX 0.5 give 30.
        float startX = x - 0.0F * width / 2.0F;
        float startY = y - 0.0F * height / 2.0F;
        out[0] = (width * 1.0F + startX) * progressX + (1.0F - progressX) * startX + 0.0F;
        out[1] = (height * 1.0F + startY) * progressY + (1.0F - progressY) * startY + 0.0F;
    }

    public final void setup(ViewSpec spec) {
        this.frameInfo = Sentinel.from(spec.frame.easing);
        ViewFrame frame = spec.frame;
        this.drawOrder = frame.drawOrder;
        this.visibility = frame.visibility;
        this.pathRotate = frame.pathRotate;
        this.curveType = frame.curveType;
        this.rotation = spec.config.rotation;
        for (String key : (Set<String>) spec.customAttributes.keySet()) {
            ConstraintValue value = (ConstraintValue) spec.customAttributes.get(key);
            if (value == null) {
                continue;
            }

            // Null values and values whose type maps to 4, 5 or 7 are skipped. The rest keep their
            // insertion order.
            switch (StringFormatter3.typeOf(value.type)) {
                case 4:
                case 5:
                case 7: {
                    break;
                }
                default: {
                    this.attributes.put(key, value);
                }
            }
        }
    }

    public final void getPos(double time, int[] indices, double[] values, float[] out, int offset) {
        // Starts from the stored box, so any of x, y, width and height missing from indices keeps
        // its stored value.
        float x = this.centerX;
        float y = this.centerY;
        float width = this.viewWidth;
        float height = this.viewHeight;
        int index = 0;
        while (index < indices.length) {
            float value = ((float) values[index]);
            switch (indices[index]) {
                case 1: {
                    x = value;
                    break;
                }
                case 2: {
                    y = value;
                    break;
                }
                case 3: {
                    width = value;
                    break;
                }
                case 4: {
                    height = value;
                    break;
                }
            }

            ++index;
        }

        PathMotion path = this.path;
        if (path != null) {
            // x and y hold radius and angle relative to the path position
            float[] pos = new float[2];
            path.computePos(time, pos, new float[2]);
            float pathX = pos[0];
            float pathY = pos[1];
            double radius = x;
            double angle = y;
            // The angle is measured from straight up: radius 10 at angle 0 puts the center 10
            // above the path point. Half the size is subtracted to get the corner.
            x = (float) (Math.sin(angle) * radius + pathX - width / 2.0F);
            y = (float) (pathY - Math.cos(angle) * radius - height / 2.0F);
        }

        // Adds half the size to turn the corner into the center.
        out[offset] = (width / 2) + x + 0;
        out[offset + 1] = (height / 2) + y + 0;
    }

    @Override
    public final int compareTo(Object other) {
        // Float.compare sorts NaN keys after all others.
        return Float.compare(this.sortKey, ((ViewState) other).sortKey);
    }

    public final void setBounds(float centerX, float centerY, float viewWidth, float viewHeight) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public final void calcPathRotate(PathMotion path, ViewState other) {
        // Offset between the two centers, each center being corner plus half size.
        double dx = this.viewWidth / 2.0F + this.centerX - other.centerX - other.viewWidth / 2.0F;
        double dy = this.viewHeight / 2.0F + this.centerY - other.centerY - other.viewHeight / 2.0F;
        this.path = path;
        // From here on, centerX holds the distance and centerY the angle, the form getPos reads
        // when path is set.
        this.centerX = ((float) Math.hypot(dy, dx));
        if (Float.isNaN(this.rotation)) {
            // Adding π/2 matches getPos's up-is-zero angle: a state 5 to the right of the other
            // (dx 5, dy 0) gets angle π/2 and radius 5.
            this.centerY = ((float) (Math.atan2(dy, dx) + 1.5707963267948966));
            return;
        }

        // A set rotation, given in degrees, replaces the computed angle, while the radius still
        // comes from the distance.
        this.centerY = ((float) Math.toRadians(this.rotation));
    }

    /**
     * Leaves every field at its Java default, without the NaN markers, map and arrays that the
     * no-argument constructor sets up.
     */
    public ViewState(int unused) {}
}
