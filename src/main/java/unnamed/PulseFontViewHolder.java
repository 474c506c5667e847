/*
 * A plain RecyclerView holder for the pulse composer's font list that adds no behaviour; binding
 * gives whatever binds a font direct access to that row's views.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemPulseFontBinding;

/**
 * Keeps the binding of one font choice of the pulse composer so its views need no lookups; the item view is the binding root.
 */
public final class PulseFontViewHolder extends RecyclerView.ViewHolder {
    public final ItemPulseFontBinding binding;

    public PulseFontViewHolder(ItemPulseFontBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
