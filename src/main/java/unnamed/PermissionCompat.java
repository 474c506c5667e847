/*
 * Static wrappers that forward permission and shared-element calls to the platform objects.
 */
package unnamed;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class PermissionCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * The receiver must be an OnSharedElementsReadyListener, or the cast throws.
     */
    public static void notifySharedElementsReady(Object receiver) {
        ((SharedElementCallback.OnSharedElementsReadyListener) receiver).onSharedElementsReady();
    }
}
