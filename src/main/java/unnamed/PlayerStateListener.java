/*
 * A media3 Player.Listener bound to one PhotoPageViewHolder; it reacts only to the ENDED playback
 * state and ignores idle, buffering and ready.
 */
package unnamed;

import androidx.media3.common.Player;

/**
 * Watches the player of one video page of the media viewer (ViewClickHandler kind 5): when the
 * video ends, the page's play button shows again so the next tap restarts it.
 */
public final class PlayerStateListener implements Player.Listener {
    public final PhotoPageViewHolder holder;

    public PlayerStateListener(PhotoPageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            // 0 is View.VISIBLE.
            holder.playButton.setVisibility(0);
        }
    }
}
