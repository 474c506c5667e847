/*
 * Handles taps in a media viewer, with one listener class serving several views through a byte
 * type fixed at construction. Type 0 flips playback on the activity's player, type 4 runs the
 * dismiss animation, and type 3 cancels a pending upload or retries a failed one; every other
 * value toggles the controls. The upload action reads and writes the activity's upload id, flags
 * and album message list. It reports through ChatFlows, then shows a notice, or a Toast when the
 * activity is going away.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.media3.common.Player;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class MediaViewerClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick. Only 0, 3 and 4 have their own branches, and any other value,
     * including negatives, toggles controls.
     */
    public final byte type;
    public final MediaViewerActivity activity;

    public MediaViewerClickListener(MediaViewerActivity activity, byte b) {
        this.type = b;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Player player = this.activity.player;
                // Without a player there is nothing to play or pause, so the tap is ignored.
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
                return;
            case 1:
                MediaViewerActivity activity2 = this.activity;
                activity2.toggleControls();
                return;
            case 2:
                MediaViewerActivity activity3 = this.activity;
                activity3.toggleControls();
                return;
            case 3:
                ToastType toastType = ToastType.INFO;
                MediaViewerActivity activity4 = this.activity;
                long j = activity4.uploadMessageId;
                // An upload id of 0 is treated as no upload, so the tap does nothing.
                if (j == 0) {
                    return;
                }
                // Pending is checked before failed. If both flags are set, only the cancel path
                // runs; if neither is set, the tap does nothing.
                if (activity4.pendingUpload) {
                    // The registered callback, if any, receives the message id before the
                    // "stopped" status is emitted for it.
                    Function1 listener = ChatFlows.startCallback;
                    if (listener != null) {
                        listener.invoke(j);
                    }
                    ChatFlows.emitStatus(j, "stopped");
                    List list = activity4.albumMessages;
                    if (list != null) {
                        Object obj = null;
                        // This is a linear search for the first message with the upload id. If the
                        // list is null or has no match, no message is marked failed, but the state
                        // update and notice still happen.
                        for (Object item : list) {
                            if (((ChatMessage) item).getId() == activity4.uploadMessageId) {
                                obj = item;
                                break;
                            }
                        }
                        ChatMessage chatMessage = (ChatMessage) obj;
                        if (chatMessage != null) {
                            chatMessage.setSendStatus("failed");
                        }
                    }
                    // The cancel and retry paths call updateUploadState with the same first
                    // argument and id, differing only in the two boolean arguments.
                    activity4.updateUploadState(0, false, activity4.uploadMessageId, true);
                    // When the activity is finishing or destroyed, a plain Toast on the
                    // application context replaces the in-activity notice, and any exception from
                    // showing it is ignored.
                    if (activity4.isFinishing() || activity4.isDestroyed()) {
                        try {
                            Toast.makeText(activity4.getApplicationContext(), "Upload cancelled", 0).show();
                            return;
                        } catch (Exception unused3) {
                            return;
                        }
                    }
                    // Otherwise the notice is posted to the UI thread as an INFO notice.
                    activity4.runOnUiThread(new NoticeTask(activity4, "Upload cancelled", toastType, 2400L, (byte) 0));
                    return;
                }
                if (activity4.failedUpload) {
                    ChatMessage chatMessage2 = null;
                    List list2 = activity4.albumMessages;
                    if (list2 != null) {
                        Object obj2 = null;
                        for (Object item : list2) {
                            if (((ChatMessage) item).getId() == activity4.uploadMessageId) {
                                obj2 = item;
                                break;
                            }
                        }
                        chatMessage2 = (ChatMessage) obj2;
                    }
                    // The matched message, or null when there is no list or no match, goes to
                    // ChatFlows before its status is reset to "pending".
                    ChatFlows.notifyUploadProgress(activity4.uploadMessageId, chatMessage2);
                    if (chatMessage2 != null) {
                        chatMessage2.setSendStatus("pending");
                    }
                    activity4.updateUploadState(0, true, activity4.uploadMessageId, false);
                    if (activity4.isFinishing() || activity4.isDestroyed()) {
                        try {
                            Toast.makeText(activity4.getApplicationContext(), "Retrying upload...", 0).show();
                            return;
                        } catch (Exception unused4) {
                            return;
                        }
                    }
                    activity4.runOnUiThread(new NoticeTask(activity4, "Retrying upload...", toastType, 2400L, (byte) 0));
                    return;
                }
                return;
            case 4:
                MediaViewerActivity activity5 = this.activity;
                activity5.animateDismiss();
                return;
            case 5:
                MediaViewerActivity activity6 = this.activity;
                activity6.toggleControls();
                return;
            case 6:
                MediaViewerActivity activity7 = this.activity;
                activity7.toggleControls();
                return;
            default:
                MediaViewerActivity activity8 = this.activity;
                activity8.toggleControls();
                return;
        }
    }
}
