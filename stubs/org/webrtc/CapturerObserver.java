// Stand-in for org.webrtc.CapturerObserver of the WebRTC engine, which is native Android code that
// doesn't load on this JVM. The app only passes a video source's observer to a capturer; no
// capturer here reports to it, so it has no members.
package org.webrtc;

public interface CapturerObserver {
}
