/*
 * Runnable that does one of two jobs, chosen by the constructor used. Kind 0 forwards a Processor,
 * a work id and the flag to Processor.b. Kind 1 handles notification delegation for the Google
 * Play services package. It acts only if the calling uid is the app's own uid. It then records a
 * preference and sets or clears the delegate according to the flag. The completion source is
 * always resolved afterwards.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRunnable implements Runnable {

    /**
     * 0 for the Processor constructor, 1 for the Context constructor; run treats any value other
     * than 0 as kind 1.
     */
    public final byte kind;

    public final boolean flag;

    public final Object owner;

    public final Object payload;

    public TaskRunnable(Context context, boolean flag, TaskCompletionSource taskCompletionSource) {
        this.kind = 1;
        this.owner = context;
        this.flag = flag;
        this.payload = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Processor.b((Processor) this.owner, (WorkGenerationalId) this.payload, this.flag);
                return;
            default:
                boolean isOwnUid = true;
                Context context = (Context) this.owner;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                try {
                    // Binder.getCallingUid returns the uid of the sender of the current binder
                    // transaction, or this process's own uid outside a transaction.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        isOwnUid = false;
                    }
                    if (!isOwnUid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                        // This return still runs the finally block, so anyone waiting on the task
                        // is released even when the uid does not match.
                        return;
                    }
                    // The preference is written before the delegate changes, whatever the flag is.
                    SharedPreferences.Editor edit = ByteArrays.getPreferences(context).edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                    if (this.flag) {
                        notificationManager.setNotificationDelegate("com.google.android.gms");
                    } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        notificationManager.setNotificationDelegate(null);
                    }
                    return;
                } finally {
                    // trySetResult does not throw if the task was already completed.
                    taskCompletionSource.trySetResult(null);
                }
        }
    }

    public TaskRunnable(Processor processor, WorkGenerationalId workGenerationalId, boolean flag) {
        this.kind = 0;
        this.owner = processor;
        this.payload = workGenerationalId;
        this.flag = flag;
    }
}
