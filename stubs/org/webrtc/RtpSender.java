// Stand-in for org.webrtc.RtpSender of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: the sending side of a track added to a peer connection; it keeps its
// parameters and sends nothing.
package org.webrtc;

public class RtpSender {
    private final MediaStreamTrack track;
    private RtpParameters parameters = new RtpParameters();

    RtpSender(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public RtpParameters getParameters() {
        return parameters;
    }

    /**
     * Always returns true and keeps the given object; the library can refuse it.
     */
    public boolean setParameters(RtpParameters parameters) {
        this.parameters = parameters;
        return true;
    }
}
