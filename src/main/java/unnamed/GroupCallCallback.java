/*
 * Adapts WebRTC callbacks for one squad call activity. The one-argument invoke sends a local
 * answer to the peer fixed at construction. The two-argument invoke gets the participant's user id
 * and either shows their video track or sends them a local ICE candidate. Outgoing signals are
 * built with the activity's localUserId.
 */
package unnamed;

import com.melroza.gc365.ui.activities.GroupCallActivity;
import com.melroza.gc365.webrtc.GroupCallSignalingHelper;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Squad call WebRTC callbacks, chosen by kind: 0 a participant's video track arrived (shown on
 * their tile), 1 a local ICE candidate for a participant, 3 a local answer for peerId; 1 and 3 go
 * to the participant as call signals (a local offer goes out through ClickActionHandler 6).
 */
public final class GroupCallCallback implements Function1<Object, Unit>, Function2<Object, Object, Unit> {
    public final GroupCallActivity activity;
    public final String peerId;
    public final byte kind;

    public GroupCallCallback(GroupCallActivity activity, byte kind) {
        // This form has no peerId, so it is meant for the two-argument callbacks, which take the
        // user id as an argument.
        this(activity, null, kind);
    }

    public GroupCallCallback(GroupCallActivity activity, String peerId, byte kind) {
        this.activity = activity;
        this.peerId = peerId;
        this.kind = kind;
    }

    /** Kind 3: the answer to send to peerId. */
    @Override
    public final Unit invoke(Object description) {
        SessionDescription sdp = (SessionDescription) description;
        // The kind is not checked here; only the SDP text of the description is sent.
        activity.sendSignal(GroupCallSignalingHelper.INSTANCE.createAnswerSignal(activity.localUserId, sdp.description), peerId);
        return Unit.INSTANCE;
    }

    /** Kinds 0 and 1: the participant's user id and a video track or ICE candidate. */
    @Override
    public final Unit invoke(Object userId, Object value) {
        String user = (String) userId;
        if (kind == 0) {
            // The video track goes to DispatchTask kind 10, run on the UI thread.
            activity.runOnUiThread(new DispatchTask(activity, value, user, (byte) 10));
        } else {
            IceCandidate candidate = (IceCandidate) value;
            // The candidate's sdp, sdpMid and sdpMLineIndex are all sent so the participant can
            // add it.
            activity.sendSignal(GroupCallSignalingHelper.INSTANCE.createCandidateSignal(
                    activity.localUserId, candidate.sdp, candidate.sdpMid, candidate.sdpMLineIndex), user);
        }
        return Unit.INSTANCE;
    }
}
