/*
 * Click listener for one media item in a MediaPickerActivity. Mode 0 always toggles the item's
 * selection. Any other mode toggles it only while something is already selected, and otherwise
 * opens the stager with this single item.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.MediaPickerActivity;
import kotlin.collections.CollectionsKt;

public final class MediaPickerClickListener implements View.OnClickListener {

    public final byte mode;
    public final MediaPickerActivity activity;
    public final PickerMediaItem media;

    public MediaPickerClickListener(MediaPickerActivity mediaPickerActivity, PickerMediaItem mediaItem2, byte b) {
        this.mode = b;
        this.activity = mediaPickerActivity;
        this.media = mediaItem2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MediaPickerActivity activity = this.activity;
                PickerMediaItem media = this.media;
                activity.toggleSelection(media);
                return;
            }
            default: {
                MediaPickerActivity activity = this.activity;
                PickerMediaItem media = this.media;
                // The selection set decides the result: once one item is picked, taps extend the
                // multi-selection instead of opening media.
                if (!activity.selectedMedia.isEmpty()) {
                    activity.toggleSelection(media);
                    return;
                } else {
                    // listOf wraps the item in a one-element list, the same shape as a multi-item
                    // pick.
                    activity.openStager(CollectionsKt.listOf(media));
                    return;
                }
            }
        }
    }
}
