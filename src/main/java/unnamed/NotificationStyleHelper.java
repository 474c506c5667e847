/*
 * Sets a notification builder's style, casting the object to Notification.Style, and returns the
 * builder.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyleHelper {
    public static Notification.Builder setNotificationStyle(Notification.Builder builder, Object style) {
        return builder.setStyle((Notification.Style) style);
    }
}
