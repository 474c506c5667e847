/*
 * View holder for one media picker grid cell. It keeps the generated view binding so the adapter
 * can reach the cell's views directly.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemMediaPickerGridBinding;

public final class MediaPickerViewHolder extends RecyclerView.ViewHolder {
    public final ItemMediaPickerGridBinding binding;

    public MediaPickerViewHolder(ItemMediaPickerGridBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
