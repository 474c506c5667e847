/*
 * Click handler that either feeds the adapter's selection mode or cancels the message's
 * EphemeralFileCache download and asks the adapter to rebind the row. Selection comes first, so a
 * tap during multi-select never cancels a download.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.api.ChatMessage;

/**
 * Tap on a received view-once item while its download runs (the row's DownloadClickListener form
 * taking the received holder). While a selection is active the tap toggles the message; otherwise
 * the download is cancelled and the row rebound, which offers the download again.
 */
public final class ViewOnceCancelClickListener implements View.OnClickListener {
    public final ReceivedMessageViewHolder holder;
    public final MessageAdapter adapter;
    public final ChatMessage message;
    public final boolean isVideo;

    public ViewOnceCancelClickListener(ReceivedMessageViewHolder holder, MessageAdapter adapter, ChatMessage message, boolean isVideo) {
        this.holder = holder;
        this.adapter = adapter;
        this.message = message;
        this.isVideo = isVideo;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.hasSelection()) {
            this.adapter.toggleSelection(this.message.getId());
            return;
        }
        EphemeralFileCache.cancelDownload(this.message.getId());
        // The position is read at click time, since the row may have moved since it was bound.
        int position = this.holder.getBindingAdapterPosition();
        // A holder that is no longer bound reports NO_POSITION and is left as it is.
        if (position != RecyclerView.NO_POSITION) {
            // notifyItemChanged without a payload rebinds the whole row.
            this.adapter.notifyItemChanged(position);
        }
    }
}
