// Stand-in for org.webrtc.RTCStatsReport of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: the statistics of a peer connection by id.
package org.webrtc;

import java.util.Collections;
import java.util.Map;

/**
 * Has no timestamp, unlike the library's RTCStatsReport.
 */
public class RTCStatsReport {
    private final Map<String, RTCStats> statsMap;

    RTCStatsReport(Map<String, RTCStats> statsMap) {
        this.statsMap = Collections.unmodifiableMap(statsMap);
    }

    public Map<String, RTCStats> getStatsMap() {
        return statsMap;
    }
}
