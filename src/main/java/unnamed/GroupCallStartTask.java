/*
 * Coroutine body that applies the outcome of a group call request to the call activity; mode 0
 * handles starting a call and any other mode handles joining one. The outcome comes through the
 * captured data field, which holds either a Throwable or a call response; the result passed to
 * invokeSuspend is only checked for failure. On success it sets the activity's call id, posts its
 * timeout task, plays a sound and, when joining, adds the remote participants and requests an
 * offer for each. On failure it shows a message and finishes the activity.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.melroza.gc365.api.GroupCallParticipant;
import com.melroza.gc365.api.GroupCallResponse;
import com.melroza.gc365.ui.activities.GroupCallActivity;
import com.melroza.gc365.webrtc.GroupWebRtcManager;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;

public final class GroupCallStartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object data;
    public final byte mode;
    public final GroupCallActivity activity;

    public GroupCallStartTask(Object data, GroupCallActivity activity, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte mode = this.mode;
        GroupCallActivity activity = this.activity;
        Object data = this.data;
        switch (mode) {
            case 0:
                return new GroupCallStartTask(data, activity, continuation, (byte) 0);
            default:
                return new GroupCallStartTask(data, activity, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation cont = (Continuation) continuation;
        switch (mode) {
            case 0:
                ((GroupCallStartTask) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
            default:
                ((GroupCallStartTask) create(coroutineScope, cont)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SoundEffectsManager.Companion prefs = SoundEffectsManager.Companion;
        Object data = this.data;
        List<GroupCallParticipant> participants = null;
        int i = 0;
        switch (mode) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure, before any activity state
                // is touched.
                ResultKt.throwOnFailure(result);
                // data is either the failure's Throwable or the call response.
                boolean failed = data instanceof Throwable;
                GroupCallActivity activity = this.activity;
                if (!failed) {
                    GroupCallResponse response = (GroupCallResponse) (failed ? null : data);
                    String callId;
                    // When starting, a missing response or call id leaves the activity with an
                    // empty call id.
                    if (response == null || (callId = response.getCallId()) == null) {
                        callId = "";
                    }
                    activity.callId = callId;
                    // The callActive check keeps the timeout task from being posted again while
                    // the activity already counts the call as active.
                    if (!activity.callActive) {
                        activity.callActive = true;
                        activity.handler.post(activity.timeoutTask);
                    }
                    prefs.getInstance(activity).playSound("pop", false);
                    Log.d("GroupCallActivity", "Squad call started successfully: " + activity.callId);
                } else {
                    Throwable error = (Throwable) data;
                    String message;
                    // A null error, or one with no message, falls back to a fixed start-failure
                    // text.
                    if (error == null || (message = error.getMessage()) == null) {
                        message = "Failed to start squad call";
                    }
                    // While the activity is still alive, the notice goes through its UI thread.
                    // Otherwise a short toast on the application context is tried and any
                    // exception from it is swallowed. The activity finishes either way.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new NoticeTask(activity, message, ToastType.INFO, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(activity.getApplicationContext(), message, 0).show();
                        } catch (Exception ignored) {
                        }
                    }
                    activity.finish();
                }
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                boolean failed = data instanceof Throwable;
                GroupCallActivity activity = this.activity;
                if (!failed) {
                    GroupCallResponse response = (GroupCallResponse) (failed ? null : data);
                    String callId;
                    // Unlike the start case, a join response without a call id keeps the id the
                    // activity already holds.
                    if (response == null || (callId = response.getCallId()) == null) {
                        callId = activity.callId;
                    }
                    activity.callId = callId;
                    if (!activity.callActive) {
                        activity.callActive = true;
                        activity.handler.post(activity.timeoutTask);
                    }
                    prefs.getInstance(activity).playSound("pop", false);
                    if (response != null) {
                        participants = response.getParticipants();
                    }
                    // A missing response or participant list is treated as empty, so no peers are
                    // added.
                    Iterable iterable = participants == null ? (Iterable) CollectionsKt.emptyList() : participants;
                    // Everyone in the call except the local user
                    ArrayList others = new ArrayList<>();
                    for (Object item : iterable) {
                        // Usernames are compared ignoring case, so a participant "UserA" is
                        // skipped when the local id is "usera".
                        if (!StringsKt.equals(((GroupCallParticipant) item).getUsername(), activity.localUserId, true)) {
                            others.add(item);
                        }
                    }
                    // Participants are upserted in the order the response listed them.
                    int size = others.size();
                    while (i < size) {
                        Object item = others.get(i);
                        i++;
                        GroupCallParticipant participant = (GroupCallParticipant) item;
                        String username = participant.getUsername();
                        String fullName = participant.getFullName();
                        // A participant with no full name is shown under the username instead.
                        if (fullName == null) {
                            fullName = participant.getUsername();
                        }
                        activity.upsertParticipant(username, fullName, participant.getProfilePic(), participant.isMuted(),
                                participant.isVideoOn());
                        String peerUsername = participant.getUsername();
                        GroupWebRtcManager webRtcManager = activity.webRtcManager;
                        // Without a WebRTC manager the participant is still listed, but no offer
                        // is created.
                        if (webRtcManager != null) {
                            webRtcManager.createOfferForPeer(peerUsername, new ClickActionHandler(activity, peerUsername, (byte) 6));
                        }
                    }
                } else {
                    Throwable error = (Throwable) data;
                    String message;
                    // Join failures use their own fallback text but take the same
                    // notice-then-finish path as start failures.
                    if (error == null || (message = error.getMessage()) == null) {
                        message = "Failed to join squad call";
                    }
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.runOnUiThread(new NoticeTask(activity, message, ToastType.INFO, 2400L, (byte) 0));
                    } else {
                        try {
                            Toast.makeText(activity.getApplicationContext(), message, 0).show();
                        } catch (Exception ignored) {
                        }
                    }
                    activity.finish();
                }
                return unit;
            }
        }
    }
}
