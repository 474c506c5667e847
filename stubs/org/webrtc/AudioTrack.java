// Stand-in for org.webrtc.AudioTrack of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: an audio track with no audio.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
