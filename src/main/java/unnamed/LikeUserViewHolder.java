/*
 * The adapter reference stays with the holder for its lifetime; itemView is the inflated binding's
 * root, passed to the RecyclerView.ViewHolder constructor.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemCommunityLikeUserBinding;

/**
 * Holds the binding of one user who liked a post, plus the adapter that owns it so bind code can reach its state.
 */
public final class LikeUserViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter3 adapter;
    public final ItemCommunityLikeUserBinding binding;

    public LikeUserViewHolder(MultiTypeAdapter3 adapter, ItemCommunityLikeUserBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
