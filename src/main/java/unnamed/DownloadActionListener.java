/*
 * One object serves both sides of a media download: invoke() is the tap handler, and
 * invoke(Object) is the progress listener that FileDownloadManager calls for the URL. The tag
 * picks which of the row's two download buttons it drives.
 */
package unnamed;

import android.content.Context;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.views.AnimatedDownloadButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Download button of a received image (tag 1) or video (tag 0). A tap toggles the message while a
 * selection is active; otherwise the button starts animating, this object is registered as the
 * URL's download listener and the download starts. As listener it shows the progress, the check
 * mark when the file is saved, and resets the button when the download fails.
 */
public final class DownloadActionListener implements Function0, Function1 {
    public final MessageAdapter adapter;
    public final ChatMessage message;
    public final ReceivedMessageViewHolder holder;
    public final String url;
    public final Context context;
    public final byte tag;

    public DownloadActionListener(MessageAdapter adapter, ChatMessage message, ReceivedMessageViewHolder holder, String url, Context context, byte tag) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        this.url = url;
        this.context = context;
        this.tag = tag;
    }

    /**
     * Tag 1 selects the image button; every other tag, including 0, selects the video button.
     */
    private AnimatedDownloadButton button() {
        return this.tag == 1 ? this.holder.binding.btnDownloadImage : this.holder.binding.btnDownloadVideo;
    }

    @Override
    public final Object invoke() {
        // While messages are selected, a tap only toggles this message; the button stays as it was
        // and no download starts.
        if (this.adapter.hasSelection()) {
            this.adapter.toggleSelection(this.message.getId());
            return Unit.INSTANCE;
        }
        button().startAnimating();
        // The listener is registered before the download starts, so it gets the first update.
        FileDownloadManager.addListener(this.url, this);
        FileDownloadManager.startDownload(this.context, this.url, this.message.getFileName(), false);
        return Unit.INSTANCE;
    }

    /**
     * Every update is posted to the row's itemView, so the button changes run on the UI thread in
     * the order the updates arrive; the value must be a DownloadProgress or the cast throws.
     */
    @Override
    public final Object invoke(Object value) {
        // DownloadProgressUpdater2 takes type 0 for the video button and any other for the image's.
        this.holder.itemView.post(new DownloadProgressUpdater2((DownloadProgress) value, this.holder, this.tag));
        return Unit.INSTANCE;
    }
}
