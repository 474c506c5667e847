/*
 * Items are held by reference. Each bind resolves the item's raw URL to a full one, loads it into
 * the cell with Glide, shows the overlay only for videos and installs a MultiActionClickListener2
 * with action 7.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.databinding.ItemSharedMediaBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Grid of the photos and videos shared in a chat. Each cell shows the thumbnail, a play overlay
 * on videos, and hands its item to the click callback when tapped.
 */
public final class MediaItemsAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Function1 clickListener;

    public MediaItemsAdapter(ArrayList items, Function1 clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SharedMediaViewHolder mediaHolder = (SharedMediaViewHolder) holder;
        SharedMediaItem item = (SharedMediaItem) this.items.get(position);
        ItemSharedMediaBinding binding = mediaHolder.binding;
        // When getFullMediaUrl returns null, the raw URL is passed on unchanged, so Glide still
        // gets a model.
        String url = ApiClient.INSTANCE.getFullMediaUrl(item.rawUrl);
        // Glide ties the load to the thumbnail view's context. Loading into the same view cancels
        // the recycled cell's previous request.
        Glide.with(binding.ivMediaThumb.getContext())
                .load(MessageContentHelper.toGlideModel(url != null ? url : item.rawUrl))
                .centerCrop()
                .into(binding.ivMediaThumb);
        // Visibility is set both ways because cells are recycled: VISIBLE for videos, GONE
        // otherwise.
        binding.ivMediaOverlay.setVisibility(item.isVideo ? 0 : 8);
        mediaHolder.itemView.setOnClickListener(new MultiActionClickListener2(this, item, (byte) 7));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SharedMediaViewHolder(ItemSharedMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
