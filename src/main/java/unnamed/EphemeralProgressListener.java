package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.ItemMessageReceivedBinding;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Progress of a received view-once download shown in its row: while downloading the subtitle
 * shows the percentage; once the download has completed or failed the row is rebound, which shows
 * "Tap to view" or the download button again. Updates for a row that now shows another message are
 * ignored.
 */
public final class EphemeralProgressListener implements Function3 {
    public final ReceivedMessageViewHolder holder;
    public final MessageAdapter adapter;
    public final ChatMessage message;
    public final boolean isVideo;

    public EphemeralProgressListener(ReceivedMessageViewHolder holder, MessageAdapter adapter, ChatMessage message, boolean isVideo) {
        this.holder = holder;
        this.adapter = adapter;
        this.message = message;
        this.isVideo = isVideo;
    }

    @Override
    public final Object invoke(Object progress, Object state, Object file) {
        ReceivedMessageViewHolder holder = this.holder;
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || holder.boundMessageId != this.message.getId()) {
            return Unit.INSTANCE;
        }
        String name = state instanceof Enum ? ((Enum) state).name() : String.valueOf(state);
        holder.itemView.post(() -> {
            if ("DOWNLOADING".equals(name)) {
                ItemMessageReceivedBinding binding = holder.binding;
                binding.tvVoSubtitle.setText(progress + "%");
                binding.viewVoDownloadProgress.setState(DownloadState2.DOWNLOADING);
            } else {
                this.adapter.notifyItemChanged(position);
            }
        });
        return Unit.INSTANCE;
    }
}
