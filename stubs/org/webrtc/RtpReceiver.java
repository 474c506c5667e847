// Stand-in for org.webrtc.RtpReceiver of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: the receiving side of a remote track; nothing is received.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
