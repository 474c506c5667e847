// Stand-in for org.webrtc.IceCandidate of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: an ICE candidate line with its media id and m-line index.
package org.webrtc;

public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    /**
     * WebRTC's IceCandidate also carries a serverUrl field, which this one lacks.
     */
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }

    @Override
    public String toString() {
        return sdpMid + ":" + sdpMLineIndex + ":" + sdp;
    }
}
