/*
 * Wraps one SocialNotification as a ListItem so it can be placed in the notifications list.
 */
package unnamed;

import com.melroza.gc365.api.SocialNotification;

/**
 * A notification row of the notifications list.
 */
public final class NotificationItem extends ListItem {
    public final SocialNotification notification;

    public NotificationItem(SocialNotification notification) {
        this.notification = notification;
    }
}
