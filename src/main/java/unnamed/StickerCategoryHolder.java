/*
 * The caller inflates one pill binding and wraps it here. Later binds reach the pill's views
 * through binding rather than by id, and the root serves as the recycled item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemStickerCategoryPillBinding;

/**
 * Keeps the binding of one sticker category pill so its views need no lookups; the item view is the binding root.
 */
public final class StickerCategoryHolder extends RecyclerView.ViewHolder {
    public final ItemStickerCategoryPillBinding binding;

    public StickerCategoryHolder(ItemStickerCategoryPillBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
