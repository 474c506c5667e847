// Stand-in for org.webrtc.VideoTrack of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: a video track that keeps its sinks; no frames reach them.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String id) {
        super(id);
    }

    /**
     * Accepts null; the library throws on a null sink.
     */
    public void addSink(VideoSink sink) {
        sinks.addIfAbsent(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
