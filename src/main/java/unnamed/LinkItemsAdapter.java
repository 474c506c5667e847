/*
 * items is kept by reference, not copied, so after that list changes the adapter must be notified
 * before the RecyclerView shows the change. Each bind fills one SharedLinkViewHolder and installs
 * a fresh MultiActionClickListener2 carrying this adapter, the item and action 6.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.databinding.ItemSharedLinkBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * List of the links shared in a chat: host, URL, the message text around the link (hidden when
 * there is none) and the date. A tap hands the link to the click callback, which opens it.
 */
public final class LinkItemsAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Function1 clickListener;

    public LinkItemsAdapter(ArrayList items, Function1 clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SharedLinkViewHolder linkHolder = (SharedLinkViewHolder) holder;
        LinkItem item = (LinkItem) this.items.get(position);
        ItemSharedLinkBinding binding = linkHolder.binding;
        binding.tvLinkHost.setText(item.domain);
        binding.tvLinkUrl.setText(item.url);
        // Null, empty and whitespace-only text all hide the snippet.
        if (item.text == null || item.text.trim().isEmpty()) {
            binding.tvLinkSnippet.setVisibility(8);
        } else {
            // Rows are recycled, so visibility must be set back after this row last showed an item
            // that hid its snippet.
            binding.tvLinkSnippet.setVisibility(0);
            binding.tvLinkSnippet.setText(item.text);
        }
        binding.tvLinkDate.setText(item.date);
        linkHolder.itemView.setOnClickListener(new MultiActionClickListener2(this, item, (byte) 6));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view itself.
        return new SharedLinkViewHolder(ItemSharedLinkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
