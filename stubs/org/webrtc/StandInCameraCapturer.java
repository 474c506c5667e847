// Part of the stand-in for the WebRTC engine (org.webrtc), which is native Android code that
// doesn't load on this JVM: the capturer that Camera1Enumerator and Camera2Enumerator hand out.
// It keeps its camera side and delivers no frames.
package org.webrtc;

import android.content.Context;

final class StandInCameraCapturer implements CameraVideoCapturer {
    static final String FRONT = "front";
    static final String BACK = "back";

    private boolean front;

    StandInCameraCapturer(boolean front) {
        this.front = front;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
            CapturerObserver capturerObserver) {
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
    }

    @Override
    public void stopCapture() {
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    /**
     * Flips the side and reports at once, always succeeding; the library switches asynchronously
     * and can report an error.
     */
    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        front = !front;
        if (switchEventsHandler != null) {
            switchEventsHandler.onCameraSwitchDone(front);
        }
    }
}
