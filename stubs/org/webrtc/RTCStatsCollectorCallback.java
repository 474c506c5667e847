// Stand-in for org.webrtc.RTCStatsCollectorCallback of the WebRTC engine, which is native Android
// code that doesn't load on this JVM: receives the report asked for by PeerConnection.getStats.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
