/*
 * Wraps one ItemStickerGridBinding for the recent and favourite grid. Binds reach the sticker's
 * views through binding, and the root is the recycled item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemStickerGridBinding;

/**
 * Keeps the binding of one sticker of the recent/favourite grid so its views need no lookups; the item view is the binding root.
 */
public final class StickerRowBinding extends RecyclerView.ViewHolder {
    public final ItemStickerGridBinding binding;

    public StickerRowBinding(ItemStickerGridBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
