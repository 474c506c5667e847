/*
 * The caller inflates one pack-tab binding and wraps it here. Binds then reach the tab's views
 * through binding, and its root is the view RecyclerView recycles.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemStickerPackTabBinding;

/**
 * Keeps the binding of one sticker pack tab so its views need no lookups; the item view is the binding root.
 */
public final class StickerPackHolder extends RecyclerView.ViewHolder {
    public final ItemStickerPackTabBinding binding;

    public StickerPackHolder(ItemStickerPackTabBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
