/*
 * Connects the video seek bar to the viewer's player. User drags move playback and the time label,
 * and starting a drag cancels the pending auto-hide of the controls.
 */
package unnamed;

import android.widget.SeekBar;

import com.melroza.gc365.ui.activities.MediaViewerActivity;

/**
 * Seek bar of the media viewer's video: a drag by the user seeks the player and updates the
 * elapsed time label.
 */
public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaViewerActivity activity;

    public MediaSeekBarListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaViewerActivity activity = this.activity;
        // Progress set by code (fromUser false) is ignored, so playback updates to the bar never
        // seek back into the player; with no player there is nothing to seek.
        if (!fromUser || activity.player == null) {
            return;
        }
        // The bar's progress goes straight to seekTo and formatTime, so its range must be in the
        // player's position units.
        activity.player.seekTo(progress);
        activity.binding.tvCurrentTime.setText(MediaViewerActivity.formatTime(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // The controls stay up while the user drags.
        if (this.activity.hideControlsRunnable != null) {
            this.activity.mainHandler.removeCallbacks(this.activity.hideControlsRunnable);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
