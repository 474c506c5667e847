/*
 * RecyclerView holder for one community media page: the binding's root view becomes the item view,
 * while the binding and the owning adapter stay reachable from the holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemCommunityMediaPageBinding;

public final class CommunityMediaPageViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter3 adapter;
    public final ItemCommunityMediaPageBinding binding;

    public CommunityMediaPageViewHolder(MultiTypeAdapter3 adapter, ItemCommunityMediaPageBinding itemCommunityMediaPageBinding) {
        super(itemCommunityMediaPageBinding.getRoot());
        this.adapter = adapter;
        this.binding = itemCommunityMediaPageBinding;
    }
}
