/*
 * Routes WebRTC and call events into a CallActivity. The kind byte fixed at construction chooses
 * which event an instance handles and how its untyped argument is cast. Kinds 1 to 3 (local offer,
 * answer, ICE candidate) become payloads from CallSignalingHelper sent through dispatchSignal.
 * Kind 4 stores and attaches the remote video track, and kind 5 parses data-channel JSON and
 * dispatches on its type field. The rest hand subtitle entries, connection states, camera-switch
 * results and language choices to the activity, mostly through runOnUiThread. Each case returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.util.CallLanguageOption;
import com.melroza.gc365.util.AiCallHelper;
import com.melroza.gc365.webrtc.ArCategory;
import com.melroza.gc365.webrtc.ArEffect;
import com.melroza.gc365.webrtc.ArEffectsCatalog;
import com.melroza.gc365.webrtc.AudioFxManager;
import com.melroza.gc365.webrtc.CallSignalingHelper;
import com.melroza.gc365.webrtc.SoundFx;
import com.melroza.gc365.webrtc.SubtitleEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebRtcCallback implements Function1<Object, Unit> {
    /**
     * 0 subtitle entry, 1 offer, 2 answer, 3 ICE candidate, 4 remote track, 5 data-channel text, 6
     * connection state, 7 camera switch, and any other value a CallLanguageOption. An argument of
     * the wrong type for the kind throws ClassCastException.
     */
    public final byte kind;
    public final CallActivity activity;

    public WebRtcCallback(CallActivity callActivity, byte kind) {
        this.kind = kind;
        this.activity = callActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        CallActivity callActivity = this.activity;
        switch (this.kind) {
            case 0: {
                SubtitleEntry entry = (SubtitleEntry) obj;
                boolean inProgress = CallActivity.callInProgress;
                // Hands the entry to TaskDispatcher kind 5 on the UI thread.
                callActivity.runOnUiThread(new TaskDispatcher(callActivity, entry, (byte) 5));
                return Unit.INSTANCE;
            }
            case 1: {
                SessionDescription offerSdp = (SessionDescription) obj;
                boolean inProgress = CallActivity.callInProgress;
                CallSignalingHelper callSignalingHelper = CallSignalingHelper.INSTANCE;
                String callId = callActivity.callId;
                ChatRepository chatRepository = callActivity.repository;
                // repository is read afresh before each use and, if still unset, throws Kotlin's
                // UninitializedPropertyAccessException naming it. It must therefore be initialized
                // before any offer, answer or ICE event arrives.
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String username = chatRepository.getUsername();
                ChatRepository chatRepository2 = callActivity.repository;
                if (chatRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String fullName = chatRepository2.getFullName();
                ChatRepository chatRepository3 = callActivity.repository;
                if (chatRepository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String profilePic = chatRepository3.getProfilePic();
                // The offer payload bundles the call id, the local user's username, full name and
                // profile picture, the video flag and the SDP text.
                callActivity.dispatchSignal(callSignalingHelper.createOfferPayload(callId, username, fullName, profilePic, callActivity.isVideoCall, offerSdp.description));
                return Unit.INSTANCE;
            }
            case 2: {
                SessionDescription answerSdp = (SessionDescription) obj;
                boolean inProgress = CallActivity.callInProgress;
                CallSignalingHelper callSignalingHelper = CallSignalingHelper.INSTANCE;
                String callId = callActivity.callId;
                ChatRepository chatRepository = callActivity.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // An answer carries only the call id, the username and the SDP, without profile
                // data or the video flag.
                callActivity.dispatchSignal(callSignalingHelper.createAnswerPayload(callId, chatRepository.getUsername(), answerSdp.description));
                return Unit.INSTANCE;
            }
            case 3: {
                IceCandidate iceCandidate = (IceCandidate) obj;
                boolean inProgress = CallActivity.callInProgress;
                CallSignalingHelper callSignalingHelper = CallSignalingHelper.INSTANCE;
                String callId = callActivity.callId;
                ChatRepository chatRepository = callActivity.repository;
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String username = chatRepository.getUsername();
                String sdp = iceCandidate.sdp;
                String sdpMid = iceCandidate.sdpMid;
                int sdpMLineIndex = iceCandidate.sdpMLineIndex;
                ChatRepository chatRepository2 = callActivity.repository;
                if (chatRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String fullName = chatRepository2.getFullName();
                ChatRepository chatRepository3 = callActivity.repository;
                if (chatRepository3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // Each candidate is sent as its own payload with its SDP line, media id and m-line
                // index, plus the same identity fields and video flag as an offer.
                callActivity.dispatchSignal(callSignalingHelper.createIcePayload(callId, username, sdp, sdpMid, sdpMLineIndex, fullName, chatRepository3.getProfilePic(), callActivity.isVideoCall));
                return Unit.INSTANCE;
            }
            case 4: {
                VideoTrack remote = (VideoTrack) obj;
                boolean inProgress = CallActivity.callInProgress;
                // Keeps a reference in remoteVideoTrack, then passes the track to
                // attachRemoteTrack.
                callActivity.remoteVideoTrack = remote;
                callActivity.attachRemoteTrack(remote);
                return Unit.INSTANCE;
            }
            case 5: {
                String payload = (String) obj;
                boolean inProgress = CallActivity.callInProgress;
                try {
                    // Malformed JSON throws here and falls to the catch below, so a bad message
                    // only gets logged.
                    JSONObject json = new JSONObject(payload);
                    // optString yields an empty string for a missing type, which matches no case
                    // and is ignored.
                    String type = json.optString("type");
                    if (type == null) {
                        return Unit.INSTANCE;
                    }
                    // Types are switched by string hash, and each case confirms the type with
                    // equals before acting.
                    switch (type.hashCode()) {
                        case -2060497896:
                            if (type.equals("subtitle")) {
                                // speaker falls back to the activity's callerName; the message is
                                // dropped when its text is blank or subtitles are disabled.
                                String speaker = json.optString("speaker", callActivity.callerName);
                                String text = json.optString("text");
                                boolean partial = json.optBoolean("isPartial", false);
                                if (!StringsKt.isBlank(text) && callActivity.subtitlesEnabled) {
                                    callActivity.runOnUiThread(() -> callActivity.showSubtitles(speaker, text, null, partial));
                                }
                            }
                            return Unit.INSTANCE;
                        case -1962853889:
                            if (type.equals("in_call_chat")) {
                                // Missing fields fall back to local values: id to the current
                                // epoch millis, sender to lastStatus, displayName to callerName,
                                // and time to now formatted as hh:mm a, for example 03:07 PM in an
                                // English locale. Blank text is dropped.
                                long messageId = json.optLong("id", System.currentTimeMillis());
                                String sender = json.optString("sender", callActivity.lastStatus);
                                String displayName = json.optString("displayName", callActivity.callerName);
                                String text = json.optString("text");
                                String time = json.optString("time", new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date()));
                                if (!StringsKt.isBlank(text)) {
                                    callActivity.runOnUiThread(() -> callActivity.receiveInCallChat(messageId, sender, displayName, text, time));
                                }
                            }
                            return Unit.INSTANCE;
                        case -1925950896:
                            if (type.equals("mode_switch_response")) {
                                // mode defaults to video and accepted to false.
                                String mode = json.optString("mode", "video");
                                boolean accepted = json.optBoolean("accepted", false);
                                callActivity.runOnUiThread(() -> callActivity.onModeSwitchResponse(mode, accepted));
                            }
                            return Unit.INSTANCE;
                        case -978529466:
                            if (type.equals("ar_filter")) {
                                String effectId = json.optString("effectId");
                                ArEffect match = null;
                                // Takes the first catalog effect whose id equals effectId. An
                                // unknown or missing id becomes a placeholder none effect named
                                // Normal in category ALL, so TaskDispatcher kind 8 always receives
                                // an effect.
                                for (Object candidate : ArEffectsCatalog.INSTANCE.getAllEffects()) {
                                    if (Intrinsics.areEqual(((ArEffect) candidate).getId(), effectId)) {
                                        match = (ArEffect) candidate;
                                        break;
                                    }
                                }
                                ArEffect arEffect = match == null
                                        ? new ArEffect("none", "Normal", "🚫", ArCategory.ALL, "")
                                        : match;
                                callActivity.runOnUiThread(new TaskDispatcher(callActivity, arEffect, (byte) 8));
                            }
                            return Unit.INSTANCE;
                        case -345223832:
                            if (type.equals("subtitle_request")) {
                                // enabled defaults to false. It is stored in isCallConnected and,
                                // with the type string, passed to DualCameraToggleCallback kind 2
                                // directly on this thread rather than through runOnUiThread.
                                boolean enabled = json.optBoolean("enabled", false);
                                callActivity.isCallConnected = enabled;
                                new DualCameraToggleCallback(callActivity, (byte) 2).invoke(type, enabled);
                            }
                            return Unit.INSTANCE;
                        case 482607993:
                            if (type.equals("reaction_sound")) {
                                String name = json.optString("name");
                                String emoji = json.optString("emoji");
                                String soundId = json.optString("id");
                                SoundFx sound = null;
                                // sound stays null when the activity has no AudioFxManager, its
                                // list is null, or no effect has the given id; the emoji and name
                                // are still posted along with it.
                                AudioFxManager audioFxManager = callActivity.audioFxManager;
                                if (audioFxManager != null) {
                                    List<SoundFx> soundEffects = audioFxManager.getSoundEffects();
                                    if (soundEffects != null) {
                                        for (SoundFx soundFx : soundEffects) {
                                            if (Intrinsics.areEqual(soundFx.getId(), soundId)) {
                                                sound = soundFx;
                                                break;
                                            }
                                        }
                                    }
                                }
                                callActivity.runOnUiThread(new NotifyDownloadRunnable(sound, callActivity, emoji, name, (byte) 1));
                            }
                            return Unit.INSTANCE;
                        case 490354336:
                            if (type.equals("mode_switch_request")) {
                                String mode = json.optString("mode", "video");
                                // A peer's mode request, defaulting to video, goes to
                                // CallActivityRunnable kind 0 on the UI thread.
                                callActivity.runOnUiThread(new CallActivityRunnable(callActivity, mode, (byte) 0));
                            }
                            return Unit.INSTANCE;
                        default:
                            return Unit.INSTANCE;
                    }
                } catch (Exception e) {
                    // Any exception while parsing or dispatching is logged with its message
                    // instead of propagating to the caller.
                    StringFormatter.logError("DataChannel payload parse error: ", e.getMessage(), "CallActivity");
                    return Unit.INSTANCE;
                }
            }
            case 6: {
                PeerConnection.PeerConnectionState state = (PeerConnection.PeerConnectionState) obj;
                boolean inProgress = CallActivity.callInProgress;
                // Connection state changes go to TaskDispatcher kind 7 on the UI thread.
                callActivity.runOnUiThread(new TaskDispatcher(callActivity, state, (byte) 7));
                return Unit.INSTANCE;
            }
            case 7: {
                boolean enabled = (Boolean) obj;
                boolean inProgress = CallActivity.callInProgress;
                // Re-enables the switch-camera button on the UI thread.
                callActivity.runOnUiThread(() -> callActivity.binding.btnSwitchCamera.setEnabled(true));
                return Unit.INSTANCE;
            }
            default: {
                CallLanguageOption option = (CallLanguageOption) obj;
                boolean inProgress = CallActivity.callInProgress;
                callActivity.aiLanguageCode = option.getCode();
                callActivity.targetLanguageName = option.getName();
                callActivity.updateAiLanguageButton();
                List languages = AiCallHelper.callLanguages;
                // The locale tag is derived from the aiLanguageCode stored just above, so these
                // steps must stay in this order.
                String localeTag = AiCallHelper.getLocaleTag(callActivity.aiLanguageCode);
                // When a speech intent is pending, both its language and language-preference
                // extras are switched to the new tag.
                Intent speechIntent = callActivity.pendingIntent;
                if (speechIntent != null) {
                    speechIntent.putExtra("android.speech.extra.LANGUAGE", localeTag);
                    speechIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", localeTag);
                }
                // The UI refresh (CallUiUpdater kind 18) and postIfActive run only during a live
                // call that is not ending or already ended.
                if (callActivity.callActive && !callActivity.callEnding && !callActivity.isCallEnded) {
                    callActivity.runOnUiThread(new CallUiUpdater(callActivity, (byte) 18));
                    callActivity.postIfActive();
                }
                // The message is the name, a space, then the option's flag emoji.
                String message = String.join("", "Language set to ", option.getName(), " ", option.getFlagEmoji());
                // While the activity is alive the message goes through ErrorNotifier as INFO.
                // Otherwise a short (duration 0) system Toast on the application context is tried,
                // and any exception from it is swallowed.
                if (!callActivity.isFinishing() && !callActivity.isDestroyed()) {
                    ErrorNotifier.showToast(callActivity, message, ToastType.INFO);
                } else {
                    try {
                        Toast.makeText(callActivity.getApplicationContext(), message, 0).show();
                    } catch (Exception e) {
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
