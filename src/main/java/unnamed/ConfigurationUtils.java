/*
 * Static pass-through returning the layout direction of a Configuration.
 */
package unnamed;

import android.content.res.Configuration;

public abstract class ConfigurationUtils {
    public static int getLayoutDirection(Configuration config) {
        return config.getLayoutDirection();
    }
}
