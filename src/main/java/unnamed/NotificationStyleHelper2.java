/*
 * Static helpers that create a Notification.BigPictureStyle bound to a builder and set its
 * picture, expanded title, large icon and summary text. The create, picture and title helpers
 * return the style for chaining. The large icon and summary helpers return nothing.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

public abstract class NotificationStyleHelper2 {
    public static Notification.BigPictureStyle setBigPicture(Notification.BigPictureStyle bigPictureStyle, Bitmap bitmap) {
        return bigPictureStyle.bigPicture(bitmap);
    }

    public static Notification.BigPictureStyle createBigPictureStyle(Notification.Builder builder) {
        return new Notification.BigPictureStyle(builder);
    }

    public static Notification.BigPictureStyle setBigContentTitle(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
        return bigPictureStyle.setBigContentTitle(charSequence);
    }

    public static void setBigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Bitmap bitmap) {
        bigPictureStyle.bigLargeIcon(bitmap);
    }

    public static void setSummaryText(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
        bigPictureStyle.setSummaryText(charSequence);
    }
}
