// Stand-in for org.webrtc.SdpObserver of the WebRTC engine, which is native Android code that
// doesn't load on this JVM: the callbacks of createOffer/createAnswer and of setting descriptions.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
