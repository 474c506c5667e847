// Stand-in for org.webrtc.PeerConnection of the WebRTC engine, which is native Android code that
// doesn't load on this JVM. It does the signalling part only: createOffer/createAnswer make a
// small SDP text of their own, the local and remote descriptions are recorded, remote ICE
// candidates are stored, and once an offer/answer exchange is complete the connection reports
// CONNECTED and opens its data channels. A remote description with a video section gives a remote
// video track (reported through onTrack). No network is used and no media flows; getStats reports
// the statistics a test gives it (measured). Callbacks run on the calling thread.
// Each description it makes carries its own session id (the o= line); the two connections of one
// run (both phones run in this JVM) find each other through the ids of the descriptions they
// exchanged, and an offer announces its data channels (an application section): once both sides
// are connected, the side that applied that offer gets each channel through onDataChannel, paired
// with the offerer's, so what either side sends reaches the other.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeerConnection {
    public enum SignalingState {
        STABLE,
        HAVE_LOCAL_OFFER,
        HAVE_REMOTE_OFFER,
        CLOSED
    }

    /**
     * Only two of WebRTC's ICE connection states are here. Nothing in this class calls
     * onIceConnectionChange, so observers learn of the link only through onConnectionChange.
     */
    public enum IceConnectionState {
        CONNECTED,
        COMPLETED
    }

    public enum IceGatheringState {
        COMPLETE
    }

    public enum PeerConnectionState {
        NEW,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        FAILED,
        CLOSED
    }

    public enum TcpCandidatePolicy {
        ENABLED
    }

    public enum BundlePolicy {
        MAXBUNDLE
    }

    public enum RtcpMuxPolicy {
        REQUIRE
    }

    public enum ContinualGatheringPolicy {
        GATHER_CONTINUALLY
    }

    public enum SdpSemantics {
        UNIFIED_PLAN
    }

    /** A STUN or TURN server; kept in the configuration and never contacted. */
    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        private IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String uri) {
            return new Builder(uri);
        }

        public static class Builder {
            private final String uri;
            private String username = "";
            private String password = "";

            private Builder(String uri) {
                this.uri = uri;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(uri, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy;
        public BundlePolicy bundlePolicy;
        public RtcpMuxPolicy rtcpMuxPolicy;
        public ContinualGatheringPolicy continualGatheringPolicy;
        public SdpSemantics sdpSemantics;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    /** Events of a peer connection. */
    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        default void onConnectionChange(PeerConnectionState newState) {
        }

        default void onTrack(RtpTransceiver transceiver) {
        }
    }

    private static int nextId = 1;
    /** The connections of this run by the session id of the descriptions they set as their own. */
    private static final Map<String, PeerConnection> bySession = new HashMap<>();

    private final Observer observer;
    private final List<RtpSender> senders = new ArrayList<>();
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final Map<String, RTCStats> stats = new HashMap<>();
    private final List<DataChannel> dataChannels = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean remoteVideoAdded;
    private PeerConnection peer;
    private boolean channelsAnnounced;
    private boolean connected;
    private boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    /**
     * The constraints are ignored here, while WebRTC applies them to the offer it makes.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        sdpObserver.onCreateSuccess(
                new SessionDescription(SessionDescription.Type.OFFER, makeSdp("actpass", null)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (closed) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("No remote offer to answer");
            return;
        }
        sdpObserver.onCreateSuccess(
                new SessionDescription(SessionDescription.Type.ANSWER, makeSdp("active", remoteDescription.description)));
    }

    /**
     * No local candidate ever reaches onIceCandidate, unlike WebRTC, which reports each candidate
     * it gathers.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed) {
            sdpObserver.onSetFailure("PeerConnection is closed");
            return;
        }
        // Any description is taken in any signaling state, here and in setRemoteDescription.
        // WebRTC rejects a description that doesn't fit the current state.
        localDescription = sdp;
        String session = sessionId(sdp.description);
        if (session != null) {
            synchronized (bySession) {
                bySession.put(session, this);
            }
        }
        sdpObserver.onSetSuccess();
        descriptionApplied(sdp.type, SignalingState.HAVE_LOCAL_OFFER);
        // There is no network to gather candidates from.
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (closed) {
            sdpObserver.onSetFailure("PeerConnection is closed");
            return;
        }
        remoteDescription = sdp;
        synchronized (bySession) {
            peer = bySession.get(sessionId(sdp.description));
        }
        if (sdp.type == SessionDescription.Type.OFFER && sdp.description != null) {
            channelsAnnounced = sdp.description.contains("m=application");
        }
        // Only a sending video section gives a remote track, and only once per connection. WebRTC
        // also reports remote audio through onTrack.
        if (!remoteVideoAdded && sdp.description != null && sends(sdp.description, "video")) {
            remoteVideoAdded = true;
            RtpTransceiver transceiver =
                    new RtpTransceiver(new RtpReceiver(new VideoTrack("remote-video-" + nextId())));
            transceivers.add(transceiver);
            observer.onTrack(transceiver);
        }
        sdpObserver.onSetSuccess();
        descriptionApplied(sdp.type, SignalingState.HAVE_REMOTE_OFFER);
    }

    /** An offer waits for its answer; an answer completes the exchange and connects. */
    private void descriptionApplied(SessionDescription.Type type, SignalingState offerState) {
        if (type == SessionDescription.Type.OFFER) {
            observer.onSignalingChange(offerState);
            return;
        }
        observer.onSignalingChange(SignalingState.STABLE);
        // CONNECTED comes as soon as either side applies an answer, with no CONNECTING step and no
        // ICE or DTLS handshake.
        if (!connected) {
            connected = true;
            observer.onConnectionChange(PeerConnectionState.CONNECTED);
            for (DataChannel channel : dataChannels) {
                channel.open();
            }
            // Pairing needs each side to set its own description locally before the other applies
            // it, since that is what registers its session id. Otherwise a peer stays null and no
            // channels are paired.
            if (peer != null && peer.peer == this && peer.connected) {
                peer.pairChannels(this);
                pairChannels(peer);
            }
        }
    }

    /** Gives each channel that the other side's offer announced a channel here, paired with it. */
    private void pairChannels(PeerConnection offerer) {
        if (!channelsAnnounced) {
            return;
        }
        for (DataChannel remote : new ArrayList<>(offerer.dataChannels)) {
            if (remote.peer == null) {
                DataChannel channel = new DataChannel();
                channel.peer = remote;
                remote.peer = channel;
                dataChannels.add(channel);
                observer.onDataChannel(channel);
                channel.open();
            }
        }
    }

    /** Stores a remote candidate; like the real engine, refuses it before a remote description. */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (closed || remoteDescription == null) {
            return false;
        }
        remoteCandidates.add(candidate);
        return true;
    }

    /**
     * Nothing fires onRenegotiationNeeded, which WebRTC fires after addTrack, and the streamIds
     * are ignored.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender(track);
        senders.add(sender);
        return sender;
    }

    /**
     * The label and options are dropped, while WebRTC keeps the label. A channel made after
     * connecting stays CONNECTING and refuses every send, because only descriptionApplied opens
     * channels.
     */
    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        DataChannel channel = new DataChannel();
        dataChannels.add(channel);
        return channel;
    }

    public List<RtpSender> getSenders() {
        return new ArrayList<>(senders);
    }

    public List<RtpReceiver> getReceivers() {
        List<RtpReceiver> receivers = new ArrayList<>();
        for (RtpTransceiver transceiver : transceivers) {
            receivers.add(transceiver.getReceiver());
        }
        return receivers;
    }

    public List<RtpTransceiver> getTransceivers() {
        return new ArrayList<>(transceivers);
    }

    /** Delivers the statistics measured so far (none unless a test gives some). */
    public void getStats(RTCStatsCollectorCallback callback) {
        callback.onStatsDelivered(new RTCStatsReport(new HashMap<>(stats)));
    }

    /** Stand-in only, for tests: what the link measured, as one statistics object of this id. */
    public void measured(String id, String type, Map<String, Object> members) {
        stats.put(id, new RTCStats(type, members));
    }

    /** The recorded local description (null until one is set). */
    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    /** The recorded remote description (null until one is set). */
    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /** Stand-in only, for tests: the remote candidates added so far. */
    public List<IceCandidate> getRemoteCandidates() {
        return Collections.unmodifiableList(new ArrayList<>(remoteCandidates));
    }

    /**
     * Data channels are left as they are, while WebRTC closes them along with the connection.
     */
    public void close() {
        closed = true;
        synchronized (bySession) {
            bySession.values().removeIf(connection -> connection == this);
        }
    }

    public void dispose() {
        close();
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    /**
     * A small SDP with one audio (Opus) and one video (VP8, H264) section. Each section sends when
     * a track of its kind was added (with an msid line naming the track) and receives unless it
     * answers a remote section that doesn't send: an offer is sendrecv or recvonly, an answer
     * sendrecv, sendonly, recvonly or inactive. An offer with data channels, and its answer, add an
     * application section.
     */
    private String makeSdp(String setupRole, String remoteSdp) {
        boolean application = remoteSdp == null ? !dataChannels.isEmpty() : remoteSdp.contains("m=application");
        // Session ids are small counter values that are unique only within this JVM, while WebRTC
        // draws random ones. The text also has no ice-ufrag, ice-pwd or fingerprint lines.
        return "v=0\r\n"
                + "o=- " + nextId() + " 2 IN IP4 127.0.0.1\r\n"
                + "s=-\r\n"
                + "t=0 0\r\n"
                + "a=group:BUNDLE 0 1\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n"
                + section(AudioTrack.class, setupRole, remoteSdp == null || sends(remoteSdp, "audio"))
                + "a=mid:0\r\n"
                + "a=rtpmap:111 opus/48000/2\r\n"
                + "a=fmtp:111 minptime=10\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96 102\r\n"
                + section(VideoTrack.class, setupRole, remoteSdp == null || sends(remoteSdp, "video"))
                + "a=mid:1\r\n"
                + "a=rtpmap:96 VP8/90000\r\n"
                + "a=rtpmap:102 H264/90000\r\n"
                + "a=fmtp:102 profile-level-id=42e01f\r\n"
                + (application ? "m=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\n" + "c=IN IP4 0.0.0.0\r\n"
                        + "a=setup:" + setupRole + "\r\n" + "a=mid:2\r\n" + "a=sctp-port:5000\r\n" : "");
    }

    /** The session id of a description's origin line ("o=- <id> ..."), or null without one. */
    private static String sessionId(String sdp) {
        int start = sdp == null ? -1 : sdp.indexOf("o=- ");
        int end = start < 0 ? -1 : sdp.indexOf(' ', start + 4);
        return end < 0 ? null : sdp.substring(start + 4, end);
    }

    private String section(Class<? extends MediaStreamTrack> kind, String setupRole, boolean receive) {
        StringBuilder msid = new StringBuilder();
        for (RtpSender sender : senders) {
            MediaStreamTrack track = sender.track();
            if (kind.isInstance(track)) {
                // The stream id is always ARDAMS, while WebRTC writes the ids given to addTrack
                // into this line.
                msid.append("a=msid:ARDAMS ").append(track.id()).append("\r\n");
            }
        }
        boolean send = msid.length() > 0;
        String direction = send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
        return "c=IN IP4 0.0.0.0\r\n" + "a=setup:" + setupRole + "\r\n" + "a=" + direction + "\r\n" + msid;
    }

    /** Whether the SDP's section of this media kind sends (sendrecv, sendonly or no direction). */
    private static boolean sends(String sdp, String media) {
        int start = sdp.indexOf("m=" + media);
        if (start < 0) {
            return false;
        }
        int end = sdp.indexOf("m=", start + 2);
        String section = end < 0 ? sdp.substring(start) : sdp.substring(start, end);
        return !section.contains("a=recvonly") && !section.contains("a=inactive");
    }
}
