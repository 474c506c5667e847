/*
 * Static factory that builds a new Notification.DecoratedCustomViewStyle on each call, so no two
 * notifications share one style object.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyleFactory {
    public static Notification.DecoratedCustomViewStyle createDecoratedCustomViewStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
