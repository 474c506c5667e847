/*
 * Runs one of two UI actions, chosen by the type byte: a voicemail-recording status refresh on a
 * call screen, or handling of a participant-joined event for the open group call. The
 * three-argument constructor fixes type 3, so it always takes the join path, while the
 * four-argument one lets the caller pick. target and payload are cast to different types in each
 * branch, so they must match the chosen type.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.melroza.gc365.databinding.ActivityCallBinding;
import com.melroza.gc365.ui.activities.CallActivity;
import com.melroza.gc365.ui.activities.GroupCallActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Performs one deferred action chosen by type: 0 updates call status text, and any other value
 * applies a group-call join event.
 */
public final class DeferredTask2 implements Runnable {
    public final byte type;
    public final Object target;
    public final Object payload;
    public final int number;

    /**
     * number is the group id the event belongs to; it is compared with the open group call's id.
     */
    public DeferredTask2(int number, String payload, JSONObject target) {
        super();
        this.type = 3;
        this.number = number;
        this.payload = payload;
        this.target = target;
    }

    public DeferredTask2(Object target, int number, Object payload, byte type) {
        super();
        this.type = type;
        this.target = target;
        this.number = number;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                CallActivity activity = ((CallActivity) this.target);
                String originalText = ((String) this.payload);
                ActivityCallBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // number is the elapsed recording time in seconds, so 12 shows "Recording
                // Voicemail (12s)...".
                binding.tvCallStatus.setText("Recording Voicemail (" + this.number + "s)...");
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.tvSubtitleSpeaker.setText("\uD83C\uDF99\uFE0F Voicemail \u2022 " + this.number + "s");
                // A blank transcript is not shown, which leaves the previous subtitle text in
                // place.
                if (!StringsKt.isBlank(originalText)) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.tvSubtitleOriginal.setText("\"" + originalText + "\"");
                }

                return;
            }
            default: {
                String payloadText = (String) this.payload;
                JSONObject event = (JSONObject) this.target;
                // The event is dropped when no group call screen is registered or the screen shows
                // another group.
                GroupCallActivity activity = RealtimeWebSocketManager.callActivity;
                if (activity != null) {
                    payloadText.getClass();
                    if (activity.groupId == this.number) {
                        String username = event.optString("username");
                        username.getClass();
                        // Blank usernames and the local user's own join, matched
                        // case-insensitively, are ignored so the user never appears as a remote
                        // participant.
                        if (!StringsKt.isBlank(username) && !username.equalsIgnoreCase(activity.localUserId)) {
                            // Missing fields fall back to: full name is the username, empty
                            // picture, not muted, video on.
                            String fullName = event.optString("full_name", username);
                            String profilePic = event.optString("profile_pic", "");
                            boolean muted = event.optBoolean("is_muted", false);
                            boolean videoOn = event.optBoolean("is_video_on", true);
                            fullName.getClass();
                            activity.upsertParticipant(username, fullName, profilePic, muted, videoOn);
                            SoundEffectsManager.getInstance(activity).playSound("drop", false);
                            String message = fullName.concat(" joined the squad call");
                            // A finishing or destroyed activity can't show the in-app notice, so a
                            // short Toast on the application context is tried instead, and any
                            // failure there is swallowed.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                ((Activity) activity).runOnUiThread(new NoticeTask(((Activity) activity), message, ToastType.INFO, 2400L, (byte) 0));
                            }
                            else {
                                try {
                                    Toast.makeText(activity.getApplicationContext(), message, 0).show();
                                }
                                catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }

                return;
            }
        }
    }
}
