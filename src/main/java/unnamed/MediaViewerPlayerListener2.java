/*
 * Keeps the media viewer's controls in step with an ExoPlayer by reacting to its playing,
 * playback-state and error callbacks. Each callback writes to the activity's view binding: the
 * center play button, the loading spinner, the seek bar maximum and the total-time label. When
 * playback runs, the listener cancels the activity's pending hideControlsRunnable and posts a
 * fresh HideControlsTask on the activity's main handler. It stores that task back so the next call
 * can cancel it. Every binding access throws UninitializedPropertyAccessException if the activity
 * has not set its binding yet, so the listener must be attached only after the binding exists.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MediaViewerPlayerListener2 implements Player.Listener {
    public final MediaViewerActivity activity;
    public final ExoPlayer player;

    public MediaViewerPlayerListener2(MediaViewerActivity mediaViewerActivity, ExoPlayer exoPlayer) {
        this.activity = mediaViewerActivity;
        this.player = exoPlayer;
    }

    /**
     * isPlaying true hides the center button and replaces the hide-controls task. False shows the
     * button with the play icon.
     */
    @Override
    public final void onIsPlayingChanged(boolean z) {
        int i = MediaViewerActivity.DEFAULT_VALUE;
        ActivityMediaViewerBinding activityMediaViewerBinding = null;
        MediaViewerActivity mediaViewerActivity = this.activity;
        if (z) {
            ActivityMediaViewerBinding activityMediaViewerBinding2 = mediaViewerActivity.binding;
            if (activityMediaViewerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMediaViewerBinding2.btnVideoCenterPlay.setVisibility(8);
            Handler handler = mediaViewerActivity.mainHandler;
            HideControlsTask refreshTask = mediaViewerActivity.hideControlsRunnable;
            // Removing the previous task before posting keeps at most one HideControlsTask queued
            // from this listener. The null check covers the first start, before any task was
            // stored.
            if (refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }
            // post runs the new task as soon as the handler's queue reaches it, with no delay.
            HideControlsTask runnable = new HideControlsTask(mediaViewerActivity, (byte) 19);
            mediaViewerActivity.hideControlsRunnable = runnable;
            handler.post(runnable);
            return;
        }
        // Not playing: the center button is shown and its icon is reset to play, whatever icon it
        // had before.
        ActivityMediaViewerBinding activityMediaViewerBinding3 = mediaViewerActivity.binding;
        if (activityMediaViewerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMediaViewerBinding3.btnVideoCenterPlay.setVisibility(0);
        ActivityMediaViewerBinding activityMediaViewerBinding4 = mediaViewerActivity.binding;
        if (activityMediaViewerBinding4 != null) {
            activityMediaViewerBinding = activityMediaViewerBinding4;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMediaViewerBinding.btnVideoCenterPlay.setImageResource(R.drawable.ic_play_arrow);
    }

    /**
     * Handles Player.STATE_BUFFERING (2), STATE_READY (3) and STATE_ENDED (4). STATE_IDLE (1) and
     * any other value leave the views unchanged.
     */
    @Override
    public final void onPlaybackStateChanged(int i) {
        MediaViewerActivity mediaViewerActivity = this.activity;
        // Buffering shows the spinner and hides the center play button.
        if (i == 2) {
            ActivityMediaViewerBinding activityMediaViewerBinding = mediaViewerActivity.binding;
            if (activityMediaViewerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMediaViewerBinding.pbVideoLoading.setVisibility(0);
            ActivityMediaViewerBinding activityMediaViewerBinding2 = mediaViewerActivity.binding;
            if (activityMediaViewerBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMediaViewerBinding2.btnVideoCenterPlay.setVisibility(8);
        } else {
            ExoPlayer exoPlayer = this.player;
            if (i != 3) {
                if (i != 4) {
                    return;
                }
                // Ended: the play button comes back with the play icon, and the player is rewound
                // to 0 and paused, so pressing play again starts from the beginning.
                ActivityMediaViewerBinding activityMediaViewerBinding3 = mediaViewerActivity.binding;
                if (activityMediaViewerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMediaViewerBinding3.btnVideoCenterPlay.setVisibility(0);
                ActivityMediaViewerBinding activityMediaViewerBinding4 = mediaViewerActivity.binding;
                if (activityMediaViewerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMediaViewerBinding4.btnVideoCenterPlay.setImageResource(R.drawable.ic_play_arrow);
                exoPlayer.seekTo(0L);
                exoPlayer.pause();
            } else {
                // Ready: the spinner is hidden, and the seek bar and total-time label are sized
                // from the player's duration in milliseconds.
                ActivityMediaViewerBinding activityMediaViewerBinding5 = mediaViewerActivity.binding;
                if (activityMediaViewerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMediaViewerBinding5.pbVideoLoading.setVisibility(8);
                // The long duration is narrowed to int, and a negative result is clamped to 0 so
                // the seek bar maximum is never negative. A 95500 ms clip gives a seek bar maximum
                // of 95500 and formatTime(95500) as the label.
                int duration = (int) exoPlayer.getDuration();
                if (duration < 0) {
                    duration = 0;
                }
                ActivityMediaViewerBinding activityMediaViewerBinding6 = mediaViewerActivity.binding;
                if (activityMediaViewerBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMediaViewerBinding6.seekBarVideo.setMax(duration);
                ActivityMediaViewerBinding activityMediaViewerBinding7 = mediaViewerActivity.binding;
                if (activityMediaViewerBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMediaViewerBinding7.tvTotalTime.setText(MediaViewerActivity.formatTime((int) duration));
                // playWhenReady true means playback is about to run, so the controls get the same
                // treatment as onIsPlayingChanged(true). Otherwise the play button is shown for a
                // player that is ready but paused.
                if (exoPlayer.getPlayWhenReady()) {
                    ActivityMediaViewerBinding activityMediaViewerBinding8 = mediaViewerActivity.binding;
                    if (activityMediaViewerBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMediaViewerBinding8.btnVideoCenterPlay.setVisibility(8);
                    Handler handler = mediaViewerActivity.mainHandler;
                    HideControlsTask refreshTask = mediaViewerActivity.hideControlsRunnable;
                    if (refreshTask != null) {
                        handler.removeCallbacks(refreshTask);
                    }
                    HideControlsTask runnable = new HideControlsTask(mediaViewerActivity, (byte) 19);
                    mediaViewerActivity.hideControlsRunnable = runnable;
                    handler.post(runnable);
                } else {
                    ActivityMediaViewerBinding activityMediaViewerBinding9 = mediaViewerActivity.binding;
                    if (activityMediaViewerBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMediaViewerBinding9.btnVideoCenterPlay.setVisibility(0);
                    ActivityMediaViewerBinding activityMediaViewerBinding10 = mediaViewerActivity.binding;
                    if (activityMediaViewerBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    activityMediaViewerBinding10.btnVideoCenterPlay.setImageResource(R.drawable.ic_play_arrow);
                }
            }
        }
    }

    /**
     * Logs the error under the MediaViewerActivity tag, hides the spinner and shows the play
     * button with the play icon. The player itself is neither stopped nor retried here.
     */
    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Log.e("MediaViewerActivity", "ExoPlayer error", playbackException);
        MediaViewerActivity mediaViewerActivity = this.activity;
        ActivityMediaViewerBinding activityMediaViewerBinding = mediaViewerActivity.binding;
        if (activityMediaViewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMediaViewerBinding.pbVideoLoading.setVisibility(8);
        ActivityMediaViewerBinding activityMediaViewerBinding2 = mediaViewerActivity.binding;
        if (activityMediaViewerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMediaViewerBinding2.btnVideoCenterPlay.setVisibility(0);
        ActivityMediaViewerBinding activityMediaViewerBinding3 = mediaViewerActivity.binding;
        if (activityMediaViewerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMediaViewerBinding3.btnVideoCenterPlay.setImageResource(R.drawable.ic_play_arrow);
    }
}
