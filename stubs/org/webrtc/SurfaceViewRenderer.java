// Stand-in for org.webrtc.SurfaceViewRenderer of the WebRTC engine, which is native Android code
// that doesn't load on this JVM: a plain SurfaceView that accepts the renderer settings and draws
// nothing (no frames flow).
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets up nothing; the library creates its EGL render thread here.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setMirror(boolean mirror) {
    }

    public void release() {
    }

    @Override
    public void onFrame(VideoFrame frame) {
        // Nothing is drawn.
    }
}
