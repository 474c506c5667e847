/*
 * Static wrappers around Notification.BigTextStyle: create binds a new style to a builder, and
 * each setter applies the big text, title or summary text and returns the style the platform call
 * gives back, so calls can be chained.
 */
package unnamed;

import android.app.Notification;

public abstract class BigTextStyleHelper {
    public static Notification.BigTextStyle setBigText(Notification.BigTextStyle bigTextStyle, CharSequence charSequence) {
        return bigTextStyle.bigText(charSequence);
    }

    public static Notification.BigTextStyle create(Notification.Builder builder) {
        return new Notification.BigTextStyle(builder);
    }

    public static Notification.BigTextStyle setBigContentTitle(Notification.BigTextStyle bigTextStyle, CharSequence charSequence) {
        return bigTextStyle.setBigContentTitle(charSequence);
    }

    public static Notification.BigTextStyle setSummary(Notification.BigTextStyle bigTextStyle, CharSequence charSequence) {
        return bigTextStyle.setSummaryText(charSequence);
    }
}
