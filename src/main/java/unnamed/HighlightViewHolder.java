/*
 * Holds a profile highlight row binding together with the ProfileContentAdapter that created it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemProfileHighlightBinding;

/**
 * Holds one highlight circle of a profile, with the adapter that created it.
 */
public final class HighlightViewHolder extends RecyclerView.ViewHolder {
    public final ProfileContentAdapter adapter;
    public final ItemProfileHighlightBinding binding;

    public HighlightViewHolder(ProfileContentAdapter adapter, ItemProfileHighlightBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
