// Stand-in for org.webrtc.AudioSource of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: a microphone source that records nothing.
package org.webrtc;

public class AudioSource {
    AudioSource() {
    }

    /**
     * Frees nothing here, while WebRTC's dispose releases the native source.
     */
    public void dispose() {
    }
}
