/*
 * Runs a squad call screen: onCreate reads group and call details from the intent, builds a
 * participant grid seeded with the local user's tile, routes audio for a call and registers itself
 * with RealtimeWebSocketManager. Once it holds microphone permission, plus camera permission for
 * video calls, either at once or through onRequestPermissionsResult, it creates a
 * GroupWebRtcManager and launches a start or join coroutine depending on the starting flag.
 * Signals leave through sendSignal, one IO coroutine per recipient, and upsertParticipant keeps
 * the participants list and the grid adapter in step. onDestroy undoes audio routing, disposes the
 * WebRTC manager and, if the call was active, sends a request on a scope that outlives the
 * activity.
 */
package com.melroza.gc365.ui.activities;

import android.content.res.ColorStateList;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityGroupCallBinding;
import com.melroza.gc365.webrtc.GroupCallSignalingHelper;
import com.melroza.gc365.webrtc.GroupWebRtcManager;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.ChatRepository;
import unnamed.GroupCallCallback;
import unnamed.GroupCallCoroutine;
import unnamed.GroupCallListener;
import unnamed.GroupCallTile;
import unnamed.NoticeTask;
import unnamed.ParticipantGridAdapter;
import androidx.core.app.ActivityCompat;
import unnamed.PulseSuspendTask;
import unnamed.RealtimeWebSocketManager;
import unnamed.RefreshTask;
import unnamed.SimpleCallback;
import unnamed.ToastType;
import unnamed.ValueProvider2;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.collections.ArraysKt;
import unnamed.StringFormatter;

public final class GroupCallActivity extends BaseActivity {
    public static final int STABLE = 0;
    /**
     * Created in onCreate; it supplies localUserId and the suspend call made from onDestroy.
     */
    public ChatRepository identity;
    public ActivityGroupCallBinding binding;

    public int groupId;
    public String groupName = "Squad";
    public String callId = "";
    public String callType = "audio";
    public String localUserId = "";
    public boolean isStarting;

    public boolean callActive;
    /**
     * GroupCallTile entries shown by the grid; the list is passed to the adapter in onCreate and
     * changed in place afterwards, each change followed by notifyDataSetChanged.
     */
    public final ArrayList participants = new ArrayList();
    public boolean muted;
    /**
     * Defaults to true; onCreate overwrites it only when an audio manager was obtained.
     */
    public boolean speakerOn = true;
    public int elapsedSeconds;

    public GridLayoutManager gridLayoutManager;
    public ParticipantGridAdapter gridAdapter;
    /**
     * Main-looper handler; onDestroy removes timeoutTask from it so a pending run cannot fire
     * after the screen is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RefreshTask timeoutTask = new RefreshTask(this, (byte) 15);

    public GroupWebRtcManager webRtcManager;
    public AudioManager audioManager;
    public AudioFocusRequest audioFocusRequest;

    public boolean isVideoCall = true;

    /**
     * Finds the tile whose userId equals the given one, using null-safe equality with the first
     * match winning. A new id adds a remote tile and re-lays the grid; a known id has its fields
     * updated in place. Either path redraws the whole grid through notifyDataSetChanged, and calls
     * made before onCreate builds the layout manager and adapter throw an exception naming the
     * missing field.
     */
    public final void upsertParticipant(String userId, String displayName, String avatarUrl, boolean isMuted, boolean isVideoOn) {
        Object obj;
        ArrayList participantList = this.participants;
        Iterator it = participantList.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((GroupCallTile) obj).userId, userId)) {
                break;
            }
        }
        GroupCallTile groupCallTile = (GroupCallTile) obj;
        if (groupCallTile == null) {
            // isLocal is false for every tile added here; only onCreate adds the local one.
            // updateGridLayout runs because the count changed, e.g. going from 1 to 2 tiles
            // switches the grid to two columns.
            participantList.add(new GroupCallTile(userId, displayName, false, isMuted, avatarUrl, isVideoOn));
            updateGridLayout();
            ParticipantGridAdapter adapter = this.gridAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                throw null;
            }
        }
        // An existing tile keeps its position and its isLocal flag; no relayout is needed since
        // the count is unchanged.
        groupCallTile.displayName = displayName;
        groupCallTile.avatarUrl = avatarUrl;
        groupCallTile.isMuted = isMuted;
        groupCallTile.isVideoOn = isVideoOn;
        ParticipantGridAdapter tileAdapter = this.gridAdapter;
        if (tileAdapter != null) {
            tileAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
            throw null;
        }
    }

    /**
     * Builds one media-state signal from callId, muted and isVideoCall and sends it to every
     * remote tile; with four tiles including the local one, three sends are launched, each in its
     * own coroutine.
     */
    public final void broadcastMediaState() {
        JSONObject mediaState = GroupCallSignalingHelper.INSTANCE.createMediaStateSignal(this.callId, this.muted, this.isVideoCall);
        Iterator it = this.participants.iterator();
        while (it.hasNext()) {
            GroupCallTile groupCallTile = (GroupCallTile) it.next();
            if (!groupCallTile.isLocal) {
                sendSignal(mediaState, groupCallTile.userId);
            }
        }
    }

    public final void startSquadCall() {
        ActivityGroupCallBinding activityGroupCallBinding = this.binding;
        if (activityGroupCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityGroupCallBinding.tvCallTimer.setText("Starting squad call...");
        // The coroutine runs on the Dispatchers.getIO() dispatcher inside the activity's lifecycle scope; byte 0
        // selects the start path and joinSquadCall uses byte 1 for the join path.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GroupCallCoroutine(this, null, (byte) 0));
    }

    public final void joinSquadCall() {
        ActivityGroupCallBinding activityGroupCallBinding = this.binding;
        if (activityGroupCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityGroupCallBinding.tvCallTimer.setText("Joining squad call...");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GroupCallCoroutine(this, null, (byte) 1));
    }

    /**
     * Fire-and-forget: the send runs on the IO dispatcher in the lifecycle scope, so sends still
     * pending when the activity is destroyed are cancelled with that scope.
     */
    public final void sendSignal(JSONObject signal, String recipientId) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PulseSuspendTask(this, recipientId, signal, (byte) 11));
    }

    /**
     * Creates a fresh GroupWebRtcManager on each call and wires the tagged callbacks and the
     * remote-video-removed handler before local capture starts. Video capture is requested only
     * when callType is exactly "video"; the manager is disposed in onDestroy.
     */
    public final void startLocalMedia2() {
        boolean withVideo = Intrinsics.areEqual(this.callType, "video");
        GroupCallCallback firstCallback = new GroupCallCallback(this, (byte) 1);
        GroupCallCallback secondCallback = new GroupCallCallback(this, (byte) 0);
        GroupCallListener callListener = new GroupCallListener(this, (byte) 0);
        SimpleCallback simpleCallback = new SimpleCallback((byte) 2);
        GroupWebRtcManager groupWebRtcManager = new GroupWebRtcManager(this, firstCallback, secondCallback, callListener, simpleCallback);
        this.webRtcManager = groupWebRtcManager;
        groupWebRtcManager.setOnRemoteVideoTrackRemoved(new unnamed.GroupCallEventHandler(this, (byte) 0));
        groupWebRtcManager.startLocalMedia(withVideo, null);
    }

    /**
     * Two columns for more than one tile, otherwise one; e.g. 1 tile gives span 1 and "1 in call",
     * 3 tiles give span 2 and "3 in call". The adapter's participantCount is set to the same size.
     */
    public final void updateGridLayout() {
        int size = this.participants.size();
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        if (gridLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridLayoutManager");
            throw null;
        }
        gridLayoutManager.setSpanCount(size > 1 ? 2 : 1);
        ParticipantGridAdapter participantGridAdapter = this.gridAdapter;
        if (participantGridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
            throw null;
        }
        participantGridAdapter.participantCount = size;
        ActivityGroupCallBinding activityGroupCallBinding = this.binding;
        if (activityGroupCallBinding != null) {
            activityGroupCallBinding.tvParticipantCount.setText(size + " in call");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only the background drawable differs between the two states: the green active background
     * when speakerOn, the plain circle otherwise; the icon tint is the same in both.
     */
    public final void updateSpeakerButton() {
        if (this.speakerOn) {
            ActivityGroupCallBinding activityGroupCallBinding = this.binding;
            if (activityGroupCallBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityGroupCallBinding.btnToggleSpeaker.setBackgroundResource(R.drawable.bg_call_btn_active_green);
            ActivityGroupCallBinding activityGroupCallBinding2 = this.binding;
            if (activityGroupCallBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityGroupCallBinding2.btnToggleSpeaker.setImageTintList(ColorStateList.valueOf(-1));
            return;
        }
        ActivityGroupCallBinding activityGroupCallBinding3 = this.binding;
        if (activityGroupCallBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityGroupCallBinding3.btnToggleSpeaker.setBackgroundResource(R.drawable.bg_call_btn_circle);
        ActivityGroupCallBinding activityGroupCallBinding4 = this.binding;
        if (activityGroupCallBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityGroupCallBinding4.btnToggleSpeaker.setImageTintList(ColorStateList.valueOf(-1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen on, show over the lock screen and turn the screen on
        getWindow().addFlags(2621568);
        ActivityGroupCallBinding newBinding = ActivityGroupCallBinding.inflate(getLayoutInflater());
        this.binding = newBinding;
        setContentView(newBinding.getRoot());

        // ChatRepository supplies the username used as localUserId, which names this user for the
        // socket connection and the self tile.
        this.identity = new ChatRepository(this);
        this.localUserId = this.identity.getUsername();

        Object systemService = getSystemService("audio");
        this.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;

        // Each extra has a fallback: group id 0, name "Squad", empty call id, type "audio" and not
        // starting; any type other than "video" is treated as audio.
        this.groupId = getIntent().getIntExtra("extra_group_id", 0);
        String groupNameExtra = getIntent().getStringExtra("extra_group_name");
        if (groupNameExtra == null) {
            groupNameExtra = "Squad";
        }
        this.groupName = groupNameExtra;
        String callIdExtra = getIntent().getStringExtra("extra_call_id");
        if (callIdExtra == null) {
            callIdExtra = "";
        }
        this.callId = callIdExtra;
        String callTypeExtra = getIntent().getStringExtra("extra_call_type");
        if (callTypeExtra == null) {
            callTypeExtra = "audio";
        }
        this.callType = callTypeExtra;
        this.isStarting = getIntent().getBooleanExtra("extra_is_starting", false);

        this.isVideoCall = Intrinsics.areEqual(this.callType, "video");

        ActivityGroupCallBinding activityGroupCallBinding = this.binding;
        if (activityGroupCallBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityGroupCallBinding.tvSquadTitle.setText(this.groupName);
        ActivityGroupCallBinding activityGroupCallBinding2 = this.binding;
        if (activityGroupCallBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityGroupCallBinding2.tvCallTimer.setText("Connecting to squad...");

        // The toggle-video and switch-camera controls are visible only for video calls; otherwise
        // they are GONE and take no space.
        if (Intrinsics.areEqual(this.callType, "video")) {
            ActivityGroupCallBinding activityGroupCallBinding3 = this.binding;
            if (activityGroupCallBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityGroupCallBinding3.layoutToggleVideo.setVisibility(0);
            ActivityGroupCallBinding activityGroupCallBinding4 = this.binding;
            if (activityGroupCallBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityGroupCallBinding4.layoutSwitchCamera.setVisibility(0);
            this.isVideoCall = true;
        } else {
            ActivityGroupCallBinding activityGroupCallBinding5 = this.binding;
            if (activityGroupCallBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityGroupCallBinding5.layoutToggleVideo.setVisibility(8);
            ActivityGroupCallBinding activityGroupCallBinding6 = this.binding;
            if (activityGroupCallBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityGroupCallBinding6.layoutSwitchCamera.setVisibility(8);
            this.isVideoCall = false;
        }

        // Starts with one column; updateGridLayout adjusts the span whenever the tile count
        // changes.
        this.gridLayoutManager = new GridLayoutManager(this, 1);
        ParticipantGridAdapter participantGridAdapter = new ParticipantGridAdapter(this, this.participants, new ValueProvider2(this, (byte) 0), new ValueProvider2(this, (byte) 1));
        this.gridAdapter = participantGridAdapter;

        ActivityGroupCallBinding activityGroupCallBinding7 = this.binding;
        if (activityGroupCallBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityGroupCallBinding7.rvParticipantsGrid.setLayoutManager(this.gridLayoutManager);
        activityGroupCallBinding7.rvParticipantsGrid.setAdapter(participantGridAdapter);
        // No item animator, so the full-list notifyDataSetChanged calls redraw tiles without
        // change animations.
        activityGroupCallBinding7.rvParticipantsGrid.setItemAnimator(null);

        String selfId = this.localUserId;
        ArrayList participantList = this.participants;
        // The self tile is the only one with isLocal true, which broadcastMediaState relies on to
        // skip sending to itself; for user "u42" its label reads "You (u42)".
        participantList.add(new GroupCallTile(selfId, String.join("", "You (", selfId, ")"), true, this.muted, null, this.isVideoCall));
        updateGridLayout();
        ParticipantGridAdapter adapter = this.gridAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();

        ActivityGroupCallBinding activityGroupCallBinding8 = this.binding;
        if (activityGroupCallBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = activityGroupCallBinding8.btnBack;
        // Each control button invokes a ValueProvider2 tagged 2 to 7 on click; the tag is all that
        // tells them apart here.
        imageView.setOnClickListener(v -> new ValueProvider2(this, (byte) 2).invoke());

        ActivityGroupCallBinding activityGroupCallBinding9 = this.binding;
        if (activityGroupCallBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView2 = activityGroupCallBinding9.btnToggleMic;
        imageView2.setOnClickListener(v -> new ValueProvider2(this, (byte) 3).invoke());

        ActivityGroupCallBinding activityGroupCallBinding10 = this.binding;
        if (activityGroupCallBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView3 = activityGroupCallBinding10.btnToggleVideo;
        imageView3.setOnClickListener(v -> new ValueProvider2(this, (byte) 4).invoke());

        ActivityGroupCallBinding activityGroupCallBinding11 = this.binding;
        if (activityGroupCallBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView4 = activityGroupCallBinding11.btnSwitchCamera;
        imageView4.setOnClickListener(v -> new ValueProvider2(this, (byte) 5).invoke());

        ActivityGroupCallBinding activityGroupCallBinding12 = this.binding;
        if (activityGroupCallBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView5 = activityGroupCallBinding12.btnToggleSpeaker;
        imageView5.setOnClickListener(v -> new ValueProvider2(this, (byte) 6).invoke());

        ActivityGroupCallBinding activityGroupCallBinding13 = this.binding;
        if (activityGroupCallBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView6 = activityGroupCallBinding13.btnEndCall;
        imageView6.setOnClickListener(v -> new ValueProvider2(this, (byte) 7).invoke());

        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            try {
                // Communication mode; speaker for video calls or when others are present
                audioManager.setMode(3);
                // At this point the list holds only the self tile, so the size test is false and
                // the speaker follows the call type: on for video, off for audio.
                boolean useSpeaker = Intrinsics.areEqual(this.callType, "video") || this.participants.size() > 1;
                this.speakerOn = useSpeaker;
                audioManager.setSpeakerphoneOn(useSpeaker);
                updateSpeakerButton();
                // Voice communication usage, speech content, transient focus
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(2).setContentType(1).build();
                // The focus request is kept so onDestroy can abandon the same request; any setup
                // error is logged and onCreate carries on without audio routing.
                AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(2).setAudioAttributes(audioAttributes).setAcceptsDelayedFocusGain(true).build();
                this.audioFocusRequest = focusRequest;
                audioManager.requestAudioFocus(focusRequest);
            } catch (Exception e) {
                StringFormatter.logError("Audio routing setup error: ", e.getMessage(), "GroupCallActivity");
            }
        }

        // Set before the permission check, so it holds this activity whichever way that check
        // goes.
        RealtimeWebSocketManager.callActivity = this;
        boolean micGranted = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0;
        boolean cameraGranted = true;
        // The camera is checked only for video calls; for audio calls it counts as granted.
        if (this.isVideoCall && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            cameraGranted = false;
        }
        ArrayList missingPermissions = new ArrayList();
        if (!micGranted) {
            missingPermissions.add("android.permission.RECORD_AUDIO");
        }
        if (this.isVideoCall && !cameraGranted) {
            missingPermissions.add("android.permission.CAMERA");
        }
        // Bluetooth connect is requested whenever it is missing, but only microphone and camera
        // decide in onRequestPermissionsResult whether the call proceeds.
        if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
            missingPermissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        if (!missingPermissions.isEmpty()) {
            // Request code 103 ties this request to the check in onRequestPermissionsResult;
            // returning here defers media and signalling until that callback.
            ActivityCompat.requestPermissions(this, (String[]) missingPermissions.toArray(new String[0]), 103);
            return;
        }
        // Same order as in onRequestPermissionsResult: local media first, then start or join
        // depending on isStarting.
        startLocalMedia2();
        if (this.isStarting) {
            startSquadCall();
        } else {
            joinSquadCall();
        }
    }

    /** The realtime socket carries the squad call's events and signals to this screen while it is in front. */
    @Override
    public final void onResume() {
        super.onResume();
        // onPause closes the socket, so each resume reconnects it with localUserId.
        RealtimeWebSocketManager.callActivity = this;
        RealtimeWebSocketManager.INSTANCE.connect(this.localUserId);
    }

    /** Behind another screen it lets go of the socket; the screen in front opens its own. */
    @Override
    public final void onPause() {
        RealtimeWebSocketManager.INSTANCE.close();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Taken before callActive is cleared, so the request below still sees whether a call was
        // running.
        boolean wasInCall = this.callActive;
        this.callActive = false;
        this.handler.removeCallbacks(this.timeoutTask);
        RealtimeWebSocketManager.callActivity = null;
        // The socket stays for a chat that is back in front.
        if (RealtimeWebSocketManager.listener == null) {
            RealtimeWebSocketManager.INSTANCE.close();
        }
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            try {
                // Mode 0 returns audio to normal and the speaker is turned off, undoing the setup
                // in onCreate; failures here are ignored so teardown continues to the WebRTC
                // disposal.
                audioManager.setMode(0);
                audioManager.setSpeakerphoneOn(false);
                AudioFocusRequest audioFocusRequest = this.audioFocusRequest;
                if (audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
                this.audioFocusRequest = null;
            } catch (Exception ignored) {
            }
        }
        GroupWebRtcManager groupWebRtcManager = this.webRtcManager;
        if (groupWebRtcManager != null) {
            groupWebRtcManager.dispose();
        }
        // Cleared so the field no longer holds the disposed manager.
        this.webRtcManager = null;
        // Leaves the squad call on the server, so the others see this user go.
        if (wasInCall) {
            // GlobalScope rather than the lifecycle scope, which is cancelled during destroy, so
            // the request can still run after the activity is gone.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> this.identity.fetchUserStatusSuspend(this.callId, (kotlin.coroutines.Continuation) continuation));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 103, the one onCreate uses, is handled.
        if (requestCode == 103) {
            int micIndex = ArraysKt.indexOf(permissions, "android.permission.RECORD_AUDIO");
            Integer micResult;
            // Results are looked up by permission name rather than by position, because the
            // request's contents vary. A missing entry falls back to the current grant state.
            boolean micGranted = micIndex != -1 ? ((micResult = ArraysKt.getOrNull(grantResults, micIndex)) != null && micResult.intValue() == 0) : ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == 0;
            int cameraIndex = ArraysKt.indexOf(permissions, "android.permission.CAMERA");
            Integer cameraResult;
            boolean allGranted = false;
            // For an audio call cameraGranted is true without any lookup; e.g. permissions
            // [RECORD_AUDIO, BLUETOOTH_CONNECT] with results [0, -1] give micGranted true and
            // allGranted true, so a denied Bluetooth permission does not stop the call.
            boolean cameraGranted = !this.isVideoCall || (cameraIndex != -1 ? ((cameraResult = ArraysKt.getOrNull(grantResults, cameraIndex)) != null && cameraResult.intValue() == 0) : ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0);
            if (micGranted && cameraGranted) {
                allGranted = true;
            }
            if (allGranted) {
                startLocalMedia2();
                if (this.isStarting) {
                    startSquadCall();
                    return;
                } else {
                    joinSquadCall();
                    return;
                }
            }
            ToastType toastType = ToastType.WARNING;
            long duration = 2400L;
            String message = "Microphone and camera permissions are required";
            // While the activity is alive the warning goes through NoticeTask on the UI thread for
            // 2400 ms; otherwise a short system toast is shown on the application context, with
            // any error swallowed.
            if (!isFinishing() && !isDestroyed()) {
                runOnUiThread(new NoticeTask(this, message, toastType, duration, (byte) 0));
            } else {
                try {
                    Toast.makeText(getApplicationContext(), message, 0).show();
                } catch (Exception ignored) {
                }
            }
            // Closes the screen whichever way the notice was shown.
            finish();
        }
    }
}
