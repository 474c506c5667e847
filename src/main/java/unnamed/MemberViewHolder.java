/*
 * RecyclerView holder for one group picker member row. The binding root becomes the item view, and
 * the binding and owning MultiTypeAdapter3 are kept so bind code can reach the row views and
 * adapter state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemForwardRecipientBinding;

/**
 * Holds the binding of one member row of the group picker, plus the adapter that owns it so bind code can reach its state.
 */
public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter3 adapter;
    public final ItemForwardRecipientBinding binding;

    public MemberViewHolder(MultiTypeAdapter3 adapter, ItemForwardRecipientBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
