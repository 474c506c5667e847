/*
 * A one-argument Kotlin callback bound to a GroupCallActivity, with kind selecting what it does.
 * Kind 0 takes a String and posts a TaskDispatcher built from it onto the activity's handler. Any
 * other kind takes a Boolean meaning front camera, re-enables the switch-camera button, refreshes
 * the participant grid and shows a notice naming the camera now in use. Both paths return
 * Unit.INSTANCE.
 */
package unnamed;

import android.widget.Toast;

import com.melroza.gc365.databinding.ActivityGroupCallBinding;
import com.melroza.gc365.ui.activities.GroupCallActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCallEventHandler implements Function1 {
    public final byte kind;
    public final GroupCallActivity activity;

    public GroupCallEventHandler(GroupCallActivity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                String msg = (String) obj;

                GroupCallActivity activity = this.activity;
                // post runs the TaskDispatcher later on the handler's looper, not inside this
                // call.
                activity.handler.post(new TaskDispatcher(activity, msg, (byte) 29));
                return unit;

            default:
                boolean isFrontCamera = ((Boolean) obj).booleanValue();

                GroupCallActivity activity2 = this.activity;
                ActivityGroupCallBinding activityGroupCallBinding = activity2.binding;
                // binding and gridAdapter must already be set when a camera-switch result arrives.
                // Otherwise Intrinsics.throwUninitializedPropertyAccessException is called with the field name and a NullPointerException
                // is thrown.
                if (activityGroupCallBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityGroupCallBinding.btnSwitchCamera.setEnabled(true);
                ParticipantGridAdapter videoGridAdapter = activity2.gridAdapter;
                if (videoGridAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                    throw null;
                }
                // notifyDataSetChanged rebinds every visible tile instead of a single position.
                videoGridAdapter.notifyDataSetChanged();

                // true gives "Switched to Front camera" and false gives "Switched to Rear camera".
                String msg2 = "Switched to ".concat(isFrontCamera ? "Front camera" : "Rear camera");
                // A finishing or destroyed activity gets a plain Toast on the application context,
                // and any exception from it is swallowed. A live activity gets a NoticeTask with
                // ToastType.INFO and 2400L, run on the UI thread.
                if (activity2.isFinishing() || activity2.isDestroyed()) {
                    try {
                        Toast.makeText(activity2.getApplicationContext(), (CharSequence) msg2, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                } else {
                    activity2.runOnUiThread(new NoticeTask(activity2, msg2, ToastType.INFO, 2400L, (byte) 0));
                }
                return unit;
        }
    }
}
