package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.WaveformView;

/**
 * Listener of the adapter's shared voice-note player. When prepared it starts playback at the
 * chosen speed, binds the row's button and waveform, records the duration and starts the progress
 * ticker. On completion or error the shared player is released and the row reset; the duration
 * label then shows the whole length again.
 */
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final MessageAdapter adapter;
    public final String url;
    public final ImageButton button;
    public final WaveformView waveform;
    public final TextView durationView;

    public AudioPreparedListener(MessageAdapter adapter, String url, ImageButton button, WaveformView waveform, TextView durationView) {
        this.adapter = adapter;
        this.url = url;
        this.button = button;
        this.waveform = waveform;
        this.durationView = durationView;
    }

    /** The completion and error form, which needs no button or waveform. */
    public AudioPreparedListener(MessageAdapter adapter, String url, TextView durationView) {
        this(adapter, url, null, null, durationView);
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        MessageAdapter adapter = this.adapter;
        // A player replaced while preparing is not started.
        if (adapter.mediaPlayer != player) {
            return;
        }
        player.start();
        MessageAdapter.applyPlaybackSpeed(player, adapter.playbackSpeed);
        adapter.playingUrl = this.url;
        adapter.playButton = this.button;
        adapter.waveformView = this.waveform;
        int duration = player.getDuration();
        if (duration > 0) {
            adapter.durationsMs.put(this.url, Integer.valueOf(duration));
        }
        if (this.button != null) {
            this.button.setImageResource(R.drawable.ic_pause);
            ViewParent parent = this.button.getParent();
            if (parent instanceof View) {
                ((View) parent).setBackgroundResource(R.drawable.bg_rareui_voice_note_glow);
            }
        }
        if (this.waveform != null && this.durationView != null) {
            ProgressTicker ticker = new ProgressTicker(adapter, this.waveform, this.durationView);
            adapter.progressTicker = ticker;
            adapter.playbackHandler.post(ticker);
        }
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
