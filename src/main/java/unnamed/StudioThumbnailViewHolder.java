/*
 * The caller inflates one ItemStudioMediaThumbnailBinding and wraps it here. Each bind then
 * reaches the thumbnail's views through binding, and the root is the view that is recycled.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemStudioMediaThumbnailBinding;

/**
 * Holds the studio media thumbnail binding so rebinding reuses the inflated views.
 */
public final class StudioThumbnailViewHolder extends RecyclerView.ViewHolder {

    public final ItemStudioMediaThumbnailBinding binding;

    public StudioThumbnailViewHolder(ItemStudioMediaThumbnailBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
