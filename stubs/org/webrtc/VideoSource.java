// Stand-in for org.webrtc.VideoSource of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: a camera source whose observer receives nothing.
package org.webrtc;

public class VideoSource {
    /**
     * Overrides nothing; the library's observer forwards frames to the native source.
     */
    private final CapturerObserver capturerObserver = new CapturerObserver() {
    };

    VideoSource() {
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public void dispose() {
    }
}
