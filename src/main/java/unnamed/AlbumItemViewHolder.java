/*
 * Wraps the single-column album item binding as a RecyclerView holder, passing its root view to
 * the base holder so adapters reach the children through binding.
 */
package unnamed;

import com.melroza.gc365.databinding.ItemAlbumSingleColumnBinding;

public final class AlbumItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ItemAlbumSingleColumnBinding binding;

    public AlbumItemViewHolder(ItemAlbumSingleColumnBinding itemAlbumSingleColumnBinding) {
        super(itemAlbumSingleColumnBinding.getRoot());
        this.binding = itemAlbumSingleColumnBinding;
    }
}
