/*
 * Wraps one media, links and docs page for the RecyclerView. It uses the binding root as the item
 * view and keeps both the binding and the MixedContentAdapter that created it for bind code.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.PageMediaLinksDocsBinding;

/**
 * Holds one media/links/docs page binding and the adapter that created it (its owner is the screen).
 */
public final class MediaTabsViewHolder extends RecyclerView.ViewHolder {
    public final MixedContentAdapter adapter;
    public final PageMediaLinksDocsBinding binding;

    public MediaTabsViewHolder(MixedContentAdapter adapter, PageMediaLinksDocsBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
