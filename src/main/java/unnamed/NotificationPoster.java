/*
 * Posts notifications either directly through NotificationManager or, when the extras ask for the
 * support side channel, by handing a NotifyTask to a shared SideChannelHandler. The handler is
 * created lazily under sideChannelLock, stored in a static field and reused by every instance
 * after that.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationPoster {
   public static final Object LISTENER_LOCK = new Object();
   public static String enabledListeners;
   public static HashSet enabledPackages = new HashSet();
   public static final Object sideChannelLock = new Object();
   public static SideChannelHandler sideChannelManager;
   public final Context context;
   public final NotificationManager notificationManager;

   public NotificationPoster(Context context) {
      this.context = context;
      this.notificationManager = (NotificationManager) context.getSystemService("notification");
   }

   public final void notify(int id, Notification notification) {
      BaseBundle extras = notification.extras;
      // A notification without extras, or with the flag unset, takes the direct path below.
      if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
         NotifyTask task = new NotifyTask(this.context.getPackageName(), id, notification);
         synchronized (sideChannelLock) {
            SideChannelHandler manager = sideChannelManager;
            if (manager == null) {
               // Built from the application context so the shared handler is not tied to the
               // caller's context.
               manager = new SideChannelHandler(this.context.getApplicationContext());
               sideChannelManager = manager;
            }

            manager.messageHandler.obtainMessage(0, task).sendToTarget();
         }

         // After the task is queued, any notification shown under the same id is cancelled in the
         // manager.
         this.notificationManager.cancel(null, id);
         return;
      }

      this.notificationManager.notify(null, id, notification);
   }
}
