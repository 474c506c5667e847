/*
 * Keeps the ItemPulseContactBinding for one list row and passes its root view to
 * RecyclerView.ViewHolder, so bound views are reached through binding.
 */
package unnamed;

import com.melroza.gc365.databinding.ItemPulseContactBinding;

public final class PulseContactViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemPulseContactBinding binding;

    public PulseContactViewHolder(ItemPulseContactBinding itemPulseContactBinding) {
        super(itemPulseContactBinding.getRoot());
        this.binding = itemPulseContactBinding;
    }
}
