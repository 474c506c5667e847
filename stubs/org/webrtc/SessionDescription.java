// Stand-in for org.webrtc.SessionDescription of the WebRTC engine, which is native Android code
// that doesn't load on this JVM: an SDP text with its type.
package org.webrtc;

public class SessionDescription {
    /**
     * Lacks the library's PRANSWER and ROLLBACK types.
     */
    public enum Type {
        OFFER,
        ANSWER
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
