/*
 * Row holder for an in-call chat message: the row view is the binding's root, and the binding and
 * owning adapter stay public so listeners such as ChatMenuActionHandler can reach both.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemInCallMessageBinding;

/**
 * Holds the binding of one in-call chat message, plus the adapter that owns it so bind code can reach its state.
 */
public final class ChatClickHandler extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter3 adapter;
    public final ItemInCallMessageBinding binding;

    public ChatClickHandler(MultiTypeAdapter3 adapter, ItemInCallMessageBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
