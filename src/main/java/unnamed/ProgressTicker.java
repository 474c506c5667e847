/*
 * Polls a playing MediaPlayer owned by a MessageAdapter and mirrors its position into a
 * WaveformView and a TextView, rescheduling itself on the adapter's playbackHandler every 50 ms.
 * The kind byte selects the behaviour in run, and kind 1 is the only one handled; the sole
 * constructor always sets it to 1.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.melroza.gc365.ui.views.WaveformView;

import java.util.WeakHashMap;

public final class ProgressTicker implements Runnable {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    @Override // java.lang.Runnable
    public final void run() {
        Object obj;
        switch (this.kind) {
            case 1:
                MessageAdapter messageAdapter = (MessageAdapter) this.first;
                // Polling stops with no repost once the player is null or no longer playing.
                if (messageAdapter.mediaPlayer != null && messageAdapter.mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer = messageAdapter.mediaPlayer;
                    mediaPlayer.getClass();
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    MediaPlayer mediaPlayer2 = messageAdapter.mediaPlayer;
                    mediaPlayer2.getClass();
                    int duration = mediaPlayer2.getDuration();
                    // Skips the update while the duration is not positive, avoiding a division by
                    // zero; for example 15000 of 60000 ms gives progress 0.25. The repost below
                    // happens either way.
                    if (duration > 0) {
                        ((WaveformView) this.second).setProgress((float) currentPosition / duration);
                        ((TextView) this.third).setText(MessageAdapter.formatDuration(currentPosition));
                    }
                    messageAdapter.playbackHandler.postDelayed(this, 50L);
                    return;
                }
                return;
        }
    }

    public ProgressTicker(MessageAdapter messageAdapter, WaveformView waveformView, TextView textView) {
        this.kind = (byte) 1;
        this.first = messageAdapter;
        this.second = waveformView;
        this.third = textView;
    }
}
