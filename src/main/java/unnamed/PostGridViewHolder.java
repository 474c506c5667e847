/*
 * A RecyclerView holder whose item view is the root of an ItemUserPostGridBinding; it keeps the
 * binding for direct view access and the owning ProfileContentAdapter so per-tile code can reach
 * adapter state through the holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemUserPostGridBinding;

/**
 * Holds one post tile of a profile's post grid, with the adapter that created it.
 */
public final class PostGridViewHolder extends RecyclerView.ViewHolder {
    public final ProfileContentAdapter adapter;
    public final ItemUserPostGridBinding binding;

    public PostGridViewHolder(ProfileContentAdapter adapter, ItemUserPostGridBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
