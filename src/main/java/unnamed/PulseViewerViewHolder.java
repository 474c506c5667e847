/*
 * A RecyclerView holder for one row of the pulse viewers list; the item view is the binding's root
 * and the holder adds no logic beyond keeping binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemPulseViewerBinding;

/**
 * Holds a pulse viewer row binding so rebinding reuses the inflated views.
 */
public final class PulseViewerViewHolder extends RecyclerView.ViewHolder {

    public final ItemPulseViewerBinding binding;

    public PulseViewerViewHolder(ItemPulseViewerBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }
}
