package unnamed;

import android.content.Context;

import com.melroza.gc365.api.ChatMessage;

/**
 * A view-once download failed: the reason is shown and the row, if it still shows the message, is
 * bound again from it, so a tap starts the download again.
 */
public final class MessageViewUpdate implements Runnable {
    public final ReceivedMessageViewHolder holder;
    public final ChatMessage message;
    public final boolean isVideo;
    public final Context context;
    public final String error;

    public MessageViewUpdate(ReceivedMessageViewHolder holder, ChatMessage message, boolean isVideo, Context context, String error) {
        this.holder = holder;
        this.message = message;
        this.isVideo = isVideo;
        this.context = context;
        this.error = error;
    }

    @Override
    public final void run() {
        ErrorNotifier.showToast(context, error, ToastType.ERROR);
        if (holder.boundMessageId == message.getId()) holder.bindViewOnce(message);
    }
}
