/*
 * Keeping the adapter lets code that holds only the view holder reach MixedContentAdapter;
 * itemView is the binding's root, passed to the superclass.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemGroupJoinRequestBinding;

/**
 * Holds a join request row binding and the adapter that created it.
 */
public final class JoinRequestViewHolder extends RecyclerView.ViewHolder {
    public final MixedContentAdapter adapter;
    public final ItemGroupJoinRequestBinding binding;

    public JoinRequestViewHolder(MixedContentAdapter adapter, ItemGroupJoinRequestBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
