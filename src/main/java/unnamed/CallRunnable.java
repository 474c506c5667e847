package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.webrtc.WebRtcManager;

/**
 * Outcome of turning dual camera on, run on the UI thread: on success the call is marked dual
 * camera and the badge and button label follow; on failure the reason is shown.
 */
public final class CallRunnable implements Runnable {
    public final boolean ready;
    public final CallActivity activity;
    public final boolean isPremium;
    public final WebRtcManager webRtcManager;
    public final String message;

    public CallRunnable(boolean ready, CallActivity activity, boolean isPremium, WebRtcManager webRtcManager, String message) {
        this.ready = ready;
        this.activity = activity;
        this.isPremium = isPremium;
        this.webRtcManager = webRtcManager;
        this.message = message;
    }

    @Override
    public final void run() {
        CallActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.isDualCamera = ready;
        activity.binding.tvDualCamBadge.setVisibility(ready ? View.VISIBLE : View.GONE);
        activity.binding.tvDualCamLabel.setText(ready ? "Single Cam" : "Dual Cam");
        if (!ready) {
            String text = message != null ? message : "Dual camera could not be started";
            activity.runOnUiThread(new NoticeTask(activity, text, ToastType.WARNING, 2400L, (byte) 0));
        }
    }
}
