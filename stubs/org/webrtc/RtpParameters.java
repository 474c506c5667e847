// Stand-in for org.webrtc.RtpParameters of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: the sending settings of a track (one encoding), kept as set.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {
    public enum DegradationPreference {
        BALANCED,
        MAINTAIN_RESOLUTION
    }

    /** Settings of one encoding; null means "engine default". */
    public static class Encoding {
        public Integer minBitrateBps;
        public Integer maxBitrateBps;
        public Integer maxFramerate;
        public Double scaleResolutionDownBy;
        public double bitratePriority = 1.0;
        public int networkPriority;
    }

    public DegradationPreference degradationPreference;
    public final List<Encoding> encodings = new ArrayList<>();

    /**
     * Always one default encoding; the library's encodings come from the native sender.
     */
    RtpParameters() {
        encodings.add(new Encoding());
    }
}
