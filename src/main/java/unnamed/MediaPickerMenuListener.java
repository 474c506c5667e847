/*
 * Turns a pick from the album popup into the picker activity's album filter: the item title
 * becomes the selected album, is shown in the label, and the grid is rebuilt from it.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.melroza.gc365.ui.activities.PulseMediaPickerActivity;

/**
 * Album menu of the pulse media picker (tag 1): the chosen title becomes the selected album, the
 * album label is updated and the grid is refilled from that album ("All" shows every item).
 */
public final class MediaPickerMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PulseMediaPickerActivity activity;
    public final byte tag;

    public MediaPickerMenuListener(PulseMediaPickerActivity activity, byte tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PulseMediaPickerActivity activity = this.activity;
        // A null title becomes the string "null" through String.valueOf.
        String album = String.valueOf(item.getTitle());
        // The album is stored before refreshMediaList runs, so the refresh reads the new choice.
        activity.selectedAlbum = album;
        // With no binding the label is skipped, but the list is still refreshed.
        if (activity.binding != null) {
            activity.binding.tvSelectedAlbum.setText(album);
        }
        activity.refreshMediaList();
        // Returning true marks the menu click as handled.
        return true;
    }
}
