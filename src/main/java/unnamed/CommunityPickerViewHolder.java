/*
 * RecyclerView holder for one community-picker grid cell: the binding's root view becomes the item
 * view, and the owning adapter and binding are kept for use when the cell is bound.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemCommunityPickerGridBinding;

public final class CommunityPickerViewHolder extends RecyclerView.ViewHolder {
    public final CommunityPickerAdapter adapter;
    public final ItemCommunityPickerGridBinding binding;

    public CommunityPickerViewHolder(CommunityPickerAdapter communityPickerAdapter, ItemCommunityPickerGridBinding itemCommunityPickerGridBinding) {
        super(itemCommunityPickerGridBinding.getRoot());
        this.adapter = communityPickerAdapter;
        this.binding = itemCommunityPickerGridBinding;
    }
}
