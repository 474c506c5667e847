package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemAudienceUserBinding;

/**
 * Holds the binding of one user row of the audience list, plus the adapter that owns it so bind code can reach its state.
 */
public final class AudienceBinding extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ItemAudienceUserBinding binding;

    public AudienceBinding(MultiTypeAdapter adapter, ItemAudienceUserBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
