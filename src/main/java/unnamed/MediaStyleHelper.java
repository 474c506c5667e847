/*
 * Static helpers around the platform Notification.MediaStyle: creating one, attaching it to a
 * builder, and setting its compact-view actions and media session.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat$Token;

public abstract class MediaStyleHelper {
    public static Notification.MediaStyle create() {
        return new Notification.MediaStyle();
    }

    /**
     * Both parts are optional: null actions leave the compact view unset, and a null token leaves
     * the session unset. The token's wrapped object is cast to a platform MediaSession.Token. The
     * same style is returned for chaining.
     */
    public static Notification.MediaStyle apply(Notification.MediaStyle style, int[] actions, MediaSessionCompat$Token token) {
        if (actions != null) {
            setCompactActions(style, actions);
        }
        if (token != null) {
            setMediaSession(style, (MediaSession.Token) token.d);
        }
        return style;
    }

    public static void setMediaSession(Notification.MediaStyle style, MediaSession.Token sessionToken) {
        style.setMediaSession(sessionToken);
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle style) {
        builder.setStyle(style);
    }

    public static void setCompactActions(Notification.MediaStyle style, int... actions) {
        style.setShowActionsInCompactView(actions);
    }
}
