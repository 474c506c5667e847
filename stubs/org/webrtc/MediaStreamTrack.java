// Stand-in for org.webrtc.MediaStreamTrack of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: a track with an id; no media flows through it, so enabling or
// disabling it changes nothing.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean setEnabled(boolean enable) {
        return true;
    }
}
