package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ItemMessageReceivedBinding;

/**
 * A view-once photo or video finished downloading: the row shows "Tap to view" and opens the
 * downloaded file, as a row bound with the file already cached does.
 */
public final class MessageViewUpdate implements Runnable {
    public final ReceivedMessageViewHolder holder;
    public final ChatMessage message;
    public final boolean isVideo;
    public final Context context;
    public final String filePath;

    public MessageViewUpdate(ReceivedMessageViewHolder holder, ChatMessage message, boolean isVideo, Context context, String filePath) {
        this.holder = holder;
        this.message = message;
        this.isVideo = isVideo;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        ItemMessageReceivedBinding binding = holder.binding;
        binding.tvVoSubtitle.setText("Tap to view");
        binding.tvVoSubtitle.setTypeface(null, Typeface.NORMAL);
        binding.viewVoDownloadProgress.setState(DownloadState2.READY);
        ViewOnceClickListener openClick = new ViewOnceClickListener(holder.chatHost, message, isVideo, holder, context, filePath);
        binding.layoutViewOnce.setOnClickListener(openClick);
        binding.layoutVoAction.setOnClickListener(openClick);
        binding.viewVoDownloadProgress.setOnClickListener(openClick);
    }
}
