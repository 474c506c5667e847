/*
 * Static wrappers over two Notification builder calls: one sets an empty action list, the other
 * toggles generated replies.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionHelper {

  public static Notification.Builder clearActions(Notification.Builder builder) {
    return builder.setActions();
  }

  public static Notification.Action.Builder allowGeneratedReplies(Notification.Action.Builder builder, boolean enabled) {
    return builder.setAllowGeneratedReplies(enabled);
  }

}
