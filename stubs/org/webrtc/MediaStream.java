// Stand-in for org.webrtc.MediaStream of the WebRTC engine, which is native Android code that
// doesn't load on this JVM (Plan B streams; the stand-in peer connection reports tracks through
// onTrack instead, so it makes no streams).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    /**
     * There is no audioTracks list here, unlike WebRTC's MediaStream.
     */
    public final List<VideoTrack> videoTracks = new ArrayList<>();
}
