/*
 * Runnable that holds a media3 video EventDispatcher and a DecoderCounters so a later run() can
 * pass them on. Tag 0 makes run() call the static EventDispatcher.e, and every other tag makes it
 * call EventDispatcher.d. All fields are final, so the call and its arguments are fixed when the
 * runnable is built.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {

    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters decoderCounters;

    public final byte tag;

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, byte tag) {
        this.tag = tag;
        this.dispatcher = dispatcher;
        this.decoderCounters = counters;
    }

    public final void run() {
        switch (tag) {
            case 0:
                VideoRendererEventListener.EventDispatcher.e(dispatcher, decoderCounters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.d(dispatcher, decoderCounters);
                return;
        }
    }

}
