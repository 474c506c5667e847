/*
 * Long-click handler for the call screen; its action byte picks the behaviour. Action 0 asks to
 * turn an active video call into a voice call by showing a notice and sending a mode-switch
 * signal. Any other action opens the language picker.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.ui.activities.CallActivity;

public final class CallLongClickListener implements View.OnLongClickListener {
    public final byte action;
    public final CallActivity activity;

    public CallLongClickListener(CallActivity callActivity, byte b) {
        this.action = b;
        this.activity = callActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        CallActivity callActivity = this.activity;
        // Returning true uses up the long click, and false leaves it for other handlers.
        switch (this.action) {
            case 0: {
                boolean callInProgress = CallActivity.callInProgress;
                view.performHapticFeedback(0);
                // Only an active video call can be switched; in any other case the click is not
                // used up.
                if (!callActivity.callActive || !callActivity.isVideoCall) {
                    return false;
                }
                // While the activity is finishing or destroyed, a plain toast on the application
                // context is shown instead, and any exception it throws is ignored.
                if (callActivity.isFinishing() || callActivity.isDestroyed()) {
                    try {
                        Toast.makeText(callActivity.getApplicationContext(), "Requesting switch to Voice call...", 0).show();
                    } catch (Exception e) {
                    }
                } else {
                    callActivity.runOnUiThread(new NoticeTask(callActivity, "Requesting switch to Voice call...", ToastType.INFO, 2400L, (byte) 0));
                }
                // Sends "mode_switch_request" with the value "audio"; the false argument is passed
                // through as it is.
                callActivity.sendCallSignal("mode_switch_request", "audio", false);
                return true;
            }
            case 1: {
                boolean callInProgress = CallActivity.callInProgress;
                callActivity.showLanguagePicker();
                return true;
            }
            default: {
                boolean callInProgress = CallActivity.callInProgress;
                callActivity.showLanguagePicker();
                return true;
            }
        }
    }
}
