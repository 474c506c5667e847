package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.melroza.gc365.ui.views.WaveformView;

import java.util.WeakHashMap;

/**
 * Runnable whose behavior depends on kind, which the constructor sets. The meaning and type of
 * first, second and third change with kind, and run() casts them without checks.
 */
public final class ProgressTicker implements Runnable {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    @Override // java.lang.Runnable
    public final void run() {
        Object obj;
        switch (this.kind) {
            case 0:
                HeaderBehaviorBase headerBehaviorBase = (HeaderBehaviorBase) this.third;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.first;
                View view = (View) this.second;
                // Stops when the view is gone or no scroller exists. Nothing is reposted, so the
                // loop ends.
                if (view != null && headerBehaviorBase.scroller != null) {
                    if (headerBehaviorBase.scroller.computeScrollOffset()) {
                        headerBehaviorBase.setHeaderOffset(coordinatorLayout, view, headerBehaviorBase.scroller.getCurrY());
                        WeakHashMap weakHashMap = ViewTagMap.map;
                        // Reposts itself for the next animation frame while the scroller still
                        // reports movement.
                        ViewPostHelper.postOnAnimation(view, this);
                    } else {
                        // Runs once when the fling ends. The casts assume the behavior is an
                        // AppBarLayout.BaseBehavior and the view is an AppBarLayout.
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) headerBehaviorBase;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        baseBehavior.F(coordinatorLayout, appBarLayout);
                        if (appBarLayout.n) {
                            appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.C(coordinatorLayout)));
                            return;
                        }
                        return;
                    }
                }
                return;
            case 1:
                MessageAdapter messageAdapter = (MessageAdapter) this.first;
                if (messageAdapter.mediaPlayer != null && messageAdapter.mediaPlayer.isPlaying()) {
                    MediaPlayer mediaPlayer = messageAdapter.mediaPlayer;
                    mediaPlayer.getClass();
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    MediaPlayer mediaPlayer2 = messageAdapter.mediaPlayer;
                    mediaPlayer2.getClass();
                    int duration = mediaPlayer2.getDuration();
                    // Guards the division, since duration can be 0 or negative before it is known.
                    // The tick still reposts in that case.
                    if (duration > 0) {
                        ((WaveformView) this.second).setProgress((float) currentPosition / duration);
                        ((TextView) this.third).setText(MessageAdapter.formatDuration(currentPosition));
                    }
                    // Polls every 50 ms while playing. Once playback stops or the player is null,
                    // nothing is reposted.
                    messageAdapter.playbackHandler.postDelayed(this, 50L);
                    return;
                }
                return;
            default:
                try {
                    // A failing call delivers null to the consumer instead of propagating.
                    obj = ((ResultCallable) this.first).call();
                } catch (Exception e) {
                    obj = null;
                }
                ((Handler) this.third).post(new ExecutorTask((ValueConsumer) this.second, obj, (byte) 10));
                return;
        }
    }

    public ProgressTicker(MessageAdapter messageAdapter, WaveformView waveformView, TextView textView) {
        this.kind = (byte) 1;
        this.first = messageAdapter;
        this.second = waveformView;
        this.third = textView;
    }

    /**
     * Kind 2 leaves every field unset. first (ResultCallable), second (ValueConsumer) and third
     * (Handler) must be assigned before run().
     */
    public ProgressTicker() {
        this.kind = (byte) 2;
    }

    public ProgressTicker(HeaderBehaviorBase headerBehaviorBase, CoordinatorLayout coordinatorLayout, View view) {
        this.kind = (byte) 0;
        this.third = headerBehaviorBase;
        this.first = coordinatorLayout;
        this.second = view;
    }
}
