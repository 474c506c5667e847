/*
 * The listener captures the adapter, the message id, the album items and the back card binding at
 * bind time. A tap either toggles selection or asks the adapter's retryHandler callback to open
 * the album from the back card view. Nothing opens when no callback is set.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.databinding.LayoutMediaAlbumGridBinding;

import java.util.List;

/**
 * Tap on the back card of a media album fan. Like the front and middle cards (see
 * MediaAlbumClickListener), a tap toggles the message while a selection is active; otherwise the
 * album opens at its third item, or at the last one when it holds fewer than three.
 */
public final class AlbumBackClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final long messageId;
    public final List items;
    public final int size;
    public final LayoutMediaAlbumGridBinding binding;

    public AlbumBackClickListener(MessageAdapter adapter, long messageId, List items, int size, LayoutMediaAlbumGridBinding binding) {
        this.adapter = adapter;
        this.messageId = messageId;
        this.items = items;
        this.size = size;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        MessageAdapter adapter = this.adapter;
        if (adapter.hasSelection()) {
            adapter.toggleSelection(this.messageId);
            return;
        }
        ChatCallbacks callbacks = adapter.retryHandler;
        if (callbacks != null) {
            // The start index is clamped to 0..size-1 with a ceiling of 2. Size 5 gives 2, size 2
            // gives 1, and both size 1 and size 0 give 0.
            int index = Math.max(0, Math.min(2, this.size - 1));
            callbacks.invoke(this.items, index, this.binding.cardFanBack);
        }
    }
}
