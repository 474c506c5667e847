/*
 * Error listener that ignores the what and extra codes and moves on with nextPulse for any
 * playback failure.
 */
package unnamed;

import android.media.MediaPlayer;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

/**
 * A pulse video that cannot play is skipped, the same way as a pulse without a media URL.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final PulseViewerActivity activity;
    public final byte kind;

    public VideoErrorListener(PulseViewerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        this.activity.nextPulse();
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }
}
