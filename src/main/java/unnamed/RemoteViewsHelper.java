/*
 * Static pass-throughs that set a text size with its unit, and padding, on a view inside
 * RemoteViews.
 */
package unnamed;

import android.widget.RemoteViews;

public abstract class RemoteViewsHelper {
    public static void setTextSize(RemoteViews views, int i, int i2, float f) {
        views.setTextViewTextSize(i, i2, f);
    }

    public static void setPadding(RemoteViews views, int i, int i2, int i3, int i4, int i5) {
        views.setViewPadding(i, i2, i3, i4, i5);
    }
}
