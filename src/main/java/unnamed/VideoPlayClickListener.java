/*
 * Handles taps on a single-column album item. While the activity is in selection mode, a tap
 * toggles the item at the stored position. Otherwise it opens the media viewer at that position
 * with the item's ivMedia view. The type byte chooses between two branches that do the same thing.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.databinding.ItemAlbumSingleColumnBinding;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final byte type;
    public final GroupedAlbumActivity activity;
    /**
     * Fixed when the listener is built; it is not looked up again on click.
     */
    public final int position;
    public final ItemAlbumSingleColumnBinding binding;

    public VideoPlayClickListener(GroupedAlbumActivity groupedAlbumActivity, int i, ItemAlbumSingleColumnBinding itemAlbumSingleColumnBinding, byte b) {
        this.type = b;
        this.activity = groupedAlbumActivity;
        this.position = i;
        this.binding = itemAlbumSingleColumnBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                GroupedAlbumActivity groupedAlbumActivity = this.activity;
                // selectionMode is read at click time, so the same listener changes behaviour as
                // the activity enters or leaves selection mode.
                if (groupedAlbumActivity.selectionMode) {
                    groupedAlbumActivity.toggleSelection(this.position);
                } else {
                    groupedAlbumActivity.openMediaViewer(this.position, this.binding.ivMedia);
                }
                return;
            default:
                GroupedAlbumActivity groupedAlbumActivity2 = this.activity;
                if (groupedAlbumActivity2.selectionMode) {
                    int i2 = this.position;
                    groupedAlbumActivity2.toggleSelection(i2);
                    return;
                } else {
                    groupedAlbumActivity2.openMediaViewer(this.position, this.binding.ivMedia);
                    return;
                }
        }
    }
}
