/*
 * Forwards each download update of a sent message to the UI thread by posting a
 * DownloadButtonUpdater on the row's itemView; it keeps no state of its own.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Download progress of a sent message's media: kind 1 drives the image's download button, kind 0
 * the video's. Progress moves the ring, a finished download shows the check (the button hides
 * itself afterwards), a failed one resets the button so it can be tapped again.
 */
public final class DownloadCallback implements Function1<Object, Object> {
    public final MessageViewHolder holder;
    /**
     * Passed unchanged to DownloadButtonUpdater, which chooses the button from it.
     */
    public final byte kind;

    public DownloadCallback(MessageViewHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // DownloadButtonUpdater takes kind 0 for the video button and any other for the image's.
        this.holder.itemView.post(new DownloadButtonUpdater((DownloadProgress) value, this.holder, this.kind));
        return Unit.INSTANCE;
    }
}
