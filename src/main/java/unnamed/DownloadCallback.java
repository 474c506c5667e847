package unnamed;

import com.melroza.gc365.ui.views.AnimatedDownloadButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Download progress of a sent message's media: kind 1 drives the image's download button, kind 0
 * the video's. Progress moves the ring, a finished download shows the check (the button hides
 * itself afterwards), a failed one resets the button so it can be tapped again.
 */
public final class DownloadCallback implements Function1<Object, Object> {
    public final MessageViewHolder holder;
    public final byte kind;

    public DownloadCallback(MessageViewHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        DownloadProgress progress = (DownloadProgress) value;
        AnimatedDownloadButton button = this.kind == 1 ? this.holder.binding.btnDownloadImage : this.holder.binding.btnDownloadVideo;
        if (progress.status == DownloadStatus.COMPLETED) {
            AnimatedDownloadButton.showSuccess(button);
        } else if (progress.status == DownloadStatus.FAILED) {
            button.resetState();
        } else if (progress.status == DownloadStatus.DOWNLOADING) {
            button.setProgress(progress.progress);
        }
        return Unit.INSTANCE;
    }
}
