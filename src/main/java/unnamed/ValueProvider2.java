/*
 * One Function0 class serves the squad call screen's getters and button actions, with the kind
 * byte choosing the branch; getters return a value and actions return Unit. Each action flips one
 * of the activity's flags (muted, isVideoCall or speakerOn) and passes it to the WebRTC manager or
 * the AudioManager when that exists. It then restyles the button, and the mic and camera actions
 * also refresh the local tile and broadcast the new media state.
 */
package unnamed;

import android.media.AudioManager;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.activities.GroupCallActivity;
import com.melroza.gc365.webrtc.GroupWebRtcManager;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Squad call screen values and actions, chosen by kind: 0 the EGL context for video tiles, 1
 * whether the local tile is mirrored (front camera), then the buttons: 2 back, 3 microphone, 4
 * camera, 5 switch camera, 6 speaker, 7 end call.
 */
public final class ValueProvider2 implements Function0<Object> {
    public final GroupCallActivity activity;
    public final byte kind;

    public ValueProvider2(GroupCallActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        GroupCallActivity activity = this.activity;
        GroupWebRtcManager manager = activity.webRtcManager;
        switch (kind) {
            case 0:
                // Null while there is no manager.
                return manager != null ? manager.getEglBaseContext() : null;
            case 1:
                // With no manager the tile is mirrored, as it is for a front camera.
                return manager == null || manager.isFrontCamera();
            case 3:
                // The flag flips even without a manager, so the button and the tile follow it
                // either way; the mic is enabled exactly when not muted.
                activity.muted = !activity.muted;
                if (manager != null) {
                    manager.setMicEnabled(!activity.muted);
                }
                // Muted shows the active blue background, unmuted the plain circle.
                activity.binding.btnToggleMic.setBackgroundResource(activity.muted ? R.drawable.bg_call_btn_active_blue : R.drawable.bg_call_btn_circle);
                updateLocalTile();
                activity.broadcastMediaState();
                return Unit.INSTANCE;
            case 4:
                activity.isVideoCall = !activity.isVideoCall;
                if (manager != null) {
                    // Local media is started before video is turned on; turning video off only
                    // disables it.
                    if (activity.isVideoCall) {
                        manager.startLocalMedia(true, null);
                    }
                    manager.setVideoEnabled(activity.isVideoCall);
                }
                // The colours are the reverse of the mic button: video off is the active blue
                // state.
                activity.binding.btnToggleVideo.setBackgroundResource(activity.isVideoCall ? R.drawable.bg_call_btn_circle : R.drawable.bg_call_btn_active_blue);
                updateLocalTile();
                activity.broadcastMediaState();
                return Unit.INSTANCE;
            case 5:
                if (manager != null) {
                    // The button is disabled before the switch starts; GroupCallEventHandler kind
                    // 1 is the callback passed to switchCamera.
                    activity.binding.btnSwitchCamera.setEnabled(false);
                    manager.switchCamera(new GroupCallEventHandler(activity, (byte) 1));
                }
                return Unit.INSTANCE;
            case 6:
                activity.speakerOn = !activity.speakerOn;
                AudioManager audioManager = activity.audioManager;
                if (audioManager != null) {
                    // Without an AudioManager the audio route is left alone, but the flag and the
                    // button still change.
                    audioManager.setSpeakerphoneOn(activity.speakerOn);
                }
                activity.updateSpeakerButton();
                return Unit.INSTANCE;
            // Kinds 2 and 7 share this branch, as does any kind not listed.
            default:
                activity.finish();
                return Unit.INSTANCE;
        }
    }

    /** Mirrors the local mute and camera state on the local tile. */
    private void updateLocalTile() {
        Iterator it = activity.participants.iterator();
        while (it.hasNext()) {
            GroupCallTile tile = (GroupCallTile) it.next();
            if (tile.isLocal) {
                tile.isMuted = activity.muted;
                tile.isVideoOn = activity.isVideoCall;
                // A tile switched to video takes the current local track; a tile with video off
                // keeps its old track reference.
                if (tile.isVideoOn && activity.webRtcManager != null) {
                    tile.videoTrack = activity.webRtcManager.getLocalVideoTrack();
                }
            }
        }
        // The whole grid is redrawn because the local tile's position is not tracked here.
        activity.gridAdapter.notifyDataSetChanged();
    }
}
