// Stand-in for org.webrtc.MediaStreamTrack of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: a track with an id that keeps whether it is enabled; no media flows
// through it.
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private boolean enabled = true;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        // Always true here, while WebRTC returns what the native track reports.
        return true;
    }
}
