/*
 * Keeps a participant tile's binding, plus a flag that remembers, for as long as the holder is
 * reused, that its renderer is already set up.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemGroupCallTileBinding;

/**
 * One participant tile of the group call grid; rendererInitialized records that the tile's
 * SurfaceViewRenderer was already initialised, so it is set up only once per holder.
 */
public final class GroupCallTileHolder extends RecyclerView.ViewHolder {
    public final ItemGroupCallTileBinding binding;
    /**
     * Starts false and is never reset here, so it stays true when the holder is reused for another
     * participant.
     */
    public boolean rendererInitialized;

    public GroupCallTileHolder(ItemGroupCallTileBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
