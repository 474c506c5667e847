/*
 * Reacts to player callbacks by toggling the activity's loading indicator or ending the viewer; it
 * holds only the activity and reads its binding on each callback.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

/**
 * {@link Player.Listener} for {@link MediaViewerActivity}: shows the buffering indicator while
 * buffering, hides it once ready, dismisses when playback ends, and closes the viewer on playback
 * errors.
 */
public final class MediaViewerPlayerListener implements Player.Listener {

    public final MediaViewerActivity activity;

    public MediaViewerPlayerListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // STATE_IDLE matches no branch, so the indicator keeps whatever visibility it had.
        if (state == Player.STATE_BUFFERING) {
            ActivityMediaViewerBinding binding = activity.binding;
            binding.pbVideoLoading.setVisibility(View.VISIBLE);
        } else if (state == Player.STATE_READY) {
            ActivityMediaViewerBinding binding = activity.binding;
            binding.pbVideoLoading.setVisibility(View.GONE);
        } else if (state == Player.STATE_ENDED) {
            // Normal completion uses the animated dismiss, whereas errors call closeViewer
            // instead.
            activity.animateDismiss();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // The error is logged with its stack trace under the activity's tag before the viewer
        // closes.
        Log.e("MediaViewerActivity", "ExoPlayer view once error", error);
        activity.closeViewer();
    }
}
