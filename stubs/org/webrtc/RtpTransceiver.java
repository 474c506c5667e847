// Stand-in for org.webrtc.RtpTransceiver of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: holds the receiver of a remote track.
package org.webrtc;

public class RtpTransceiver {
    private final RtpReceiver receiver;

    RtpTransceiver(RtpReceiver receiver) {
        this.receiver = receiver;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
