/*
 * Holds one call log row's binding and its adapter, and lets the row drop its avatar image load.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melroza.gc365.databinding.ItemCallLogBinding;

public final class CallLogViewHolder extends RecyclerView.ViewHolder {
    public final ProfileContentAdapter adapter;
    public final ItemCallLogBinding binding;

    public CallLogViewHolder(ProfileContentAdapter adapter, ItemCallLogBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final void clearAvatar() {
        try {
            // Cancels any Glide request on the avatar view. Exceptions are swallowed because
            // Glide.with can throw when the view's context is a destroyed activity.
            Glide.with(this.binding.getRoot().getContext()).clear(this.binding.ivAvatar);
        } catch (Exception unused) {
        }
    }
}
