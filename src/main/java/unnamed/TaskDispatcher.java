/*
 * Runs one deferred UI or media action, chosen by the kind byte, with target and payload cast to
 * the types that branch expects. Most branches hand off to a method on the target; several
 * activity branches first check isFinishing and isDestroyed and then do nothing or fall back.
 * Kotlin-style late properties such as binding, repository, adapter and gridAdapter are
 * null-checked, and an unset one throws through the Intrinsics helper. Kinds with no case of their
 * own go to the default group-call branch, and a target or payload of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;


import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.databinding.BottomSheetCommunityCommentsBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.ChatActivity;
import com.melroza.gc365.ui.activities.GroupCallActivity;
import com.melroza.gc365.webrtc.Ar3dSurfaceView;
import com.melroza.gc365.webrtc.ArEffect;
import com.melroza.gc365.webrtc.ArOverlayHelper;
import com.melroza.gc365.webrtc.DualCameraCapturer;
import com.melroza.gc365.webrtc.FaceMeshData;
import com.melroza.gc365.webrtc.FaceMeshOverlayView;
import com.melroza.gc365.webrtc.SubtitleEntry;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.webrtc.PeerConnection;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind},
 * on the given target and payload.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run; values with no case of their own, such as 3 or 4, take the
     * default branch.
     */
    public final byte kind;
    public final Object target;
    /**
     * Second argument for the chosen kind: a string, state, effect, list, latch or callback; kind
     * 6 accepts null here.
     */
    public final Object payload;

    /**
     * Arguments come as target, payload, kind; nothing is checked here, so a mismatched pair only
     * fails when run casts it.
     */
    public TaskDispatcher(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                // Kinds 1 and 2 forward to static helpers on the 3D surface: a named effect, or a
                // face pose from mesh data.
                Ar3dSurfaceView.runSetActiveEffect((Ar3dSurfaceView) this.target, (String) this.payload);
                return;
            case 2:
                Ar3dSurfaceView.runUpdateFacePose((Ar3dSurfaceView) this.target, (FaceMeshData) this.payload);
                return;
            case 5:
                CallActivity callActivity = (CallActivity) this.target;
                SubtitleEntry subtitleEntry = (SubtitleEntry) this.payload;
                boolean callInProgress = CallActivity.callInProgress;
                // Once the call screen is finishing or destroyed, the subtitle is dropped
                // entirely.
                if (!callActivity.isFinishing() && !callActivity.isDestroyed()) {
                    // Local display depends on subtitlesEnabled, but the channel message below is
                    // built and sent either way.
                    if (callActivity.subtitlesEnabled) {
                        callActivity.showSubtitles("You", subtitleEntry.getOriginalText(), subtitleEntry.getTranslatedText(), subtitleEntry.isPartial());
                    }
                    // The message has keys type, speaker, text and isPartial; only the original
                    // text is sent, not the translation.
                    try {
                        JSONObject json = new JSONObject();
                        json.put("type", "subtitle");
                        ChatRepository chatRepository = callActivity.repository;
                        // The unset-repository throw happens inside the try, so it is caught below
                        // and the subtitle is simply not sent.
                        if (chatRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("repository");
                            throw null;
                        }
                        String fullName = chatRepository.getFullName();
                        // The speaker falls back to the username when the full name is null or
                        // empty; an empty full name with username "u1" sends speaker "u1".
                        if ((fullName == null || fullName.isEmpty())) {
                            ChatRepository chatRepository2 = callActivity.repository;
                            if (chatRepository2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("repository");
                                throw null;
                            }
                            fullName = chatRepository2.getUsername();
                        }
                        json.put("speaker", fullName);
                        json.put("text", subtitleEntry.getOriginalText());
                        json.put("isPartial", subtitleEntry.isPartial());
                        String message = json.toString();
                        callActivity.sendChannelMessage(message);
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            case 6:
                LinearLayout linearLayout = (LinearLayout) this.target;
                Function0 onHidden = (Function0) this.payload;
                boolean inProgressOnHide = CallActivity.callInProgress;
                // 0 and 8 are View.LAYER_TYPE_NONE and View.GONE: the hardware layer is dropped,
                // then the panel is hidden before the optional callback.
                linearLayout.setLayerType(0, null);
                linearLayout.setVisibility(8);
                // A null payload means no callback; the panel is still hidden.
                if (onHidden != null) {
                    onHidden.invoke();
                    return;
                }
                return;
            case 7:
                CallActivity callActivity2 = (CallActivity) this.target;
                PeerConnection.PeerConnectionState peerConnectionState = (PeerConnection.PeerConnectionState) this.payload;
                boolean inProgressOnStateChange = CallActivity.callInProgress;
                if (!callActivity2.isFinishing() && !callActivity2.isDestroyed()) {
                    // The table turns the state's ordinal into a case number; only 1, 2 and 3 act,
                    // and any other value leaves the screen unchanged.
                    switch (CallStateMappings.PEER_CONNECTION_STATE[peerConnectionState.ordinal()]) {
                        case 1:
                            callActivity2.onCallConnected();
                            break;
                        case 2:
                            ActivityCallBinding activityCallBinding5 = callActivity2.binding;
                            // The Intrinsics helper throws for an unset binding, so the following
                            // throw null is never reached.
                            if (activityCallBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activityCallBinding5.tvCallStatus.setText("Reconnecting...");
                            break;
                        case 3:
                            // A failed connection does not come back: the call is ended.
                            callActivity2.endCall();
                            break;
                        default:
                            break;
                    }
                }
                return;
            case 8:
                CallActivity callActivity3 = (CallActivity) this.target;
                ArEffect arEffect = (ArEffect) this.payload;
                ArOverlayHelper arOverlayHelper = callActivity3.arOverlayHelper;
                // Without an overlay helper the remote effect is ignored.
                if (arOverlayHelper != null) {
                    // The helper receives the inverse of isControlsVisible.
                    boolean controlsHidden = !callActivity3.isControlsVisible;
                    // Binding is re-read and null-checked before each of the eight views, all
                    // before applyRemoteEffect, so an unset binding throws before any effect is
                    // applied.
                    ActivityCallBinding activityCallBinding6 = callActivity3.binding;
                    if (activityCallBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView ivArFilterLocal = activityCallBinding6.ivArFilterLocal;
                    ActivityCallBinding activityCallBinding7 = callActivity3.binding;
                    if (activityCallBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView ivArPropLocal = activityCallBinding7.ivArPropLocal;
                    ActivityCallBinding activityCallBinding8 = callActivity3.binding;
                    if (activityCallBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FaceMeshOverlayView meshOverlayLocal = activityCallBinding8.meshOverlayLocal;
                    ActivityCallBinding activityCallBinding9 = callActivity3.binding;
                    if (activityCallBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Ar3dSurfaceView ar3dSurfaceLocal = activityCallBinding9.ar3dSurfaceLocal;
                    ActivityCallBinding activityCallBinding10 = callActivity3.binding;
                    if (activityCallBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView ivArFilterFullscreen = activityCallBinding10.ivArFilterFullscreen;
                    ActivityCallBinding activityCallBinding11 = callActivity3.binding;
                    if (activityCallBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView ivArPropFullscreen = activityCallBinding11.ivArPropFullscreen;
                    ActivityCallBinding activityCallBinding12 = callActivity3.binding;
                    if (activityCallBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    FaceMeshOverlayView meshOverlayFullscreen = activityCallBinding12.meshOverlayFullscreen;
                    ActivityCallBinding activityCallBinding13 = callActivity3.binding;
                    if (activityCallBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Ar3dSurfaceView ar3dSurfaceFullscreen = activityCallBinding13.ar3dSurfaceFullscreen;
                    // The local set and then the fullscreen set each pass a filter image, prop
                    // image, mesh overlay and 3D surface, in that order.
                    arOverlayHelper.applyRemoteEffect(arEffect, controlsHidden, ivArFilterLocal, ivArPropLocal, meshOverlayLocal, ar3dSurfaceLocal, ivArFilterFullscreen, ivArPropFullscreen, meshOverlayFullscreen, ar3dSurfaceFullscreen);
                    return;
                }
                return;
            case 9:
                View view = (View) this.target;
                CallActivity callActivity4 = (CallActivity) this.payload;
                boolean inProgressOnPulse = CallActivity.callInProgress;
                // Resets scale to 1 and alpha to 0.6 before deciding whether to start another
                // pulse.
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setAlpha(0.6f);
                // Pulsing continues only while the call is not active and the default speaker is
                // off; either flag stops it, leaving the view at the reset values.
                if (!callActivity4.callActive && !callActivity4.defaultSpeakerOn) {
                    callActivity4.animatePulseRing();
                    return;
                }
                return;
            case 10:
                ChatActivity chatActivity = (ChatActivity) this.target;
                ArrayList arrayList = (ArrayList) this.payload;
                // The count comes from the list size: a list of 3 gives "3 message(s) copied 📋".
                String copiedMessage = arrayList.size() + " message(s) copied 📋";
                ToastType toastType = ToastType.SUCCESS;
                // A live activity shows the notice on the UI thread through NoticeTask with the
                // success type and 2400L; otherwise a plain short Toast (length 0) on the
                // application context is tried.
                if (!chatActivity.isFinishing() && !chatActivity.isDestroyed()) {
                    chatActivity.runOnUiThread(new NoticeTask(chatActivity, copiedMessage, toastType, 2400L, (byte) 0));
                    return;
                }
                try {
                    Toast.makeText(chatActivity.getApplicationContext(), copiedMessage, 0).show();
                    return;
                } catch (Exception ignored2) {
                    return;
                }
            case 11:
                ChatActivity chatActivity2 = (ChatActivity) this.target;
                Function0 onUpdated = (Function0) this.payload;
                MessageAdapter messageAdapter = chatActivity2.adapter;
                // An unset adapter throws before either the countdown refresh or the callback
                // runs.
                if (messageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                messageAdapter.startCountdownRefreshIfNeeded();
                // The callback runs after the refresh check on every call, whether or not a
                // refresh was started.
                onUpdated.invoke();
                return;
            case 12:
                ChatActivity chatActivity3 = (ChatActivity) this.target;
                ChatMessage chatMessage = (ChatMessage) this.payload;
                // The message index is looked up by id only when the lambda runs, not when this
                // task is built; the trailing 1 is passed to updateMessageList as is.
                ChatActivity.updateMessageList(chatActivity3, (Function0) () -> { chatActivity3.scrollToMessage(chatActivity3.indexOfMessage(chatMessage.getId())); return Unit.INSTANCE; }, 1);
                return;
            case 13:
                CommentsBottomSheet commentsBottomSheet = (CommentsBottomSheet) this.target;
                ArrayList arrayList2 = (ArrayList) this.payload;
                BottomSheetCommunityCommentsBinding bottomSheetCommunityCommentsBinding = commentsBottomSheet.binding;
                // Scrolls to the last comment: with 5 comments the position is 4.
                bottomSheetCommunityCommentsBinding.rvComments.smoothScrollToPosition(arrayList2.size() - 1);
                return;
            case 23:
                // Kinds 23 and 24 forward to static capturer helpers: applying the chosen
                // dual-camera layout, or stopping capture sessions with the given latch.
                DualCameraCapturer.applyLayoutMode((DualCameraCapturer) this.target, (DualCameraCapturer.DualCamLayout) this.payload);
                return;
            case 24:
                DualCameraCapturer.stopCaptureSessions((DualCameraCapturer) this.target, (CountDownLatch) this.payload);
                return;
            case 27:
                ((Function1) this.target).invoke((DownloadProgress) this.payload);
                return;
            default:
                // Every kind not listed above lands here, so those kinds must pass a group-call
                // activity and a participant id string.
                GroupCallActivity groupCallActivity = (GroupCallActivity) this.target;
                String participantId = (String) this.payload;
                ArrayList participants = groupCallActivity.participants;
                int size = participants.size();
                int index = 0;
                Object found;
                // Find the tile whose id matches the participant
                do {
                    if (index >= size) {
                        found = null;
                        break;
                    }
                    found = participants.get(index);
                    index++;
                } while (!Intrinsics.areEqual(((GroupCallTile) found).userId, participantId));
                GroupCallTile groupCallTile = (GroupCallTile) found;
                if (groupCallTile != null) {
                    // Only the matched tile loses its video track and video flag; the whole grid
                    // is then redrawn.
                    groupCallTile.videoTrack = null;
                    groupCallTile.isVideoOn = false;
                    ParticipantGridAdapter gridAdapter = groupCallActivity.gridAdapter;
                    // An unset gridAdapter throws after the tile has already been changed.
                    if (gridAdapter != null) {
                        gridAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                        throw null;
                    }
                }
                // No matching participant leaves the tiles and grid untouched.
                return;
        }
    }
}
