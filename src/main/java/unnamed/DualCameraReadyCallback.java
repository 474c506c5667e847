/*
 * Adapts a two-argument callback into a CallRunnable posted to the call activity's UI thread. The
 * runnable carries the ready flag, the message, the auto-start setting and the WebRtcManager.
 */
package unnamed;

import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.webrtc.WebRtcManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualCameraReadyCallback implements Function2<Object, Object, Unit> {

    public final CallActivity activity;
    public final boolean autoStart;
    public final WebRtcManager webRtcManager;

    public DualCameraReadyCallback(CallActivity callActivity, boolean autoStart, WebRtcManager webRtcManager) {
        this.activity = callActivity;
        this.autoStart = autoStart;
        this.webRtcManager = webRtcManager;
    }

    @Override
    public final Unit invoke(Object ready, Object message) {
        boolean callInProgress = CallActivity.callInProgress;
        CallActivity activity = this.activity;
        boolean autoStart = this.autoStart;
        WebRtcManager webRtcManager = this.webRtcManager;
        // The first argument must be a non-null Boolean and the second a String or null, or the
        // casts throw. The runnable is only queued, so invoke can be called from any thread and
        // returns before the runnable runs.
        activity.runOnUiThread(new CallRunnable(((Boolean) ready).booleanValue(), activity, autoStart, webRtcManager, (String) message));
        return Unit.INSTANCE;
    }
}
