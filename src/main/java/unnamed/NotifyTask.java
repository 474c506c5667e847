/*
 * Immutable request to post a notification over a Binder side channel. `notifyRemote` writes the
 * package name, the id, a null tag and the optional notification into a Parcel. It then sends the
 * Parcel as transaction code 1 to the proxy's remote binder.
 */
package unnamed;

import android.app.Notification;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotifyTask {
    public final String packageName;
    public final int id;
    public final Notification notification;

    public NotifyTask(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }

    public final void notifyRemote(NotificationSideChannel notificationSideChannel) throws RemoteException {
        SideChannelProxy sideChannelProxy = (SideChannelProxy) notificationSideChannel;
        // `getClass()` is a null check on the side channel, done before a Parcel is obtained.
        sideChannelProxy.getClass();
        Parcel parcelObtain = Parcel.obtain();
        try {
            // The write order must match the receiver's read order: interface token, package, id,
            // tag, presence flag, notification.
            parcelObtain.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
            parcelObtain.writeString(this.packageName);
            parcelObtain.writeInt(this.id);
            parcelObtain.writeString(null);
            if (this.notification != null) {
                // The presence int, 1 or 0, tells the receiver whether notification data follows.
                parcelObtain.writeInt(1);
                this.notification.writeToParcel(parcelObtain, 0);
            } else {
                parcelObtain.writeInt(0);
            }
            // Flag 1 is `IBinder.FLAG_ONEWAY`, so no reply Parcel is passed and the call does not
            // wait for the receiver.
            sideChannelProxy.remote.transact(1, parcelObtain, null, 1);
        } finally {
            // Recycling in `finally` returns the Parcel to the pool even when `transact` throws
            // `RemoteException`.
            parcelObtain.recycle();
        }
    }

    @Override
    public final String toString() {
        // The tag is always printed as null, matching the null tag written to the Parcel.
        return "NotifyTask[packageName:" + this.packageName + ", id:" + this.id + ", tag:" + ((Object) null) + "]";
    }
}
