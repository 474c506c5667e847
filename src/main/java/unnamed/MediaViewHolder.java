/*
 * Gives RecyclerView a holder for one pulse picker media tile. The tile binding's root is the item
 * view, so bind code reaches the tile's views through the stored binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemPulsePickerMediaBinding;

/**
 * Keeps the binding of one media tile of the pulse media picker so its views need no lookups; the item view is the binding root.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final ItemPulsePickerMediaBinding binding;

    public MediaViewHolder(ItemPulsePickerMediaBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
