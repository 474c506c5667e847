/*
 * A posted task that refreshes a received-message row in one of two ways, chosen by kind. Kind 0
 * marks the download progress view READY, sets the subtitle to "Tap to view" and rebinds the whole
 * item. Any other kind asks for a partial rebind with the "PAYLOAD_TTS" payload, which
 * RecyclerView passes on to the adapter's bind call.
 */
package unnamed;

import com.melroza.gc365.databinding.ItemMessageReceivedBinding;

public final class ProgressUpdateRunnable implements Runnable {
    // 0: media is ready to view, otherwise refresh the TTS payload
    public final byte kind;
    public final ReceivedMessageViewHolder holder;
    public final MessageAdapter adapter;

    public ProgressUpdateRunnable(ReceivedMessageViewHolder holder, MessageAdapter adapter, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.kind;
        MessageAdapter messageAdapter = this.adapter;
        ReceivedMessageViewHolder receivedMessageViewHolder = this.holder;
        switch (kind) {
            case 0:
                ItemMessageReceivedBinding itemMessageReceivedBinding = receivedMessageViewHolder.binding;
                itemMessageReceivedBinding.viewVoDownloadProgress.setState(DownloadState2.READY);
                itemMessageReceivedBinding.tvVoSubtitle.setText("Tap to view");
                int bindingAdapterPosition = receivedMessageViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer bound to an
                // item, so no notify is sent. In that case kind 0 has already changed the views in
                // its binding.
                if (bindingAdapterPosition != -1) {
                    messageAdapter.notifyItemChanged(bindingAdapterPosition);
                    break;
                }
                break;
            default:
                int bindingAdapterPosition2 = receivedMessageViewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition2 != -1) {
                    messageAdapter.notifyItemChanged(bindingAdapterPosition2, kotlin.collections.CollectionsKt.listOf("PAYLOAD_TTS"));
                }
                break;
        }
    }
}
