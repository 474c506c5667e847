// Stand-in for org.webrtc.CameraVideoCapturer (with the members of org.webrtc.VideoCapturer that
// the app calls) of the WebRTC engine, which is native Android code that doesn't load on this JVM:
// a camera capturer that can be started, stopped, re-formatted and switched.
package org.webrtc;

import android.content.Context;

public interface CameraVideoCapturer {
    /** Camera events; the stand-in capturers report none. */
    interface CameraEventsHandler {
    }

    /** Result of switchCamera. */
    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
            CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture();

    void changeCaptureFormat(int width, int height, int framerate);

    void dispose();

    boolean isScreencast();

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
