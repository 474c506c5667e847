// Stand-in for org.webrtc.VideoFileRenderer of the WebRTC engine, which is native Android code
// that doesn't load on this JVM. The app names it only in copied library lambdas (obfuscated
// members in unnamed/TaggedRunnable and DispatchTask), so it has no members.
package org.webrtc;

public final class VideoFileRenderer {
    private VideoFileRenderer() {
    }
}
