/*
 * Each grid item gets its own instance holding its position. The activity's selectionMode flag
 * decides whether the press starts selection mode or changes the existing selection.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.ui.activities.GroupedAlbumActivity;

/**
 * Long press on a grouped-album item: starts selection mode with the item, or toggles it when
 * selection mode is already on (the same rule as the selection check).
 */
public final class AlbumItemLongClickListener implements View.OnLongClickListener {
    public final GroupedAlbumActivity activity;
    public final int position;

    public AlbumItemLongClickListener(GroupedAlbumActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (!this.activity.selectionMode) {
            this.activity.enterSelectionMode(this.position);
        } else {
            this.activity.toggleSelection(this.position);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
