/*
 * Holds one forward-recipient row for a RecyclerView. The binding's root becomes the item view,
 * and the binding and owning MultiTypeAdapter3 are kept so bind code can reach the views and the
 * adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemForwardRecipientBinding;

public final class ForwardRecipientViewHolder extends RecyclerView.ViewHolder {
        public final MultiTypeAdapter3 adapter;
        public final ItemForwardRecipientBinding binding;

        public ForwardRecipientViewHolder(
                MultiTypeAdapter3 adapter,
                ItemForwardRecipientBinding binding
        ) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
