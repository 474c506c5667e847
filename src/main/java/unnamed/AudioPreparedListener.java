package unnamed;

import android.media.MediaPlayer;
import android.widget.TextView;

/**
 * Completion and error listener of the adapter's shared voice-note player (PreparedListener starts
 * it): the shared player is released and the row reset; the duration label then shows the whole
 * length again.
 */
public final class AudioPreparedListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final MessageAdapter adapter;
    public final String url;
    public final TextView durationView;

    public AudioPreparedListener(MessageAdapter adapter, String url, TextView durationView) {
        this.adapter = adapter;
        this.url = url;
        this.durationView = durationView;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        finish();
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        finish();
        // The error is handled here, so no completion call follows.
        return true;
    }

    private void finish() {
        MessageAdapter adapter = this.adapter;
        adapter.stopPlayback();
        Integer duration = (Integer) adapter.durationsMs.get(this.url);
        if (this.durationView != null && duration != null && duration.intValue() > 0) {
            this.durationView.setText(MessageAdapter.formatDuration(duration.intValue()));
        }
    }
}
