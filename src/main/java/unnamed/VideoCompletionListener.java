/*
 * Completion listener that calls PulseViewerActivity.nextPulse every time the player reaches the
 * end of a video.
 */
package unnamed;

import android.media.MediaPlayer;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

/**
 * A finished pulse video moves the viewer on to the next pulse.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PulseViewerActivity activity;
    public final byte kind;

    public VideoCompletionListener(PulseViewerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // The advance has no condition; nothing here checks which pulse was playing.
        this.activity.nextPulse();
    }
}
