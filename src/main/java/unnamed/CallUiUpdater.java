package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.CallActivity;

/**
 * Call-screen view updates posted to the UI thread, chosen by kind: 4 after dual camera is turned off,
 * 18 after the assistant language changes, 24 while captured media uploads, 27 on the first
 * remote video frame, 3 when speech arrives while the controls are locked; the others (0, 1, 5)
 * restore the status line of a live call.
 */
public final class CallUiUpdater implements Runnable {
    public final CallActivity activity;
    public final byte kind;

    public CallUiUpdater(CallActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public CallUiUpdater(CallActivity activity, int kind) {
        this(activity, (byte) kind);
    }

    @Override
    public final void run() {
        CallActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (kind) {
            case 3:
                activity.binding.layoutBottomControls.setVisibility(View.GONE);
                return;
            case 4:
                // Dual camera was turned off.
                activity.isDualCamera = false;
                activity.binding.tvDualCamBadge.setVisibility(activity.isDualCamera ? View.VISIBLE : View.GONE);
                activity.binding.tvDualCamLabel.setText(activity.isDualCamera ? "Single Cam" : "Dual Cam");
                return;
            case 18:
                activity.updateAiLanguageButton();
                return;
            case 24:
                activity.binding.tvCallStatus.setText("Uploading capture...");
                return;
            case 27:
                activity.binding.layoutAudioCallerInfo.setVisibility(View.GONE);
                activity.binding.rendererRemoteVideo.setVisibility(View.VISIBLE);
                return;
            default:
                activity.binding.tvCallStatus.setText(activity.isAiCall()
                        ? "\ud83c\udf99\ufe0f Listening... (Speak anytime)" : activity.callActive ? "Connected" : "Calling...");
                return;
        }
    }
}
