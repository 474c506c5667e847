/*
 * The caller inflates an ItemStarredMessageBinding once and wraps it here. Each later bind reaches
 * the row's views through binding, and the root can belong to only this one holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemStarredMessageBinding;

/**
 * Keeps the binding of one starred-message row so its views need no lookups; the item view is the binding root.
 */
public final class StarredMessageViewHolder extends RecyclerView.ViewHolder {
    public final ItemStarredMessageBinding binding;

    public StarredMessageViewHolder(ItemStarredMessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
