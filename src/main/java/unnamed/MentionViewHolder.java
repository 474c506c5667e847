/*
 * RecyclerView holder for one mention suggestion row. It is built on the suggestion binding's root
 * and keeps that binding and the owning MultiTypeAdapter3 for the bind code that fills it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemMentionSuggestionBinding;

/**
 * Holds the binding of one mention suggestion, plus the adapter that owns it so bind code can reach its state.
 */
public final class MentionViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter3 adapter;
    public final ItemMentionSuggestionBinding binding;

    public MentionViewHolder(MultiTypeAdapter3 adapter, ItemMentionSuggestionBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
