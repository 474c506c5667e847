/*
 * Deferred media-source event delivery. The dispatcher, listener, load info and load data are
 * captured up front. run passes them to one of three EventDispatcher static helpers chosen by
 * taskType.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaEventRunnable implements Runnable {

    /**
     * 0 and 1 select the first two helpers. Any other value goes to the default branch.
     */
    public final byte taskType;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    /**
     * Everything the call needs is captured here, so the event can be delivered later by whatever
     * runs this Runnable.
     */
    public MediaEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, byte b) {
        this.taskType = b;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                MediaSourceEventListener.EventDispatcher.c(this.dispatcher, this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.d(this.dispatcher, this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
            default:
                MediaSourceEventListener.EventDispatcher.a(this.dispatcher, this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
        }
    }
}
