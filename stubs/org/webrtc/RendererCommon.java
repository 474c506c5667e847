// Stand-in for org.webrtc.RendererCommon of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: the scaling choice and the event callbacks of video renderers.
package org.webrtc;

public class RendererCommon {
    private RendererCommon() {
    }

    /**
     * Only SCALE_ASPECT_FILL; the library also has SCALE_ASPECT_FIT and SCALE_ASPECT_BALANCED.
     */
    public enum ScalingType {
        SCALE_ASPECT_FILL
    }

    /** Renderer events; the stand-in renderer draws no frames, so it never calls them. */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
