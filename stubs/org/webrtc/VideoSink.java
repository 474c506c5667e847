// Stand-in for org.webrtc.VideoSink of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: the receiver of video frames (renderers, face trackers).
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
