/*
 * Handles taps for several pulse viewer buttons, one instance per button, with actionId choosing
 * the action: 0 emoji picker, 1 playback speed, 2 save to highlights, 3 delete confirmation, 4
 * viewer list, anything else report. It reads and writes the activity's state directly: pulses and
 * pulseIndex for the current item, playbackSpeed, the player, the view binding and the repository.
 * The save and report actions pause playback before showing their dialog or screen.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.databinding.ActivityPulseViewerBinding;
import com.melroza.gc365.ui.activities.DonateCoffeeActivity;
import com.melroza.gc365.ui.activities.PulseViewerActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class PulseActionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; every value above 4 falls to the report branch.
     */
    public final byte actionId;

    public final PulseViewerActivity activity;

    public PulseActionClickListener(PulseViewerActivity pulseViewerActivity, byte b) {
        this.actionId = b;
        this.activity = pulseViewerActivity;
    }

    @Override
    public final void onClick(View it) {
        byte event = this.actionId;
        PulseViewerActivity pulseViewerActivity = this.activity;
        switch (event) {
            case 0:
                it.performHapticFeedback(3);
                pulseViewerActivity.showEmojiPicker();
                return;
            case 1:
                // Cycles the playback speed 1x -> 1.5x -> 2x -> 1x
                float f = pulseViewerActivity.playbackSpeed;
                // Any speed other than 1 or 1.5, such as 0.75, resets to 1.
                pulseViewerActivity.playbackSpeed = f == 1.0f ? 1.5f : f == 1.5f ? 2.0f : 1.0f;
                ActivityPulseViewerBinding activityPulseViewerBinding = pulseViewerActivity.binding;
                if (activityPulseViewerBinding == null) {
                    // Reaching this means the binding has not been assigned yet; the throw null
                    // after the helper is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Float concatenation gives labels such as 1.5x, 2.0x and 1.0x.
                activityPulseViewerBinding.btnPlaybackSpeed.setText(pulseViewerActivity.playbackSpeed + "x");
                // Exceptions from building or applying the params are ignored, so the field and
                // label change even if the player rejects the speed; with no player only those two
                // change.
                try {
                    PlaybackParams params = new PlaybackParams();
                    params.setSpeed(pulseViewerActivity.playbackSpeed);
                    MediaPlayer mediaPlayer = pulseViewerActivity.player;
                    if (mediaPlayer != null) {
                        mediaPlayer.setPlaybackParams(params);
                        return;
                    }
                    return;
                } catch (Exception ignore) {
                }
                return;
            case 2:
                PulseViewerActivity viewer = this.activity;
                // getOrNull returns null for an out-of-range index, so an empty list or a stale
                // index makes the tap do nothing.
                PulseItem item = (PulseItem) CollectionsKt.getOrNull(viewer.pulses, viewer.pulseIndex);
                if (item != null) {
                    ChatRepository chatRepository = viewer.repository;
                    if (chatRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("repository");
                        throw null;
                    } else if (!chatRepository.isPremium()) {
                        viewer.pausePlayback();
                        // A finishing or destroyed activity shows a plain Toast on the application
                        // context; otherwise the notice is posted to the UI thread through the
                        // activity.
                        if (viewer.isFinishing() || viewer.isDestroyed()) {
                            try {
                                Toast.makeText(viewer.getApplicationContext(), "Profile Highlights is an exclusive VIP perk!", Toast.LENGTH_SHORT).show();
                            } catch (Exception ignore) {
                            }
                        } else {
                            viewer.runOnUiThread(new NoticeTask(viewer, "Profile Highlights is an exclusive VIP perk!", ToastType.INFO, 2400L, (byte) 0));
                        }
                        viewer.startActivity(new Intent(viewer, DonateCoffeeActivity.class));
                    } else {
                        viewer.pausePlayback();
                        EditText input = new EditText(viewer);
                        input.setHint("Highlight Title");
                        input.setText("Highlights");
                        input.setSelectAllOnFocus(true);
                        // Converts 16 density-independent pixels to pixels, for example 32 at
                        // density 2.0; the cast drops any fraction.
                        int p = (int) (16 * input.getResources().getDisplayMetrics().density);
                        input.setPadding(p, p, p, p);
                        // Save hands the input, the activity and the current item to
                        // HighlightSaveListener; Cancel and dismissing the dialog each get their
                        // own handler.
                        new androidx.appcompat.app.AlertDialog.Builder(viewer).setTitle("Save to Highlights").setMessage("Save this pulse permanently to your profile highlights?").setView(input).setPositiveButton("Save", new HighlightSaveListener(input, viewer, item, (byte) 1)).setNegativeButton("Cancel", new DialogClickHandler(viewer, (byte) 1)).setOnCancelListener(new DialogDismissListener2(viewer)).show();
                    }
                }
                return;
            case 3:
                pulseViewerActivity.showDeleteConfirm();
                return;
            case 4:
                pulseViewerActivity.showViewers();
                return;
            default:
                PulseViewerActivity viewer2 = this.activity;
                PulseItem item2 = (PulseItem) CollectionsKt.getOrNull(viewer2.pulses, viewer2.pulseIndex);
                if (item2 != null) {
                    viewer2.pausePlayback();
                    long pulseId = item2.getId();
                    ChatRepository chatRepository2 = viewer2.repository;
                    if (chatRepository2 != null) {
                        // Reports the current pulse by its id under the content type pulse,
                        // passing the activity's lifecycle scope and a PulseDeleteListener
                        // callback.
                        CoroutineHelpers.reportContent(viewer2, "pulse", pulseId, chatRepository2, LifecycleOwnerKt.getLifecycleScope(viewer2), new PulseDeleteListener(viewer2, (byte) 0));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                return;
        }
    }
}
