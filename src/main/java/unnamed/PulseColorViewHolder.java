/*
 * A plain RecyclerView holder for the pulse colour grid that adds no behaviour of its own;
 * whatever binds a colour reaches the swatch's views through binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemPulseColorBinding;

/**
 * Keeps the binding of one colour swatch of the pulse composer so its views need no lookups; the item view is the binding root.
 */
public final class PulseColorViewHolder extends RecyclerView.ViewHolder {
    public final ItemPulseColorBinding binding;

    public PulseColorViewHolder(ItemPulseColorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
