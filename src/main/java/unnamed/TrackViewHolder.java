/*
 * RecyclerView holder for one music track row, built from an item binding that is already
 * inflated.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemPulseMusicTrackBinding;

/**
 * Keeps the binding of one music track row so its views need no lookups; the item view is the binding root.
 */
public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final ItemPulseMusicTrackBinding binding;

    public TrackViewHolder(ItemPulseMusicTrackBinding binding) {
        // The binding root must be passed to super, because RecyclerView lays out and recycles
        // itemView.
        super(binding.getRoot());
        this.binding = binding;
    }
}
