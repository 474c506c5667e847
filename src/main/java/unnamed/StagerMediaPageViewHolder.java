/*
 * Row holder for a staged media page: it keeps the inflated ItemStagerMediaPageBinding, whose root
 * view becomes the holder's itemView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemStagerMediaPageBinding;

public final class StagerMediaPageViewHolder extends RecyclerView.ViewHolder {
    public final ItemStagerMediaPageBinding binding;
    public StagerMediaPageViewHolder(ItemStagerMediaPageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
