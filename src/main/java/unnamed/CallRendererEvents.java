/*
 * Forwards WebRTC renderer callbacks for a call's remote video. The first rendered frame posts a
 * UI update to the activity's main thread. Resolution or rotation changes are only written to the
 * debug log, for example "Remote video resolution changed: 640x480, rotation=90".
 */
package unnamed;

import android.util.Log;

import com.melroza.gc365.ui.activities.CallActivity;

import org.webrtc.RendererCommon;

public final class CallRendererEvents implements RendererCommon.RendererEvents {
    public final CallActivity activity;

    public CallRendererEvents(CallActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFirstFrameRendered() {
        CallActivity activity = this.activity;
        activity.runOnUiThread(new CallUiUpdater(activity, (byte) 27));
    }

    @Override
    public final void onFrameResolutionChanged(int width, int height, int rotation) {
        Log.d("CallActivity", StringFormatter.newBuilderWithInts("Remote video resolution changed: ", width, "x", height, ", rotation=").append(rotation).toString());
    }
}
