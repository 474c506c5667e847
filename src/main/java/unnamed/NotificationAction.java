/*
 * Holds one notification action: its icon, a title limited by NotificationTextUtil, the intent to
 * fire, extras, remote inputs and reply or UI flags. The short constructor fills in defaults and
 * hands off to the full one.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {

    public boolean allowGeneratedReplies = true;

    public final Bundle extras;

    public IconCompat icon;

    public int iconResId;

    public final PendingIntent actionIntent;

    public final CharSequence title;

    public final boolean showsUserInterface;

    public final byte semanticAction;

    public final NotificationRemoteInput[] remoteInputs;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        // Icon id 0 means no icon. The defaults are an empty Bundle, no remote inputs, a visible
        // UI, semantic action 0 and generated replies allowed.
        this((icon != 0) ? IconCompat.createWithResource(null, "", icon) : null, title, intent,
                new Bundle(), null, true, 0, true);
    }

    public NotificationAction(final IconCompat iconCompat, final CharSequence charSequence,
                       final PendingIntent actionIntent, final Bundle extras,
                       final NotificationRemoteInput[] remoteInputs,
                       final boolean showsUserInterface, final int semanticAction, final boolean allowGeneratedReplies) {
        this.allowGeneratedReplies = true;
        this.icon = iconCompat;
        // iconResId is set only for a non-null icon whose type is 2. When the icon's stored type
        // is -1, the type is resolved through IconTypeResolver.
        if (iconCompat != null) {
            final int a = iconCompat.a;
            int int1;
            if (a == -1) {
                int1 = IconTypeResolver.resolveType(iconCompat.b);
            } else {
                int1 = a;
            }
            // type 2 is a resource icon
            if (int1 == 2) {
                this.iconResId = iconCompat.c();
            }
        }
        this.title = NotificationTextUtil.limitLength(charSequence);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.remoteInputs = remoteInputs;
        this.showsUserInterface = showsUserInterface;
        // Narrowing to byte keeps only the low 8 bits, so values outside -128..127 wrap.
        this.semanticAction = (byte) semanticAction;
        this.allowGeneratedReplies = allowGeneratedReplies;

    }
}
