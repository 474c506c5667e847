/*
 * Click handler for one list position, shared by two screens and chosen by kind. Kind 0 casts
 * target to GroupedAlbumActivity and enters or toggles selection. Any other kind casts it to
 * PulseStudioActivity and removes that media item. A mismatched kind and target throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityPulseStudioBinding;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;
import com.melroza.gc365.ui.activities.PulseStudioActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class ItemClickListener implements View.OnClickListener {
    public final byte kind;
    public final BaseActivity target;
    public final int position;

    public ItemClickListener(BaseActivity target, int position, byte kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        BaseActivity target = this.target;
        switch (kind) {
            case 0:
                // Grouped album: start selection mode or toggle the clicked item
                GroupedAlbumActivity activity = (GroupedAlbumActivity) target;
                if (!activity.selectionMode) {
                    activity.enterSelectionMode(i);
                } else {
                    activity.toggleSelection(i);
                }
                return;
            default:
                // Pulse studio: remove the media item at this position
                PulseStudioActivity activity_ps = (PulseStudioActivity) target;
                ArrayList list = activity_ps.mediaItems;
                // Positions that no longer exist in the list are ignored.
                if (i < 0 || i >= list.size()) {
                    return;
                }
                // The last remaining item is never removed directly; a confirmation dialog is
                // shown and PulseStudioAction handles the choice.
                if (list.size() <= 1) {
                    ErrorNotifier.showConfirmationDialog(activity_ps, "Remove item?", "Remove this media item and choose another?", "Remove", "Keep", R.drawable.ic_warning_amber, true, new PulseStudioAction(activity_ps, (byte) 1));
                    return;
                }
                boolean removedSelected = i == activity_ps.selectedIndex;
                // A video being previewed is stopped and its preview job cancelled before its item
                // disappears.
                if (removedSelected && ((PulseStudioItem) list.get(i)).isVideo) {
                    ActivityPulseStudioBinding activityPulseStudioBinding = activity_ps.binding;
                    if (activityPulseStudioBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityPulseStudioBinding.videoPreview.stopPlayback();
                    Job coroutineJob = activity_ps.previewJob;
                    if (coroutineJob != null) {
                        coroutineJob.cancel(null);
                    }
                }
                list.remove(i);
                // Keeps selectedIndex on a valid item. With [A,B,C]: selected 2, remove 0 gives 1
                // (still C); selected 1, remove 0 gives 0; selected 1, remove 1 stays 1, now C;
                // selected 2, remove 2 gives 1.
                if (activity_ps.selectedIndex >= list.size()) {
                    activity_ps.selectedIndex = list.size() - 1;
                } else if (!removedSelected) {
                    int i2 = activity_ps.selectedIndex;
                    if (i < i2) {
                        activity_ps.selectedIndex = i2 - 1;
                    }
                }
                MixedContentAdapter adapter = activity_ps.thumbnailAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thumbnailAdapter");
                    throw null;
                }
                // Full refresh, because removal shifts every later position.
                adapter.notifyDataSetChanged();
                activity_ps.updateReelVisibility();
                activity_ps.updatePostButtonText();
                // The preview is rebuilt only when the selected item itself was removed.
                if (removedSelected) {
                    activity_ps.updatePreview();
                    return;
                }
                return;
        }
    }
}
