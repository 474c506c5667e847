/*
 * Provides static wrappers around the platform's Notification.InboxStyle: one builds a style bound
 * to a notification builder, and the others set the title or summary or add a line, each returning
 * the style from the platform call so the calls can be chained.
 */
package unnamed;

import android.app.Notification;

public abstract class InboxStyleHelper {
    public static Notification.InboxStyle addLine(Notification.InboxStyle inboxStyle, CharSequence charSequence) {
        return inboxStyle.addLine(charSequence);
    }

    public static Notification.InboxStyle createInboxStyle(Notification.Builder builder) {
        return new Notification.InboxStyle(builder);
    }

    public static Notification.InboxStyle setBigContentTitle(Notification.InboxStyle inboxStyle, CharSequence charSequence) {
        return inboxStyle.setBigContentTitle(charSequence);
    }

    public static Notification.InboxStyle setSummaryText(Notification.InboxStyle inboxStyle, CharSequence charSequence) {
        return inboxStyle.setSummaryText(charSequence);
    }
}
