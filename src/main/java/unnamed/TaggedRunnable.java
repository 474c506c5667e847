/*
 * Packs several deferred UI and WebRTC actions into one Runnable: kind picks the action, and
 * target and argument are cast to the types that action needs. Kinds 0 and 1 call
 * GroupWebRtcManager helpers. Kind 8 wires the trim handles on a laid-out video timeline. Kind 14
 * runs a callback, then springs a view back to full scale.
 */
package unnamed;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;


import com.melroza.gc365.databinding.ActivityPulseStudioBinding;
import com.melroza.gc365.ui.activities.PulseStudioActivity;
import com.melroza.gc365.webrtc.GroupWebRtcManager;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;


public final class TaggedRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    // The argument the runnable operates on
    public final Object argument;

    /**
     * Fixes kind 1, whose run() call takes the Function1 from argument and the manager from
     * target.
     */
    public TaggedRunnable(Function1 argument, GroupWebRtcManager target) {
        this.kind = 1;
        this.argument = argument;
        this.target = target;
    }

    public TaggedRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Any kind not listed below does nothing.
        switch (kind) {
            case 0:
                GroupWebRtcManager.invokeRemoteVideoTrackRemoved(((GroupWebRtcManager) target), ((String) argument));
                return;
            case 1:
                GroupWebRtcManager.notifyCameraSwitchError(((Function1) argument), ((GroupWebRtcManager) target));
                return;
            // Target must be the timeline FrameLayout and argument the PulseStudioActivity, or the
            // casts throw ClassCastException.
            case 8: {
                FrameLayout flVideoTimeline = (FrameLayout) target;
                PulseStudioActivity activity = (PulseStudioActivity) argument;
                float f2 = flVideoTimeline.getWidth();

                // Only wire up the trim handles once the timeline has been laid out
                if (!(f2 <= 0f)) {
                    // Both trim listeners get this same two-int array, so a location written by
                    // one is seen by the other.
                    int[] location = new int[2];
                    PulseStudioActivity.updateTrimViews(activity, f2);

                    ActivityPulseStudioBinding binding = activity.binding;
                    // An unset binding throws UninitializedPropertyAccessException through
                    // Intrinsics; the throw null after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Byte 0 goes to the ivTrimStart listener and byte 1 to the ivTrimEnd
                    // listener; both share the activity, the timeline, the array and the width f2.
                    binding.ivTrimStart.setOnTouchListener(new TrimTouchListener(activity, flVideoTimeline, location, f2, (byte) 0));

                    ActivityPulseStudioBinding endBinding = activity.binding;
                    if (endBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    endBinding.ivTrimEnd.setOnTouchListener(new TrimTouchListener(activity, flVideoTimeline, location, f2, (byte) 1));
                }
                return;
            }
            case 14: {
                Function0 onEnd = (Function0) target;
                View animatedView = (View) argument;

                // The callback runs before the animation starts, not when it ends.
                onEnd.invoke();

                // Scales back to 1 over 260 ms with an overshoot tension of 3.4, so the view
                // passes full size before settling; an ActionRunnable of kind 14 runs afterwards.
                animatedView.animate().scaleX(1f).scaleY(1f)
                        .setDuration(260)
                        .setInterpolator(new OvershootInterpolator(3.4f))
                        .withEndAction(new ActionRunnable(animatedView, (byte)14))
                        .start();
                return;
            }
        }
    }
}
