/*
 * A RecyclerView row holder that gives the binding's root view to the base class and keeps both
 * the binding and the owning adapter. Row code can then set views and read adapter fields without
 * further lookups.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemReadReceiptMemberBinding;

/**
 * Holds the binding of one member row of the read-receipt list, plus the adapter that owns it so
 * bind code can reach its state.
 */
public final class ReadReceiptMemberViewHolder extends RecyclerView.ViewHolder {
    public final ReadReceiptAdapter adapter;
    public final ItemReadReceiptMemberBinding binding;

    public ReadReceiptMemberViewHolder(ReadReceiptAdapter adapter, ItemReadReceiptMemberBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
