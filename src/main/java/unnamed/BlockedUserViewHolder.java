/*
 * Keeps an ItemBlockedUserBinding alongside the RecyclerView holder built from its root view, so
 * bind code reaches child views directly.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemBlockedUserBinding;

public final class BlockedUserViewHolder extends RecyclerView.ViewHolder {
    public final ItemBlockedUserBinding binding;

    public BlockedUserViewHolder(ItemBlockedUserBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
