/*
 * RecyclerView holder that keeps the item's generated binding and uses its root view as the
 * holder's item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemSharedMediaBinding;

public final class SharedMediaViewHolder extends RecyclerView.ViewHolder {
    public final ItemSharedMediaBinding binding;

    public SharedMediaViewHolder(ItemSharedMediaBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
