// Stand-in for org.webrtc.Camera2Enumerator of the WebRTC engine, which is native Android code
// that doesn't load on this JVM: reports a front and a back camera whose capturers capture nothing.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator implements CameraEnumerator {
    public Camera2Enumerator(Context context) {
    }

    public static boolean isSupported(Context context) {
        // Always true here, while WebRTC's isSupported checks the device's cameras for Camera2
        // support.
        return true;
    }

    @Override
    public String[] getDeviceNames() {
        return new String[] {StandInCameraCapturer.FRONT, StandInCameraCapturer.BACK};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return StandInCameraCapturer.FRONT.equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName,
            CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new StandInCameraCapturer(isFrontFacing(deviceName));
    }
}
