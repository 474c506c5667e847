/*
 * Wraps a section-header binding as a RecyclerView row holder: the root view goes to the base
 * class and the binding is kept for the adapter's bind code.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemNotificationSectionHeaderBinding;

/**
 * Holds a section header row ("Today", "This week"...) of the notifications list.
 */
public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemNotificationSectionHeaderBinding binding;

    public SectionHeaderViewHolder(ItemNotificationSectionHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
