/*
 * Holds an int constant equal to zero, set in a static initializer.
 */
package unnamed;

import android.graphics.RectF;

public abstract class Defaults {

    public static final int ZERO;

    static {
        ZERO = 0;
        new RectF();
    }
}
