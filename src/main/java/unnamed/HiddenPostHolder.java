/*
 * Holds a hidden post row binding together with the MultiTypeAdapter3 that created it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemHiddenPostBinding;

/**
 * Holds the binding of one hidden post, plus the adapter that owns it so bind code can reach its state.
 */
public final class HiddenPostHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter3 adapter;
    public final ItemHiddenPostBinding binding;

    public HiddenPostHolder(MultiTypeAdapter3 adapter, ItemHiddenPostBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
