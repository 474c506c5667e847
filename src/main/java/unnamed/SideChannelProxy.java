/*
 * Holds an IBinder in remote and returns it from asBinder; it is null until assigned.
 */
package unnamed;

import android.os.IBinder;

public final class SideChannelProxy implements NotificationSideChannel {
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
