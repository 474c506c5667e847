/*
 * RecyclerView holder for one community comment row. It keeps the inflated binding, whose root
 * becomes the item view, plus a reference to the owning adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemCommunityCommentBinding;

public final class CommunityCommentViewHolder extends RecyclerView.ViewHolder {
   public final CommunityCommentAdapter adapter;
   public final ItemCommunityCommentBinding binding;

   public CommunityCommentViewHolder(CommunityCommentAdapter adapter, ItemCommunityCommentBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
