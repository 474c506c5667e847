// Stand-in for org.webrtc.RTCStats of the WebRTC engine, which is native Android code that doesn't
// load on this JVM: one statistics object (type and named values), as a test gives it to the
// stand-in peer connection.
package org.webrtc;

import java.util.Map;

/**
 * Has no id or timestamp, unlike the library's RTCStats.
 */
public class RTCStats {
    private final String type;
    private final Map<String, Object> members;

    RTCStats(String type, Map<String, Object> members) {
        this.type = type;
        this.members = members;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getMembers() {
        return members;
    }
}
