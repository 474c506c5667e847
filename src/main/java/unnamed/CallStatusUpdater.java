/*
 * Runnable that rewrites the status text on a `CallActivity` screen. Kind 0 shows the elapsed time
 * as mm:ss, with a weak-network wording when the connection tier is SLOW and a connected wording
 * otherwise. Kind 0 only acts while the activity is neither finishing nor destroyed, the call is
 * active, `defaultSpeakerOn` is false and the call is not an AI call. Every other kind shows "No
 * Answer" with no such checks. A null binding throws the Kotlin uninitialized-property exception.
 */
package unnamed;

import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.webrtc.NetworkTier;
import kotlin.jvm.internal.Intrinsics;

public final class CallStatusUpdater implements Runnable {
    public final byte kind;
    public final CallActivity activity;

    public CallStatusUpdater(final CallActivity activity, final byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final CallActivity activity = this.activity;
        switch (kind) {
            case 0:
                // If any condition fails, the method returns without touching the text, so a run
                // that arrives after the activity finishes or the call ends changes nothing.
                if (!activity.isFinishing() && !activity.isDestroyed() && !activity.defaultSpeakerOn && activity.callActive) {
                    // Example: 125 seconds gives 125/60=2 and 125%60=5, so the text is "02:05".
                    // Minutes are not capped, so 3600 seconds shows "60:00".
                    final String elapsed = String.format("%02d:%02d", new Object[]{activity.callDurationSeconds / 60, activity.callDurationSeconds % 60});
                    if (!activity.isAiCall()) {
                        if (activity.connectionState == NetworkTier.SLOW) {
                            final ActivityCallBinding binding = activity.binding;
                            if (binding != null) {
                                binding.tvCallStatus.setText("Network Weak \u2022 " + elapsed + " (Optimized)");
                                return;
                            } else {
                                // This call always throws; the following `throw null` only ends
                                // the branch for the compiler.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            final ActivityCallBinding binding = activity.binding;
                            if (binding != null) {
                                binding.tvCallStatus.setText("Connected \u2022 " + elapsed);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Reached for any kind other than 0.
            default:
                final ActivityCallBinding binding = activity.binding;
                if (binding != null) {
                    binding.tvCallStatus.setText("No Answer");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
