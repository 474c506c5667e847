/*
 * Wraps one ItemStickerGridBinding for a pack's grid. Each bind reaches the sticker views through
 * binding, and the root is the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemStickerGridBinding;

/**
 * Keeps the binding of one sticker of a pack grid so its views need no lookups; the item view is the binding root.
 */
public final class StickerRowHolder extends RecyclerView.ViewHolder {
    public final ItemStickerGridBinding binding;

    public StickerRowHolder(ItemStickerGridBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
