/*
 * Click handler for a chat message's media download button. While the adapter has a selection, the
 * click only toggles this message's selection. Otherwise it starts the button's animation,
 * registers a DownloadCallback for the URL with FileDownloadManager, and then starts the download
 * with the message's file name.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;

import com.melroza.gc365.api.ChatMessage;

import java.util.concurrent.ConcurrentHashMap;

public final class DownloadClickListener implements Function0 {
    public final byte mediaType;
    public final MessageAdapter controller;
    public final ChatMessage message;
    public final MessageViewHolder holder;
    public final String url;
    public final Context context;

    public DownloadClickListener(MessageAdapter controller, ChatMessage message, MessageViewHolder holder, String url, Context context, byte mediaType) {
        this.mediaType = mediaType;
        this.controller = controller;
        this.message = message;
        this.holder = holder;
        this.url = url;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // mediaType 0 drives the image button. Every other value falls to the video branch.
        switch (this.mediaType) {
            case 0:
                if (this.controller.hasSelection()) {
                    this.controller.toggleSelection(this.message.getId());
                } else {
                    this.holder.binding.btnDownloadImage.startAnimating();
                    ConcurrentHashMap states = FileDownloadManager.downloadStates;
                    // The callback receives flag 1 in this branch and flag 0 in the video branch.
                    FileDownloadManager.addListener(this.url, new DownloadCallback(this.holder, (byte) 1));
                    // The listener is added before startDownload is called, and both branches pass
                    // false as the last argument.
                    FileDownloadManager.startDownload(this.context, this.url, this.message.getFileName(), false);
                }
                return unit;
            default:
                if (this.controller.hasSelection()) {
                    this.controller.toggleSelection(this.message.getId());
                } else {
                    this.holder.binding.btnDownloadVideo.startAnimating();
                    ConcurrentHashMap states = FileDownloadManager.downloadStates;
                    FileDownloadManager.addListener(this.url, new DownloadCallback(this.holder, (byte) 0));
                    FileDownloadManager.startDownload(this.context, this.url, this.message.getFileName(), false);
                }
                return unit;
        }
    }
}
