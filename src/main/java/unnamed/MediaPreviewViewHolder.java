/*
 * A RecyclerView holder for a contact media preview item. It uses the binding's root as the item
 * view and keeps the binding and the adapter's callbacks for use when binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemContactMediaPreviewBinding;

public final class MediaPreviewViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter3 callbacks;
    public final ItemContactMediaPreviewBinding binding;

    public MediaPreviewViewHolder(MultiTypeAdapter3 callbacks, ItemContactMediaPreviewBinding binding) {
        super(binding.getRoot());
        this.callbacks = callbacks;
        this.binding = binding;
    }
}
