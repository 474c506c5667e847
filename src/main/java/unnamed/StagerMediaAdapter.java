/*
 * Feeds both RecyclerViews of the media stager from the activity's shared mediaItems list, and
 * mode decides which layouts are used. The count, view type and bound data all read that list
 * live, so the activity has to notify the adapter after changing it. Pager pages get their own
 * holder class. Strip tiles use a plain holder and re-bind their views from itemView on every
 * bind. Taps are passed to MediaStagerClickListener and ClickRouter, which act on the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melroza.gc365.databinding.ItemStagerMediaPageBinding;
import com.melroza.gc365.databinding.ItemStagerThumbAddBinding;
import com.melroza.gc365.databinding.ItemStagerThumbBinding;
import com.melroza.gc365.ui.activities.MediaStagerActivity;

/**
 * Adapters of the media stager over activity.mediaItems (MediaItem3). Mode 0 is the full-size
 * pager: photos in a zoomable view, videos as a thumbnail with a play button. Mode 1 is the thumb
 * strip: a tap shows that page, the current page is outlined, and a last "add" tile goes back to
 * the picker with the staged items (MediaStagerClickListener's default action).
 */
public final class StagerMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MediaStagerActivity activity;
    /**
     * 0 gives the pager, and any other value behaves as the thumb strip.
     */
    public final byte mode;

    public StagerMediaAdapter(MediaStagerActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        int count = this.activity.mediaItems.size();
        // The strip has one extra slot for the add tile, so 3 items give 4 positions.
        return this.mode == 0 ? count : count + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.mode == 0) {
            return 0;
        }
        // Only the slot just past the last item maps to the add tile (type 2). Every earlier slot
        // is a thumbnail (type 1).
        return position < this.activity.mediaItems.size() ? 1 : 2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new StagerMediaPageViewHolder(ItemStagerMediaPageBinding.inflate(inflater, parent, false));
        }
        // Thumbnails and the add tile share an anonymous holder that keeps no binding. For
        // thumbnails, onBindViewHolder binds the views again from itemView.
        View root = viewType == 1
                ? ItemStagerThumbBinding.inflate(inflater, parent, false).getRoot()
                : ItemStagerThumbAddBinding.inflate(inflater, parent, false).getRoot();
        return new RecyclerView.ViewHolder(root) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only view type 0 creates StagerMediaPageViewHolder, so this branch handles every pager
        // page.
        if (holder instanceof StagerMediaPageViewHolder) {
            ItemStagerMediaPageBinding page = ((StagerMediaPageViewHolder) holder).binding;
            MediaItem3 item = (MediaItem3) this.activity.mediaItems.get(position);
            // Both containers have their visibility set on every bind, because a recycled page may
            // last have shown the other media kind.
            if (item.isVideo) {
                page.photoView.setVisibility(View.GONE);
                page.layoutVideoContainer.setVisibility(View.VISIBLE);
                Glide.with(this.activity).load(item.uri).centerCrop().into(page.ivVideoThumb);
                page.btnVideoPlay.setOnClickListener(v -> {
                    // The read-URI grant lets the external player open a content Uri that only
                    // this app has permission to read.
                    Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(item.uri, "video/*")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        this.activity.startActivity(view);
                    } catch (RuntimeException ignored) {
                        // No player installed: the thumbnail stays.
                    }
                });
            } else {
                page.layoutVideoContainer.setVisibility(View.GONE);
                page.photoView.setVisibility(View.VISIBLE);
                Glide.with(this.activity).load(item.uri).into(page.photoView);
            }
            return;
        }
        // The add tile has no item behind its position, so only its click listener is set.
        if (getItemViewType(position) == 2) {
            holder.itemView.setOnClickListener(new MediaStagerClickListener(this.activity, (byte) -1));
            return;
        }
        ItemStagerThumbBinding thumb = ItemStagerThumbBinding.bind(holder.itemView);
        MediaItem3 item = (MediaItem3) this.activity.mediaItems.get(position);
        Glide.with(this.activity).load(item.uri).centerCrop().into(thumb.ivStagerThumb);
        thumb.ivStagerThumbVideo.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the border's space, so tiles keep their size as the selection moves.
        // currentIndex is read at bind time, so the outline moves only when both the old and the
        // new positions are re-bound.
        thumb.viewStagerThumbBorder.setVisibility(position == this.activity.currentIndex ? View.VISIBLE : View.INVISIBLE);
        // A tapped thumbnail is shown in the pager (ClickRouter kind 24).
        holder.itemView.setOnClickListener(new ClickRouter(holder, this.activity, (byte) 24));
    }
}
