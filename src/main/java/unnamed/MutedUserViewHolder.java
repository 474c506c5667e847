/*
 * Row holder for the muted-users list. It keeps the inflated ItemMutedUserBinding so an adapter
 * can set the row's views through it when binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemMutedUserBinding;

/**
 * Keeps the binding of one muted-user row so its views need no lookups; the item view is the binding root.
 */
public final class MutedUserViewHolder extends RecyclerView.ViewHolder {
    public final ItemMutedUserBinding binding;

    public MutedUserViewHolder(ItemMutedUserBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
