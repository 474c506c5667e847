/*
 * Static pass-throughs that report whether the app may post notifications and the
 * NotificationManager's importance level, each forwarding to its argument unchanged.
 */
package unnamed;

import android.app.NotificationManager;

public abstract class NotificationStateHelper {

    public static boolean areNotificationsEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }

    public static int getImportance(NotificationManager manager) {
        return manager.getImportance();
    }
}
