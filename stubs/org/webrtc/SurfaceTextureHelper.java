// Stand-in for org.webrtc.SurfaceTextureHelper of the WebRTC engine, which is native Android code
// that doesn't load on this JVM: no texture or capture thread is made; capturers only receive it.
package org.webrtc;

public class SurfaceTextureHelper {
    private SurfaceTextureHelper() {
    }

    /**
     * Never returns null here; the library returns null when creation fails.
     */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper();
    }

    public void dispose() {
    }
}
