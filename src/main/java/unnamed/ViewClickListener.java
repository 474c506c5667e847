/*
 * Click handler for the notifications screen whose action depends on the mode. Mode 0 closes the
 * activity. Any other mode marks every notification in the adapter as read, refreshes the list,
 * hides the mark-all-read button and launches a coroutine in the activity's lifecycle scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;

import android.view.View;

import com.melroza.gc365.databinding.ActivityNotificationsBinding;
import com.melroza.gc365.ui.activities.NotificationsActivity;

import java.util.ArrayList;

public final class ViewClickListener implements View.OnClickListener {
    public final byte mode;
    public final NotificationsActivity activity;

    public ViewClickListener(NotificationsActivity notificationsActivity, byte b) {
        this.mode = b;
        this.activity = notificationsActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        NotificationsActivity notificationsActivity = this.activity;
        switch (b) {
            case 0: {
                int initialFlags = NotificationsActivity.INITIAL_FLAGS;
                notificationsActivity.finish();
                return;
            }
            default: {
                int initialFlags = NotificationsActivity.INITIAL_FLAGS;
                InstagramNotificationAdapter adapter = notificationsActivity.adapter;
                // An adapter or binding that is not yet assigned throws Kotlin's
                // uninitialized-property exception.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList notifications = adapter.notifications;
                int size = notifications.size();
                int i = 0;
                while (i < size) {
                    Object item = notifications.get(i);
                    i++;
                    ListItem listItem = (ListItem) item;
                    // Only NotificationItem entries carry a notification; other list items are
                    // left as they are.
                    if (listItem instanceof NotificationItem) {
                        ((NotificationItem) listItem).notification.set_read(true);
                    }
                }

                // A full data-set refresh is used because any number of rows may have changed
                // their read state.
                adapter.notifyDataSetChanged();
                ActivityNotificationsBinding binding = notificationsActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button is hidden at once, before the coroutine work runs.
                binding.btnMarkAllRead.setVisibility(View.GONE);
                // The coroutine is tied to the activity's lifecycle scope, so it is cancelled when
                // that scope ends. It uses the default start mode and an empty extra context.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(notificationsActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationsLoadCoroutine(notificationsActivity, null, (byte) 1));
                return;
            }
        }
    }
}
