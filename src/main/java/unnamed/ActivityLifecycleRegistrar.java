/*
 * Registers lifecycle callbacks on a single activity; the two getClass calls throw a
 * NullPointerException before registration when either argument is null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityLifecycleRegistrar {
    public static final void registerCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.getClass();
        callbacks.getClass();
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
