package unnamed;

import org.webrtc.PeerConnection;

/**
 * Switch table of the call screen over PeerConnectionState ordinals: CONNECTED is 1, DISCONNECTED
 * 2, FAILED 3, every other state 0.
 */
public final class CallStateMappings {
    public static final int[] PEER_CONNECTION_STATE;

    static {
        int[] table = new int[PeerConnection.PeerConnectionState.values().length];
        table[PeerConnection.PeerConnectionState.CONNECTED.ordinal()] = 1;
        table[PeerConnection.PeerConnectionState.DISCONNECTED.ordinal()] = 2;
        table[PeerConnection.PeerConnectionState.FAILED.ordinal()] = 3;
        PEER_CONNECTION_STATE = table;
    }

    private CallStateMappings() {
    }
}
