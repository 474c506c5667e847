/*
 * RecyclerView holder for one Instagram notification row. It keeps the inflated binding, whose
 * root becomes the item view, plus a reference to the owning adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemInstagramNotificationBinding;

public final class InstagramNotificationViewHolder extends RecyclerView.ViewHolder {
   public final InstagramNotificationAdapter adapter;
   public final ItemInstagramNotificationBinding binding;

   public InstagramNotificationViewHolder(InstagramNotificationAdapter adapter, ItemInstagramNotificationBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
