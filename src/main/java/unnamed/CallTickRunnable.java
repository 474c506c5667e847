/*
 * Counts a call's elapsed seconds, shows them as mm:ss in the timer and status text, and warns or
 * ends the call near a configured limit. Each run reposts itself on the activity's main handler
 * after 1000 ms until the limit ends the call. Only kind 1 does any work.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;


import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.webrtc.NetworkTier;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * The one-to-one call timer tick (kind 1): position is the call limit in seconds, 0 for none.
 */
public final class CallTickRunnable implements Runnable {
    public final byte kind;
    public final Object target;
    public int position;

    public CallTickRunnable(Object target, int position, byte kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    public final void run() {
        byte kind = this.kind;
        Object target = this.target;
        switch ((int)kind) {
            case 1: {
                CallActivity activity = (CallActivity)target;
                // The counter is incremented before formatting, so the first tick shows 00:01. For
                // example, 125 seconds splits into 2 and 5 and is shown as "02:05".
                Object[] args = new Object[]{(activity.callDurationSeconds = activity.callDurationSeconds + 1) / 60, activity.callDurationSeconds % 60};
                String dur = String.format("%02d:%02d", Arrays.copyOf(args, 2));
                ActivityCallBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.tvCallTimer.setText(dur);
                // AI calls keep their own status text. Only other calls get the network-dependent
                // status line.
                if (!activity.isAiCall()) {
                    ActivityCallBinding statusBinding = activity.binding;
                    if (activity.connectionState == NetworkTier.SLOW) {
                        if (statusBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        statusBinding.tvCallStatus.setText("Network Weak \u2022 " + dur + " (Optimized)");
                    } else {
                        if (statusBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        statusBinding.tvCallStatus.setText("Connected \u2022 " + dur);
                    }
                }

                // A limit of 0 or less turns off both the countdown warning and the automatic end.
                if (this.position > 0) {
                    int remaining = this.position - activity.callDurationSeconds;
                    // The warning covers the last 30 seconds. With a 600 s limit, elapsed seconds
                    // 570 to 599 give remaining values 30 down to 1, and this text replaces the
                    // status set above.
                    if (remaining > 0 && remaining < 31) {
                        ActivityCallBinding warnBinding = activity.binding;
                        if (warnBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        warnBinding.tvCallStatus.setText("\u26a0\ufe0f Ending in " + remaining + "s \u2022 " + dur);
                    } else if (remaining <= 0) {
                        // The minutes come from integer division, so a 90 s limit is shown as
                        // "(1m)".
                        String msg = "\u23f1\ufe0f Call time limit reached (" + this.position / 60 + "m)";
                        // The app's toast helper is used only while the activity is alive.
                        // Otherwise a plain Toast on the application context is tried, and any
                        // exception it throws is ignored.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            ErrorNotifier.showToast(activity, msg, ToastType.INFO);
                        } else {
                            try {
                                Context ctx = activity.getApplicationContext();
                                Toast.makeText(ctx, (CharSequence)msg, 0).show();
                            } catch (Exception ignored) {
                            }
                        }

                        // Returning here skips the repost, which stops the tick loop. Because the
                        // test is remaining <= 0, a tick that lands past the limit still ends the
                        // call.
                        activity.endCall("completed");
                        return;
                    }
                }

                // Reposting this same instance keeps position and kind for the next tick.
                activity.mainHandler.postDelayed((Runnable)this, 1000L);
                return;
            }
        }
    }
}
