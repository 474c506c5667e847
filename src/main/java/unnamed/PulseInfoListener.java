/*
 * A MediaPlayer.OnInfoListener for PulseViewerActivity that turns the buffering info codes into
 * pbMediaLoading's visibility and ignores every other code.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

/**
 * Shows the loading spinner while a pulse video buffers and hides it once frames render again.
 */
public final class PulseInfoListener implements MediaPlayer.OnInfoListener {
    public final PulseViewerActivity activity;

    public PulseInfoListener(PulseViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        // A null binding leaves no spinner to change, so the event passes through untouched.
        if (this.activity.binding == null) {
            return false;
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            this.activity.binding.pbMediaLoading.setVisibility(View.VISIBLE);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            this.activity.binding.pbMediaLoading.setVisibility(View.GONE);
        }
        // false tells MediaPlayer the info was not handled here; it is returned for every code,
        // the buffering ones included.
        return false;
    }
}
