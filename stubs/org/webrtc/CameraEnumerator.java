// Stand-in for org.webrtc.CameraEnumerator of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: lists the cameras and makes capturers for them.
package org.webrtc;

/**
 * WebRTC's interface also declares isBackFacing and getSupportedFormats.
 */
public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName,
            CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
