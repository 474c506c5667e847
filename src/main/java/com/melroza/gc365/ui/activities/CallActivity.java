/*
 * Runs one call from start to end: onCreate reads the intent extras into public state and builds
 * the UI. An AI call starts at once; any other call sets up WebRTC, and the caller also creates an
 * offer. A signaling poll runs for the screen's life, and each signal goes through handleSignal,
 * which sends it on to handleRemoteOffer, the peer connection's ICE candidates or
 * handleCallResponse. startCall, onCallConnected and endCall move the call through its states,
 * with flags that make each step run once. endCall and onDestroy both release media, and null
 * checks keep the second release harmless.
 */
package com.melroza.gc365.ui.activities;

import android.animation.ValueAnimator;
import android.app.PictureInPictureParams;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.util.AiCallHelper;
import com.melroza.gc365.util.VoiceTurnClassification;
import com.melroza.gc365.databinding.LayoutArMaskItemBinding;
import com.melroza.gc365.webrtc.ArEffect;
import com.melroza.gc365.webrtc.ArEffectsCatalog;
import com.melroza.gc365.webrtc.ArOverlayHelper;
import com.melroza.gc365.webrtc.AudioFxManager;
import com.melroza.gc365.webrtc.CallAiAssistant;
import com.melroza.gc365.webrtc.CallForegroundService;
import com.melroza.gc365.webrtc.CallSignalPayload;
import com.melroza.gc365.webrtc.CallSpeechTranslator;
import com.melroza.gc365.webrtc.CallSignalingHelper;
import com.melroza.gc365.webrtc.FaceMeshData;
import com.melroza.gc365.webrtc.FaceMeshTrackingManager;
import com.melroza.gc365.webrtc.FacePaintTextureFactory;
import com.melroza.gc365.webrtc.NetworkTier;
import com.melroza.gc365.webrtc.VideoQualityPreset;
import com.melroza.gc365.webrtc.WebRtcManager;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ActionContinuation;
import unnamed.ActivityBackgroundTask;
import unnamed.ActivityTaskContinuation;
import unnamed.AudioRoute;
import unnamed.BaseActivity;
import unnamed.CallActionHandler;
import unnamed.CallActivityRunnable;
import unnamed.CallLongClickListener;
import unnamed.CallMenuClickListener;
import unnamed.CallChatSaveCoroutineKt;
import unnamed.CallPollingCoroutine;
import unnamed.CallSignalCoroutine;
import unnamed.CallRendererEvents;
import unnamed.CallTickRunnable;
import unnamed.Callback2;
import unnamed.ChatUtils;
import unnamed.DialogClickListener;
import unnamed.DispatchingFunction;
import unnamed.ErrorNotifier;
import unnamed.LanguageEntry;
import unnamed.ChatRepository;
import unnamed.EditorActionHandler;
import unnamed.InCallChatMessage;
import unnamed.MultiTypeAdapter3;
import unnamed.NoticeTask;
import unnamed.ObserverRegistry2;
import unnamed.OptionItem;
import unnamed.SherpaTtsManager;
import unnamed.TaskDispatcher;
import unnamed.ToastType;
import unnamed.UiActionTask;
import unnamed.VoiceRecognitionListener;
import unnamed.WebRtcCallback;

/**
 * The one-to-one call screen: placing, answering and ending a voice or video call, or a voice
 * call with the AI assistant ("globalai"). The intent extras name the other side and the call;
 * the helpers in package unnamed (CallActionHandler, CallMenuClickListener, WebRtcCallback,
 * VoiceRecognitionListener, the signaling coroutines) act on the public state kept here.
 */
public final class CallActivity extends BaseActivity {
    /** True from the screen's creation until the call ends; other screens read it. */
    public static boolean callInProgress;

    /**
     * Set in onCreate before anything else touches views.
     */
    public ActivityCallBinding binding;
    public ChatRepository repository;
    /**
     * Stays null for an AI call, which never calls setUpWebRtc, and becomes null again after
     * endCall; every use checks for null.
     */
    public WebRtcManager webRtcManager;
    public AudioFxManager audioFxManager;
    public ArOverlayHelper arOverlayHelper;
    /** Follows the face in the local video while an AR effect is on. */
    public FaceMeshTrackingManager faceTracker;
    public CallSpeechTranslator speechTranslator;
    /** Takes over an outgoing call nobody answers (the voicemail flow). */
    public CallAiAssistant aiAssistant;
    /** The no-answer check of an outgoing call (ActivityBackgroundTask kind 0), until the call ends. */
    public kotlinx.coroutines.Job voicemailCheck;
    public VideoTrack remoteVideoTrack;
    public SpeechRecognizer speechRecognizer;
    public Intent pendingIntent;
    /**
     * Like the other public fields, it is here so the helper classes that get this activity can
     * read and change it.
     */
    public final ArrayList<Object> pendingEvents = new ArrayList<>();
    public final ArrayList<ChatMessage> inCallMessages = new ArrayList<>();
    /** The in-call chat's lines, sent and received, shown in rvInCallMessages. */
    public final ArrayList<InCallChatMessage> inCallChat = new ArrayList<>();
    /**
     * Shares the inCallChat instance, so adding to the list and then calling notifyItemInserted is
     * what updates the view.
     */
    public final MultiTypeAdapter3 inCallChatAdapter = new MultiTypeAdapter3(inCallChat, this);
    /**
     * Carries the call timer ticks; endCall and onDestroy remove everything posted here.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler aiHandler = new Handler(Looper.getMainLooper());
    public Runnable hideNoticeTask;
    public ValueAnimator pillAnimator;
    public NetworkTier connectionState;
    /**
     * Starts on the earpiece; setAudioRoute changes it together with the system audio mode and the
     * label.
     */
    public AudioRoute audioRoute = AudioRoute.EARPIECE;
    /**
     * The whole offer payload, kept even when it has no SDP.
     */
    public CallSignalPayload remoteOffer;
    /** The last mode switch request or answer acted on. */
    public CallSignalPayload lastModeSwitch;
    /** Language classification of the last spoken turn, for the assistant's reply. */
    public VoiceTurnClassification turnClassification;

    /**
     * Replaced in onCreate by extra_call_id or a generated id; handleSignal compares incoming call
     * ids against it.
     */
    public String callId = "";
    public String remoteUsername = "";
    public String callerName = "";
    public String peerName = "";
    public String lastStatus = "";
    public String profilePic;
    /** The other side's offer SDP, kept until this side answers. */
    public String remoteSdpOffer;
    /** The offer this side applied and answered; the same offer read again is not answered twice. */
    public String answeredSdpOffer;
    /**
     * Defaults to "en" unless extra_ai_call_language_code is given; it also sets the speech
     * recognizer's language and the translator's target.
     */
    public String aiLanguageCode = "en";
    public String targetLanguageName = "English";
    public String aiUserLanguage;
    public String aiConversationId;
    public String selectedEffectId = "none";

    /** Seconds shown on the call timer; CallTickRunnable advances it. */
    public int callDurationSeconds;
    public int activeEffectIndex;
    public long aiStartTime;
    public long startTimeMillis;
    public long callStartedAt;
    public long lastSignalId;
    public long lastPolledMsgId;

    public boolean isVideoCall;
    /**
     * Copied from isCaller in onCreate; handleCallResponse uses it to spot this account's other
     * device answering an incoming call.
     */
    public boolean isInitiator;
    public boolean isCaller;
    public boolean callActive;
    /**
     * Set by handleCallResponse before it calls endCall for an end from the other side, so endCall
     * sends nothing back; endCall sets it too.
     */
    public boolean callEnding;
    /**
     * The guard that makes endCall run once; callEnded is always set together with it.
     */
    public boolean isCallEnded;
    public boolean callEnded;
    /**
     * Must be true before handleRemoteOffer applies an offer; isAnswered is always set with it.
     */
    public boolean answered;
    public boolean isAnswered;
    public boolean autoPlayEnabled;
    public boolean autoScrollEnabled;
    public boolean controlsLocked;
    /**
     * True for a video call at first; speakResponse passes it to TTS, and setAudioRoute keeps it
     * in line with the speaker route.
     */
    public boolean defaultSpeakerOn;
    public boolean isAiRunning;
    /**
     * Guard for onCallConnected, so the service, the poll and the timer start only once.
     */
    public boolean isCallConnected;
    public boolean isConnected;
    public boolean isControlsVisible = true;
    public boolean isTtsReady;
    public boolean subtitlesEnabled;
    public boolean isCameraOff;
    public boolean isDualCamera;
    public boolean isRecognitionRunning;
    public boolean muted;

    /**
     * The one helper used both to poll for signals and to send them.
     */
    private final ActivityTaskContinuation signaling = new ActivityTaskContinuation();

    /** The ongoing-call notification's End and Mute buttons act on this call while it runs. */
    private final CallForegroundService.CallActionListener notificationActions = new CallForegroundService.CallActionListener() {
        @Override
        public void onEndCall() {
            endCall();
        }

        @Override
        public boolean onToggleMute() {
            toggleMute();
            // Returns the state toggleMute just set, so the notification can show it.
            return muted;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        repository = new ChatRepository(this);
        // Set first so other screens see a call in progress from creation; endCall and onDestroy
        // clear it.
        callInProgress = true;

        Intent intent = getIntent();
        remoteUsername = nonNull(intent.getStringExtra("extra_target_user"));
        callerName = nonNull(intent.getStringExtra("extra_display_name"));
        // A missing or empty display name falls back to the username, for example no
        // extra_display_name and target "user7" shows "user7".
        if (callerName.isEmpty()) {
            callerName = remoteUsername;
        }
        peerName = callerName;
        lastStatus = remoteUsername;
        profilePic = intent.getStringExtra("extra_profile_pic");
        isVideoCall = intent.getBooleanExtra("extra_is_video", false);
        // A missing extra counts as an outgoing call.
        isCaller = intent.getBooleanExtra("extra_is_outgoing", true);
        isInitiator = isCaller;
        String extraCallId = intent.getStringExtra("extra_call_id");
        // Without a usable extra the id is "call_" followed by the current millisecond count.
        callId = extraCallId != null && !extraCallId.isEmpty() ? extraCallId : "call_" + System.currentTimeMillis();
        String languageCode = intent.getStringExtra("extra_ai_call_language_code");
        if (languageCode != null) {
            aiLanguageCode = languageCode;
            // Both the AI call language and the user's language take the given code; without it
            // they stay "en" and null.
            aiUserLanguage = languageCode;
        }
        String languageName = intent.getStringExtra("extra_ai_call_language_name");
        if (languageName != null) {
            targetLanguageName = languageName;
        }
        callStartedAt = System.currentTimeMillis();
        startTimeMillis = callStartedAt;
        // Video calls start on the speaker and voice calls on the earpiece, for TTS playback.
        defaultSpeakerOn = isVideoCall;
        speechTranslator = new CallSpeechTranslator(this, LifecycleOwnerKt.getLifecycleScope(this), new WebRtcCallback(this, (byte) 0));
        // Subtitles translate to the AI call language until the subtitle menu picks another.
        speechTranslator.setTargetLanguageCode(aiLanguageCode);

        binding.tvCallName.setText(callerName);
        binding.tvHeaderCallerName.setText(callerName);
        // "?" appears only when both the display name and the username are empty, because of the
        // fallback above.
        binding.tvCallerAvatarInitial.setText(callerName.isEmpty() ? "?" : callerName.substring(0, 1).toUpperCase());
        binding.tvCallStatus.setText(isCaller ? "Calling..." : "Incoming call");
        // Accept and decline show only for an incoming call with a person; callers and AI calls
        // get the in-call controls at once.
        binding.layoutIncomingControls.setVisibility(isCaller || isAiCall() ? View.GONE : View.VISIBLE);
        binding.layoutBottomControls.setVisibility(isCaller || isAiCall() ? View.VISIBLE : View.GONE);
        binding.rendererRemoteVideo.setVisibility(isVideoCall ? View.VISIBLE : View.GONE);
        binding.cardLocalVideo.setVisibility(isVideoCall ? View.VISIBLE : View.GONE);
        binding.layoutAudioCallerInfo.setVisibility(isVideoCall ? View.GONE : View.VISIBLE);
        updateAiLanguageButton();

        // Each button passes its kind number to a new CallActionHandler; these numbers must stay
        // the same as the cases CallActionHandler handles.
        bindAction(binding.btnToggleVideo, 0);
        bindAction(binding.btnSwitchCamera, 1);
        bindAction(binding.btnArWardrobe, 2);
        bindAction(binding.btnVoiceChanger, 3);
        bindAction(binding.btnSubtitles, 4);
        bindAction(binding.btnOptionVoiceMale, 7);
        bindAction(binding.btnOptionVoiceFemale, 8);
        bindAction(binding.btnOptionChangeLanguage, 9);
        bindAction(binding.btnDualCam, 10);
        bindAction(binding.btnInCallChat, 11);
        bindAction(binding.btnEndCall, 12);
        bindAction(binding.btnDeclineCall, 13);
        bindAction(binding.btnAcceptCall, 14);
        bindAction(binding.btnHideControls, 15);
        bindAction(binding.btnBottomSubtitles, 16);
        bindAction(binding.btnMuteMic, 17);
        bindAction(binding.btnSpeaker, 18);
        bindAction(binding.btnAiCallLanguage, 19);
        // These buttons use CallMenuClickListener kinds instead of CallActionHandler.
        binding.btnCloseSubtitle.setOnClickListener(new CallMenuClickListener(this, (byte) 1));
        binding.btnCopySubtitle.setOnClickListener(new CallMenuClickListener(this, (byte) 2));
        binding.btnCloseVoiceGenderReveal.setOnClickListener(new CallMenuClickListener(this, (byte) 4));
        binding.btnMinimizeCall.setOnClickListener(new CallMenuClickListener(this, (byte) 5));
        binding.btnCloseInCallChat.setOnClickListener(new CallMenuClickListener(this, (byte) 6));
        binding.btnSendInCallMessage.setOnClickListener(new CallMenuClickListener(this, (byte) 8));
        binding.etInCallMessage.setOnEditorActionListener(new EditorActionHandler(this, (byte) 1));
        binding.rvInCallMessages.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        binding.rvInCallMessages.setAdapter(inCallChatAdapter);
        binding.tvCallQualityBadge.setOnClickListener(new CallMenuClickListener(this, (byte) 9));
        binding.btnToggleVideo.setOnLongClickListener(new CallLongClickListener(this, (byte) 0));
        binding.btnAiCallLanguage.setOnLongClickListener(new CallLongClickListener(this, (byte) 1));
        // Back presses go to ObserverRegistry2 kind 3 while this screen is alive.
        getOnBackPressedDispatcher().addCallback(this, new ObserverRegistry2(this, (byte) 3));

        // For an incoming call the offer can come with the intent; it is kept until startCall
        // applies it.
        remoteSdpOffer = intent.getStringExtra("extra_sdp");
        // An AI call connects at once without a peer connection, so webRtcManager stays null for
        // it.
        if (isAiCall()) {
            startCall();
        } else {
            setUpWebRtc();
            // Only the caller creates an offer; the callee answers later in startCall, from the
            // kept offer.
            if (isCaller) {
                webRtcManager.createOffer(new WebRtcCallback(this, (byte) 1));
            }
        }
        // Runs in the lifecycle scope, so polling stops when the screen is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> signaling.pollSignaling(this, continuation));
        // Only the caller waits for an answer; the job is kept so endCall can cancel it.
        if (isCaller) {
            voicemailCheck = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new ActivityBackgroundTask((byte) 0, this).run(continuation));
        }
    }

    /** Creates the peer connection with local media and binds both video renderers. */
    private void setUpWebRtc() {
        // The second argument ignores streams; the WebRtcCallback kinds 3 to 6 handle the other
        // events.
        webRtcManager = new WebRtcManager(this, new WebRtcCallback(this, (byte) 3), stream -> Unit.INSTANCE,
                new WebRtcCallback(this, (byte) 4), new WebRtcCallback(this, (byte) 5), new WebRtcCallback(this, (byte) 6));
        audioFxManager = new AudioFxManager(this);
        webRtcManager.setAudioFxManager(audioFxManager);
        // Both renderers share the manager's EGL context and must be set up before startLocalMedia
        // gets the local renderer as its sink.
        binding.rendererLocalVideo.init(webRtcManager.getEglBase().getEglBaseContext(), null);
        binding.rendererRemoteVideo.init(webRtcManager.getEglBase().getEglBaseContext(), new CallRendererEvents(this));
        // A voice call gets no local renderer; video starts with the 720p 30 fps preset.
        webRtcManager.startLocalMedia(isVideoCall, isVideoCall ? binding.rendererLocalVideo : null, VideoQualityPreset.P720_30FPS);
        // The caller's side of the connection is created as the offering side.
        webRtcManager.createPeerConnection(isCaller);
    }

    private void bindAction(View view, int action) {
        // A new handler per click, with the int narrowed to a byte kind.
        view.setOnClickListener(v -> new CallActionHandler(this, (byte) action).invoke());
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    public final boolean isAiCall() {
        // Compares without regard to case, for example "GlobalAI" counts; it depends on
        // remoteUsername being set in onCreate first.
        return "globalai".equalsIgnoreCase(remoteUsername);
    }

    /** Connects the call: the local side answers, or an AI call starts listening at once. */
    public final void startCall() {
        // The answered flags are set before handleRemoteOffer, which does nothing unless answered
        // is true.
        answered = true;
        isAnswered = true;
        callActive = true;
        binding.layoutIncomingControls.setVisibility(View.GONE);
        binding.layoutBottomControls.setVisibility(View.VISIBLE);
        // An AI call connects and starts listening for speech; the caller's side does nothing more
        // here and waits for the answer signal.
        if (isAiCall()) {
            onCallConnected();
            initSpeechRecognizer();
        } else if (!isCaller && remoteSdpOffer != null) {
            handleRemoteOffer(remoteSdpOffer);
        }
    }

    /** Marks the call connected and starts the timer once. */
    public final void onCallConnected() {
        // Both the answer signal and the renderer events can lead here, so a second call returns
        // early.
        if (isCallConnected) {
            return;
        }
        isCallConnected = true;
        isConnected = true;
        callActive = true;
        binding.tvCallStatus.setText("Connected");
        binding.tvCallTimer.setVisibility(View.VISIBLE);
        // Starts the ongoing-call notification service with the current time, then routes its
        // buttons to this call.
        CallForegroundService.Companion.startService(this, callId, callerName, isVideoCall, System.currentTimeMillis());
        CallForegroundService.Companion.setCallActionListener(notificationActions);
        if (!isAiCall()) {
            // The chat poll runs only for calls with a person, in the lifecycle scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new CallPollingCoroutine(this, (byte) 1).run(scope, continuation));
        }
        // The first timer tick comes one second after connecting; it is posted on mainHandler so
        // endCall stops it.
        mainHandler.postDelayed(new CallTickRunnable(this, 0, (byte) 1), 1000L);
    }

    public final void endCall() {
        endCall("completed");
    }

    /** Ends the call once: tells the other side with the given status, releases media, closes. */
    public final void endCall(String status) {
        // The first call of endCall wins; later calls, for example from the notification after a
        // remote end, return here.
        if (isCallEnded) {
            return;
        }
        // An end from the other side (callEnding already set) or a call answered or declined on
        // this account's other device ("canceled") sends nothing back.
        boolean tellOtherSide = !callEnding && !isAiCall() && !"canceled".equals(status);
        // The flags are set before any release so postIfActive and other callbacks that arrive
        // during the teardown see the call as ended.
        callEnding = true;
        isCallEnded = true;
        callEnded = true;
        callActive = false;
        callInProgress = false;
        if (tellOtherSide) {
            // "declined" becomes a reject signal, and any other status becomes an end signal with
            // that status, for example endCall() sends an end with "completed" and the timer's
            // seconds.
            sendCallSignal("declined".equals(status) ? "reject" : "end", status, isVideoCall);
        }
        // Runs on the IO dispatcher with the final status, off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new ActionContinuation(this, status, null, (byte) 0));
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        if (voicemailCheck != null) {
            // Stops the no-answer check, so it cannot act on a call that has ended.
            voicemailCheck.cancel(null);
        }
        if (aiAssistant != null) {
            aiAssistant.cancel();
        }
        SherpaTtsManager.stopAll();
        // Stopped every time: the translator is always created in onCreate.
        speechTranslator.stop();
        if (faceTracker != null) {
            stopFaceTracking();
        }
        if (webRtcManager != null) {
            webRtcManager.close();
            // Set to null after closing, so onDestroy does not close it a second time.
            webRtcManager = null;
        }
        // Drops the pending timer tick and anything else posted on mainHandler.
        mainHandler.removeCallbacksAndMessages(null);
        clearNotificationActions();
        CallForegroundService.Companion.stopService(this);
        binding.tvCallStatus.setText("Call ended");
        // finish leads to onDestroy, which repeats part of this cleanup with null checks.
        finish();
    }

    /** Sends one call signal (offer, answer, end, mode switch...) to the other side; a mode switch's flag tells whether it is accepted. */
    public final void sendCallSignal(String type, String value, boolean isVideo) {
        // Every payload names this account as the caller; handleCallResponse on the other side
        // uses it to skip its own signals.
        String username = repository.getUsername();
        String payload;
        // End and reject payloads come from CallSignalingHelper; the end one carries
        // callDurationSeconds.
        switch (type) {
            case "end":
                payload = CallSignalingHelper.INSTANCE.createEndPayload(callId, username, callDurationSeconds, value, isVideo);
                break;
            case "reject":
                payload = CallSignalingHelper.INSTANCE.createDeclinePayload(callId, username, isVideo);
                break;
            default:
                // For example sendCallSignal("mode_switch_response", "video", true) gives
                // {"type":"mode_switch_response","call_id":<callId>,"caller":<username>,"status":"video","isVideo":true,"timestamp":<now
                // in ms>}.
                payload = "{\"type\":\"" + type + "\",\"call_id\":\"" + callId + "\",\"caller\":\"" + username
                        + "\",\"status\":\"" + value + "\",\"isVideo\":" + isVideo + ",\"timestamp\":" + System.currentTimeMillis() + "}";
                break;
        }
        dispatchSignal(payload);
    }

    /** Hands a ready signal text to the signaling channel in the background. */
    public final void dispatchSignal(String message) {
        // Launched in the lifecycle scope, so it does not block the caller.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> signaling.sendSignalingMessage(this, message, continuation));
    }

    /** Sends a message over the WebRTC data channel; returns silently without a connection. */
    public final void sendChannelMessage(String message) {
        // An AI call has no manager, so AR filter and in-call chat messages go nowhere there.
        if (webRtcManager != null) {
            webRtcManager.sendDataChannelMessage(message);
        }
    }

    public final void handleRemoteOffer(CallSignalPayload payload) {
        // Kept even when the payload has no SDP, which then changes nothing else.
        remoteOffer = payload;
        if (payload.getSdp() != null) {
            handleRemoteOffer(payload.getSdp());
        }
    }

    /** Keeps the offer and, once this side has answered, applies it and sends the answer, once an offer. */
    public final void handleRemoteOffer(String sdp) {
        // Always kept first, so an offer that comes before the user answers is there for
        // startCall.
        remoteSdpOffer = sdp;
        WebRtcManager manager = webRtcManager;
        // Three ways out: not answered yet (startCall applies it later), no peer connection (AI
        // call or already ended), or this exact SDP was already answered.
        if (!answered || manager == null || sdp.equals(answeredSdpOffer)) {
            return;
        }
        // Recorded before the async apply, so the same offer read again while it is being applied
        // is skipped.
        answeredSdpOffer = sdp;
        manager.setRemoteDescription(new SessionDescription(SessionDescription.Type.OFFER, sdp), () -> {
            // Once the remote offer is applied, CallActionHandler kind 24 runs.
            new CallActionHandler(this, (byte) 24).invoke();
            return Unit.INSTANCE;
        });
    }

    /**
     * One signal of this call: an offer, an ICE candidate, or a response to the call. The chat poll
     * also reads earlier calls' lines with this person; a signal with another call id is left alone.
     */
    public final void handleSignal(CallSignalPayload payload) {
        String type = payload.getType();
        // An empty call id is accepted; for example with callId "call_5", a signal for "call_4"
        // from an earlier call is dropped.
        if (!payload.getCallId().isEmpty() && !payload.getCallId().equals(callId)) {
            return;
        }
        if ("offer".equals(type)) {
            handleRemoteOffer(payload);
        } else if (type.startsWith("mode_switch_") && !payload.equals(lastModeSwitch)) {
            // A switch request or its answer comes both as a call signal and in the chat: it is acted on once.
            lastModeSwitch = payload;
            if ("mode_switch_request".equals(type)) {
                // A request goes to CallActivityRunnable kind 0 with the asked mode.
                new CallActivityRunnable(this, payload.getStatus(), (byte) 0).run();
            } else {
                // For a response, the isVideo flag carries whether the switch was accepted, as
                // sendCallSignal's third argument does.
                onModeSwitchResponse(payload.getStatus(), payload.isVideo());
            }
        } else if ("candidate".equals(type)) {
            // Candidates that come without a peer connection or without SDP are dropped.
            if (webRtcManager != null && payload.getCandidateSdp() != null) {
                webRtcManager.addIceCandidate(new IceCandidate(payload.getCandidateSdpMid(), payload.getCandidateSdpMLineIndex(), payload.getCandidateSdp()));
            }
        } else {
            // Answers, ends, declines and unknown types all go to handleCallResponse.
            handleCallResponse(payload);
        }
    }

    public final void handleIncomingSignal(CallSignalPayload payload) {
        handleSignal(payload);
    }

    /** Reacts to the other side answering, declining or ending the call. */
    public final void handleCallResponse(CallSignalPayload payload) {
        String type = payload.getType();
        // On the callee's side, before it answered, a response signed with this account's own name
        // came from another device; CallSignalCoroutine kind 2 handles it.
        if (!isInitiator && !callActive && payload.getCaller().equalsIgnoreCase(repository.getUsername())) {
            // This account answered or declined the ringing call on another device.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new CallSignalCoroutine(this, payload, null, (byte) 2));
            return;
        }
        // From here on, only the other side's signals are acted on.
        if (payload.getCaller().equalsIgnoreCase(repository.getUsername())) {
            return; // this side's own answer or end, read back from the chat
        }
        if ("answer".equals(type)) {
            // An answer ends the voicemail flow if it had started.
            if (aiAssistant != null) {
                aiAssistant.cancel();
            }
            answered = true;
            isAnswered = true;
            if (webRtcManager != null && payload.getSdp() != null) {
                // No completion callback is needed here; connecting is marked at once below.
                webRtcManager.setRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, payload.getSdp()), null);
            }
            onCallConnected();
        } else if ("reject".equals(type) || "declined".equals(type) || "end".equals(type)
                || "completed".equals(type) || "answered_elsewhere".equals(type)) {
            // Set before endCall so the end is not sent back to the side that sent it.
            callEnding = true;
            // reject or declined gives "declined", answered_elsewhere gives "canceled", and end or
            // completed gives "completed" if the call was answered, otherwise "missed". For
            // example, a caller that gets "end" while still ringing records "missed". Unknown
            // types do nothing.
            endCall("reject".equals(type) || "declined".equals(type) ? "declined"
                    : "answered_elsewhere".equals(type) ? "canceled" : answered ? "completed" : "missed");
        }
    }

    public final void attachRemoteTrack(VideoTrack track) {
        // Kept so rebindVideoSinks can move the remote video between renderers.
        remoteVideoTrack = track;
        track.addSink(binding.rendererRemoteVideo);
    }

    public final void toggleControls() {
        // Hides or shows the bottom controls, the dock and the header pill together;
        // rebindVideoSinks and applyArEffect read the same flag.
        isControlsVisible = !isControlsVisible;
        int visibility = isControlsVisible ? View.VISIBLE : View.GONE;
        binding.layoutBottomControls.setVisibility(visibility);
        binding.layoutSuperpowersDock.setVisibility(visibility);
        binding.layoutHeaderPill.setVisibility(visibility);
        binding.tvHideControlsText.setText(isControlsVisible ? "Hide" : "Show");
    }

    public final void toggleMute() {
        muted = !muted;
        if (webRtcManager != null) {
            // The outgoing audio track is on exactly when not muted; an AI call has no track, so
            // only the label and notification change.
            webRtcManager.setAudioEnabled(!muted);
        }
        binding.tvMuteLabel.setText(muted ? "Unmute" : "Mute");
        CallForegroundService.Companion.updateMuteState(this, muted);
    }

    private void clearNotificationActions() {
        // Clears only this screen's own listener, so a listener another screen set is kept.
        if (CallForegroundService.Companion.getCallActionListener() == notificationActions) {
            CallForegroundService.Companion.setCallActionListener(null);
        }
    }

    public final void toggleVideoFeeds() {
        if (webRtcManager != null) {
            // Reads isCameraOff as set by its caller; this method does not flip it.
            webRtcManager.setVideoEnabled(!isCameraOff, binding.rendererLocalVideo);
        }
        binding.cardLocalVideo.setVisibility(isCameraOff ? View.GONE : View.VISIBLE);
    }

    public final void rebindVideoSinks() {
        if (webRtcManager != null) {
            // With controls shown, each video goes to its own renderer; with them hidden the two
            // swap, local into the remote renderer and remote into the local one.
            webRtcManager.setLocalVideoSink(isControlsVisible ? binding.rendererLocalVideo : binding.rendererRemoteVideo);
        }
        if (remoteVideoTrack != null) {
            // The remote track is taken off both renderers first, so it never feeds both at once.
            remoteVideoTrack.removeSink(binding.rendererRemoteVideo);
            remoteVideoTrack.removeSink(binding.rendererLocalVideo);
            remoteVideoTrack.addSink(isControlsVisible ? binding.rendererRemoteVideo : binding.rendererLocalVideo);
        }
    }

    /** The connected Bluetooth or wired headset route, or null when only built-in routes exist. */
    public final AudioRoute getPreferredAudioDevice() {
        AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (manager == null) {
            return null;
        }
        // The first headset found in the system's device order wins; a wired headset listed before
        // a Bluetooth device returns WIRED_HEADSET.
        for (AudioDeviceInfo device : manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                return AudioRoute.BLUETOOTH;
            }
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                return AudioRoute.WIRED_HEADSET;
            }
        }
        // Null means only built-in outputs exist, so the caller picks between earpiece and
        // speaker.
        return null;
    }

    public final void setAudioRoute(AudioRoute route) {
        audioRoute = route;
        AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (manager != null) {
            // Communication mode comes first, so the speaker and SCO settings apply to the call's
            // audio.
            manager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            manager.setSpeakerphoneOn(route == AudioRoute.SPEAKER);
            // A wired headset route turns both the speaker and SCO off and lets the system route
            // to the plug.
            manager.setBluetoothScoOn(route == AudioRoute.BLUETOOTH);
        }
        defaultSpeakerOn = route == AudioRoute.SPEAKER;
        // Bluetooth and wired routes share the label "Headset".
        binding.tvSpeakerLabel.setText(route == AudioRoute.SPEAKER ? "Speaker" : route == AudioRoute.EARPIECE ? "Earpiece" : "Headset");
    }

    public final void setSubtitlesEnabled(Boolean enabled) {
        // Null flips the current state; true or false sets it.
        subtitlesEnabled = enabled != null ? enabled : !subtitlesEnabled;
        binding.layoutSubtitlePill.setVisibility(subtitlesEnabled ? View.VISIBLE : View.GONE);
        // Speech translation runs only for a live call with a person; an AI call or an ended call
        // keeps it stopped.
        if (subtitlesEnabled && !isAiCall() && !isCallEnded) {
            speechTranslator.start();
        } else {
            speechTranslator.stop();
        }
    }

    /** Shows one subtitle line: the speaker, the original text and, when given, a translation. */
    public final void showSubtitles(String speaker, String original, String translated, boolean isFinal) {
        binding.layoutSubtitlePill.setVisibility(View.VISIBLE);
        binding.tvSubtitleSpeaker.setText(speaker);
        binding.tvSubtitleOriginal.setText(original);
        // A null translation hides its line; the speaker and original text always show.
        binding.tvSubtitleTranslated.setVisibility(translated == null ? View.GONE : View.VISIBLE);
        binding.tvSubtitleTranslated.setText(translated);
    }

    public final void setInCallChatVisible(Boolean visible) {
        // Null flips the popup's visibility; true or false sets it.
        boolean show = visible != null ? visible : binding.layoutInCallChatPopup.getVisibility() != View.VISIBLE;
        binding.layoutInCallChatPopup.setVisibility(show ? View.VISIBLE : View.GONE);
        // The placeholder shows only when the popup is open and no lines exist yet.
        binding.tvInCallEmptyPlaceholder.setVisibility(show && inCallChat.isEmpty() ? View.VISIBLE : View.GONE);
        if (show) {
            binding.viewInCallChatBadge.setVisibility(View.GONE);
        }
    }

    /** Lists one in-call chat line and scrolls to it. */
    private void addInCallChat(InCallChatMessage message) {
        inCallChat.add(message);
        // The list is added to before notifying, so the new index is size minus one, for example 0
        // for the first line.
        inCallChatAdapter.notifyItemInserted(inCallChat.size() - 1);
        binding.rvInCallMessages.scrollToPosition(inCallChat.size() - 1);
        binding.tvInCallEmptyPlaceholder.setVisibility(View.GONE);
    }

    /** Lists the typed in-call chat line as sent, sends it over the data channel and clears the field. */
    public final void sendInCallChat() {
        // Whitespace-only input counts as empty and nothing is sent.
        String text = binding.etInCallMessage.getText() == null ? "" : binding.etInCallMessage.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // The send time in milliseconds is also the message id, both in the list and on the wire.
        long id = System.currentTimeMillis();
        // A 12-hour time in the device locale, for example "03:07 PM".
        String time = new java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).format(new java.util.Date());
        String sender = repository.getUsername();
        String name = repository.getFullName();
        addInCallChat(new InCallChatMessage(sender, name, text, time, true, id));
        // Every string is escaped with JSONObject.quote, so quotes in the text cannot break the
        // message.
        sendChannelMessage("{\"type\":\"in_call_chat\",\"id\":" + id + ",\"sender\":" + org.json.JSONObject.quote(sender)
                + ",\"displayName\":" + org.json.JSONObject.quote(name) + ",\"text\":" + org.json.JSONObject.quote(text)
                + ",\"time\":" + org.json.JSONObject.quote(time) + "}");
        // Also saved through saveCallChatMessage in the lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CallChatSaveCoroutineKt.saveCallChatMessage(this, text, continuation));
        // Cleared last, after the text has been read, listed and sent.
        binding.etInCallMessage.setText("");
    }

    public final void updateAiLanguageButton() {
        binding.tvAiCallLanguageText.setText(targetLanguageName);
        // The language button shows only in AI calls.
        binding.layoutBtnAiLanguage.setVisibility(isAiCall() ? View.VISIBLE : View.GONE);
    }

    /** Opens the AI call setup sheet; the chosen language and voice apply to this call. */
    public final void showLanguagePicker() {
        // The setup sheet gets the current code; its result goes to WebRtcCallback kind 8 through
        // DispatchingFunction kind 0.
        AiCallHelper.showCallSetupDialog(this, aiLanguageCode, new DispatchingFunction(new WebRtcCallback(this, (byte) 8), (byte) 0));
    }

    /** The subtitle menu: the language subtitles translate to (which turns them on), or turning them off. */
    public final void showSubtitleMenu() {
        List<OptionItem> options = new ArrayList<>();
        for (LanguageEntry language : ChatUtils.languages) {
            options.add(new OptionItem(language.name, language.nativeName, null, language.flag, false,
                    subtitlesEnabled && language.code.equals(speechTranslator.getTargetLanguageCode()), new Callback2(this, language, (byte) 2)));
        }
        // The last row turns subtitles off through CallActionHandler kind 25.
        options.add(new OptionItem("Turn off subtitles", null, null, "\u23f9\ufe0f", false, false, new CallActionHandler(this, (byte) 25)));
        ErrorNotifier.showOptionsBottomSheet(this, "Live Subtitles", options);
    }

    public final void showAiVoiceGenderReveal() {
        // Alpha is reset to 1 because animateOutReveal leaves the view at 0.
        binding.layoutAiVoiceGenderReveal.setAlpha(1.0f);
        binding.layoutAiVoiceGenderReveal.setVisibility(View.VISIBLE);
    }

    /** Hides the voice-gender sheet with a short fade, then runs the follow-up action, if any. */
    public final void animateOutReveal(kotlin.jvm.functions.Function0<?> then) {
        binding.layoutAiVoiceGenderReveal.animate().alpha(0.0f).setDuration(200L)
                .withEndAction(new TaskDispatcher(binding.layoutAiVoiceGenderReveal, then, (byte) 6)).start();
    }

    public final void applyVoicePersona(String gender) {
        // The gender applies to the AI call language, then the sheet fades out with no follow-up.
        AiCallHelper.setCallVoiceGender(this, gender, aiLanguageCode);
        animateOutReveal(null);
    }

    /** Opens the video quality and frame rate sheet. */
    public final void showVideoQualityPicker() {
        // Reuses the quality badge's menu listener, kind 3, so both paths open the same sheet.
        new CallMenuClickListener(this, (byte) 3).onClick(binding.tvCallQualityBadge);
    }

    /** The other side asks to switch the call to this mode: accepting switches both sides, declining tells them. */
    public final void showSwitchCallDialog(String mode) {
        new AlertDialog.Builder(this).setTitle("Switch to " + mode + " call?").setMessage(callerName + " asks to switch to a " + mode + " call.")
                .setPositiveButton("Accept", (dialog, which) -> {
                    // Accepting sends the answer with the accepted flag set and applies the switch
                    // on this side too, since this side's answer is not acted on when it comes
                    // back.
                    sendCallSignal("mode_switch_response", mode, true);
                    onModeSwitchResponse(mode, true);
                })
                .setNegativeButton("Decline", new DialogClickListener(this, mode, (byte) 0)).show();
    }

    public final void startTtsDownload() {
        SherpaTtsManager.whenReady(this, ready -> {
            // A null result counts as not ready.
            isTtsReady = Boolean.TRUE.equals(ready);
            return Unit.INSTANCE;
        });
    }

    public final void uploadCapturedMediaToBackend() {
    }

    /**
     * Shows the chosen effect over this side's video and tells the other side; while an effect is
     * on, the face tracker follows the local video and moves the mesh overlay and 3D props.
     */
    public final void applyArEffect(ArEffect effect) {
        // Recorded first, so populateArEffectGrid ticks this effect the next time it opens.
        selectedEffectId = effect.getId();
        if (arOverlayHelper == null) {
            // Created on first use and kept for later effects and face tracking.
            arOverlayHelper = new ArOverlayHelper(this);
        }
        // The helper gets whether controls are hidden, together with both the local and the
        // fullscreen views.
        arOverlayHelper.applyLocalEffect(effect, !isControlsVisible, binding.ivArFilterLocal, binding.ivArPropLocal,
                binding.meshOverlayLocal, binding.ar3dSurfaceLocal, binding.ivArFilterFullscreen, binding.ivArPropFullscreen,
                binding.meshOverlayFullscreen, binding.ar3dSurfaceFullscreen);
        // Whether an effect is on comes from the helper after applying it, not from the id.
        boolean on = arOverlayHelper.getActiveLocalEffect() != null;
        binding.meshOverlayLocal.setTexture(FacePaintTextureFactory.INSTANCE.getTexture(this, effect.getId()));
        binding.meshOverlayLocal.setMorphType(effect.getId());
        binding.meshOverlayLocal.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.ar3dSurfaceLocal.setActiveEffect(effect.getId());
        // One tracker at most, and only with a peer connection, since it reads frames from the
        // local video.
        if (on && faceTracker == null && webRtcManager != null) {
            faceTracker = new FaceMeshTrackingManager(data -> {
                // Tracking results arrive through the callback and are passed to the UI thread
                // before views are touched.
                runOnUiThread(() -> showFaceMesh((FaceMeshData) data));
                return Unit.INSTANCE;
            });
            webRtcManager.addLocalVideoSink(faceTracker);
        } else if (!on && faceTracker != null) {
            stopFaceTracking();
        }
        // Tells the other side which effect is on, over the data channel.
        sendChannelMessage("{\"type\":\"ar_filter\",\"effectId\":" + org.json.JSONObject.quote(effect.getId()) + "}");
    }

    private void showFaceMesh(FaceMeshData data) {
        try {
            // If the mesh update throws, this frame's mesh is skipped but the 3D pose and props
            // below still move.
            binding.meshOverlayLocal.updateMeshData(data);
        } catch (CloneNotSupportedException ignored) {
        }
        binding.ar3dSurfaceLocal.updateFacePose(data);
        // The props follow the face with zero offsets.
        arOverlayHelper.updateLocalFaceTracking(data, binding.ivArPropLocal, 0f, 0f, true);
    }

    /**
     * Callers check that faceTracker is not null first.
     */
    private void stopFaceTracking() {
        if (webRtcManager != null) {
            // The sink is removed before closing, so no frame reaches a closed tracker.
            webRtcManager.removeLocalVideoSink(faceTracker);
        }
        faceTracker.close();
        faceTracker = null;
    }

    public final void showReaction(String emoji, String text) {
        // Reactions show as a 2.4-second notice in the header pill.
        postToUi(emoji + " " + text, ToastType.INFO, 2400L);
    }

    /** Lists an in-call chat line from the other side and, while the chat is closed, marks the chat button. */
    public final void receiveInCallChat(long id, String sender, String displayName, String text, String time) {
        addInCallChat(new InCallChatMessage(sender, displayName, text, time, false, id));
        // The badge shows only while the popup is closed, and opening the popup clears it.
        binding.viewInCallChatBadge.setVisibility(
                binding.layoutInCallChatPopup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        postToUi(displayName + ": " + text, ToastType.INFO, 2400L);
    }

    /** The other side's answer to a call mode switch request; an accepted switch turns this side's camera on or off. */
    public final void onModeSwitchResponse(String mode, boolean accepted) {
        if (accepted) {
            // Only "video" gives a video call; any other mode gives a voice call.
            isVideoCall = "video".equals(mode);
            binding.rendererRemoteVideo.setVisibility(isVideoCall ? View.VISIBLE : View.GONE);
            binding.cardLocalVideo.setVisibility(isVideoCall ? View.VISIBLE : View.GONE);
            binding.layoutAudioCallerInfo.setVisibility(isVideoCall ? View.GONE : View.VISIBLE);
            if (webRtcManager != null) {
                webRtcManager.setVideoEnabled(isVideoCall, binding.rendererLocalVideo);
            }
        }
        // Both outcomes end in a notice; a declined switch changes nothing else.
        postToUi(accepted ? "Switched to " + mode + " call" : "Switch to " + mode + " call declined", ToastType.INFO, 2400L);
    }

    /** The other side asks for this side's subtitles to be turned on or off. */
    public final void onSubtitleRequest(boolean enabled) {
        // Only a notice; this side's subtitle state does not change.
        postToUi(enabled ? callerName + " turned on live subtitles" : callerName + " turned off live subtitles", ToastType.INFO, 2400L);
    }

    /** Fills the AR effects sheet with one tile per catalogue effect; the chosen one is ticked. */
    public static void populateArEffectGrid(GridLayout grid, CallActivity activity) {
        // Old tiles are removed first, so opening the sheet again does not add them twice.
        grid.removeAllViews();
        grid.setColumnCount(3);
        for (ArEffect effect : ArEffectsCatalog.INSTANCE.getAllEffects()) {
            LayoutArMaskItemBinding item = LayoutArMaskItemBinding.inflate(activity.getLayoutInflater(), grid, false);
            item.tvArItemEmoji.setText(effect.getEmoji());
            item.tvArItemTitle.setText(effect.getName());
            item.tvArItemSubtitle.setText(effect.getDescription());
            item.ivArItemCheck.setVisibility(effect.getId().equals(activity.selectedEffectId) ? View.VISIBLE : View.GONE);
            // A tap passes the effect and the grid to UiActionTask kind 1.
            item.getRoot().setOnClickListener(v -> new UiActionTask(activity, effect, grid, (byte) 1).invoke());
            // Weight 1 with a width of 0 makes the three columns share the grid width equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(item.getRoot(), params);
        }
    }

    public final void updateNetworkIndicator(int lossLevel) {
        // 2 or more shows "Weak", 1 shows "Fair", and 0 or less shows "HD".
        binding.tvCallQualityBadge.setText(lossLevel >= 2 ? "Weak" : lossLevel == 1 ? "Fair" : "HD");
    }

    public final void animatePulseRing() {
        // Grows the ring by 15% over 150 ms, then TaskDispatcher kind 9 runs with this activity.
        binding.viewPulseRing.animate().scaleX(1.15f).scaleY(1.15f).setDuration(150L)
                .withEndAction(new TaskDispatcher(binding.viewPulseRing, this, (byte) 9))
                .start();
    }

    public final void resetSpeechEnergy() {
        binding.thinkingOrbView.setSpeechEnergy(0.0f);
    }

    public final void showAiThinking() {
        // isAiRunning marks the assistant as busy between these two calls; the status returns to
        // "Connected" afterwards.
        isAiRunning = true;
        binding.tvCallStatus.setText("Thinking...");
    }

    public final void hideAiThinking() {
        isAiRunning = false;
        binding.tvCallStatus.setText("Connected");
    }

    /** Speaks an assistant reply, then listens for the next turn. */
    public final void speakAiReply(String text, String languageName, String languageCode) {
        speakResponse(text);
    }

    public final void speakResponse(String text) {
        // The start time of the spoken reply is recorded, and the audio plays on the speaker when
        // defaultSpeakerOn is set.
        aiStartTime = System.currentTimeMillis();
        SherpaTtsManager.speak(this, text, 1.0f, 1.0f, null, defaultSpeakerOn, null, null, 0x18c);
        // Listening is restarted as soon as the speak call returns, under the same checks as every
        // restart.
        postIfActive();
    }

    /** The display name translated to the target language; null when no translation is known. */
    public final String fetchTranslatedName(String displayName, String targetLanguage) {
        return null;
    }

    /** Creates the speech recognizer once and starts listening. */
    public final void initSpeechRecognizer() {
        // Created only once, and only when the device offers recognition; without it postIfActive
        // returns early and the AI call stays silent.
        if (speechRecognizer == null && SpeechRecognizer.isRecognitionAvailable(this)) {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            speechRecognizer.setRecognitionListener(new VoiceRecognitionListener(this));
        }
        postIfActive();
    }

    /** Restarts listening while the call is live, neither ending nor ended. */
    public final void postIfActive() {
        // Any one of these stops the restart: no recognizer, a call not active, ending or ended,
        // or a screen going away.
        if (speechRecognizer == null || !callActive || callEnding || isCallEnded || isFinishing() || isDestroyed()) {
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Listens in the AI call language with free-form input and partial results on.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, aiLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // The last listening intent is kept on the activity.
        pendingIntent = intent;
        try {
            speechRecognizer.startListening(intent);
        } catch (Exception e) {
            // A failed start is logged and listening stays stopped until the next restart.
            Log.w("CallActivity", "startListening failed: " + e.getMessage());
        }
    }

    public final void logCallEvent(String tag, String message) {
        Log.d("CallActivity", tag + ": " + message);
    }

    public final boolean isInPictureInPicture() {
        return isInPictureInPictureMode();
    }

    public final void enterPip() {
        try {
            // Any failure to enter picture-in-picture is logged and the call goes on full screen.
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        } catch (Exception e) {
            Log.w("CallActivity", "Picture-in-picture unavailable: " + e.getMessage());
        }
    }

    /** Shows a short notice in the call screen's header pill. */
    public final void postToUi(String text, ToastType type, long durationMs) {
        // Safe to call from any thread: NoticeTask kind 1 runs on the UI thread with the text,
        // type and duration.
        runOnUiThread(new NoticeTask(this, text, type, durationMs, (byte) 1));
    }

    @Override
    protected void onDestroy() {
        // Runs even when the screen is destroyed without endCall, so the flag, notification,
        // timers, recognizer and media are released here as well.
        callInProgress = false;
        clearNotificationActions();
        CallForegroundService.Companion.stopService(this);
        speechTranslator.stop();
        mainHandler.removeCallbacksAndMessages(null);
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
        if (faceTracker != null) {
            stopFaceTracking();
        }
        // The renderers are released only here, not in endCall, since endCall is always followed
        // by finish.
        binding.rendererLocalVideo.release();
        binding.rendererRemoteVideo.release();
        if (webRtcManager != null) {
            webRtcManager.close();
            webRtcManager = null;
        }
        // The parent's teardown comes last, after this screen's resources are gone.
        super.onDestroy();
    }
}
