/*
 * Holds the generated view binding for one shared-link row in a RecyclerView, and uses the
 * binding's root as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemSharedLinkBinding;

public final class SharedLinkViewHolder extends RecyclerView.ViewHolder {
   public final ItemSharedLinkBinding binding;

   public SharedLinkViewHolder(ItemSharedLinkBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
