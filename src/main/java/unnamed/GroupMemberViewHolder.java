package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemGroupMemberBinding;

/**
 * Holds a group member row binding and the adapter that created it (its owner is the group dialog).
 */
public final class GroupMemberViewHolder extends RecyclerView.ViewHolder {
    public final MixedContentAdapter adapter;
    public final ItemGroupMemberBinding binding;

    public GroupMemberViewHolder(MixedContentAdapter adapter, ItemGroupMemberBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
