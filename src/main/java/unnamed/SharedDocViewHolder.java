/*
 * RecyclerView holder that uses the root of the shared-doc item binding as its item view and keeps
 * the binding for later updates.
 */
package unnamed;

import com.melroza.gc365.databinding.ItemSharedDocBinding;

public final class SharedDocViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemSharedDocBinding binding;

    public SharedDocViewHolder(ItemSharedDocBinding itemSharedDocBinding) {
        super(itemSharedDocBinding.getRoot());
        this.binding = itemSharedDocBinding;
    }
}
