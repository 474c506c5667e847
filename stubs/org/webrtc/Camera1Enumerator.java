// Stand-in for org.webrtc.Camera1Enumerator of the WebRTC engine, which is native Android code
// that doesn't load on this JVM: reports a front and a back camera whose capturers capture nothing.
package org.webrtc;

public class Camera1Enumerator implements CameraEnumerator {
    /**
     * captureToTexture is ignored here, while WebRTC uses it to choose between texture and
     * byte-buffer frames.
     */
    public Camera1Enumerator(boolean captureToTexture) {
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
