/*
 * Backs a grid picker of media items, showing a thumbnail, a selection frame, an optional numbered
 * badge and a video duration in each cell. Two selection states coexist: selectedItems is the
 * ordered multi-select list whose order gives the badge numbers, and selectedItem is the single
 * choice used when multiSelect is false. Selection matching is by item id, not object identity.
 * Callers fill items and set the selection through the two setters, and each bind reads those
 * fields to decide what a cell shows. Taps on a cell and on its badge go to separate click
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.ItemCommunityPickerGridBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class CommunityPickerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Rows in display order; getItemCount and binding read it directly, so callers must notify the
     * adapter after changing it.
     */
    public final ArrayList items;
    public final ArrayList selectedItems;
    /**
     * Read on every bind, but changing it notifies nothing, so visible cells only switch mode
     * after a refresh.
     */
    public boolean multiSelect;
    public final PickerListener onItemClick;
    public final PickerListener onBadgeClick;
    public PickerMediaItem selectedItem;

    public CommunityPickerAdapter(PickerListener pickerListener, PickerListener pickerListener2) {
        this.onItemClick = pickerListener;
        this.onBadgeClick = pickerListener2;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
    }

    /**
     * Rebinds only the rows of the old and new selection, each found by a linear scan on id. An id
     * not in items is skipped, and re-selecting the same item just rebinds that row twice.
     */
    public final void setSelectedItem(PickerMediaItem item) {
        PickerMediaItem previous = this.selectedItem;
        this.selectedItem = item;
        ArrayList arrayList = this.items;
        if (previous != null) {
            Iterator it = arrayList.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (((PickerMediaItem) it.next()).id == previous.id) {
                    break;
                } else {
                    index++;
                }
            }
            if (index >= 0) {
                notifyItemChanged(index);
            }
        }
        if (item != null) {
            Iterator it = arrayList.iterator();
            int index = 0;
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                } else if (((PickerMediaItem) it.next()).id == item.id) {
                    break;
                } else {
                    index++;
                }
            }
            if (index >= 0) {
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Copies the given entries into this adapter's own list, then rebinds everything because any
     * badge number may shift when the order changes.
     */
    public final void setSelectedItems(ArrayList arrayList) {
        ArrayList arrayList2 = this.selectedItems;
        arrayList2.clear();
        arrayList2.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        CommunityPickerViewHolder holder = (CommunityPickerViewHolder) viewHolder;
        // These getClass calls act as null checks that throw before any view is touched.
        holder.getClass();
        PickerMediaItem pickerMediaItem = (PickerMediaItem) this.items.get(position);
        pickerMediaItem.getClass();
        long itemId = pickerMediaItem.id;
        ItemCommunityPickerGridBinding itemCommunityPickerGridBinding = holder.binding;
        Glide.with(itemCommunityPickerGridBinding.getRoot().getContext()).load(pickerMediaItem.uri).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(itemCommunityPickerGridBinding.ivThumbnail);
        CommunityPickerAdapter communityPickerAdapter = holder.adapter;
        ArrayList arrayList = communityPickerAdapter.selectedItems;
        Iterator it = arrayList.iterator();
        // Position in selectedItems, or -1; it decides both whether the cell counts as selected
        // and its 1-based badge number.
        int selectedIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                selectedIndex = -1;
                break;
            } else if (((PickerMediaItem) it.next()).id == itemId) {
                break;
            } else {
                selectedIndex++;
            }
        }
        boolean selected = selectedIndex >= 0;
        PickerMediaItem singleItem = communityPickerAdapter.selectedItem;
        boolean singleSelected = singleItem != null && singleItem.id == itemId;
        Context context = itemCommunityPickerGridBinding.getRoot().getContext();
        // The VIP theme's text colour is looked up on every bind and used for both the frame
        // stroke and the badge fill.
        String vipTheme = new ChatRepository((Context) Objects.requireNonNull(context)).getVipTheme();
        ChatThemes.THEMES.getClass();
        int textColor = ChatThemes.getTextColor(context, vipTheme);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(Color.parseColor("#33000000"));
        // Frame width scales with screen density but never drops below 2 px. For example, density
        // 0.75 gives 1.875, which truncates to 1 and is raised to 2, while density 3 gives 7.
        int borderWidth = (int) (2.5f * density);
        if (borderWidth < 2) {
            borderWidth = 2;
        }
        gradientDrawable.setStroke(borderWidth, textColor);
        // In multi-select mode the badge area is always visible. It is filled and numbered only
        // for selected items and uses the unselected drawable otherwise.
        if (communityPickerAdapter.multiSelect) {
            itemCommunityPickerGridBinding.layoutBadgeContainer.setVisibility(0);
            if (selected) {
                itemCommunityPickerGridBinding.viewSelectionOverlay.setVisibility(0);
                itemCommunityPickerGridBinding.viewSelectionOverlay.setBackground(gradientDrawable);
                itemCommunityPickerGridBinding.tvBadgeNumber.setText(String.valueOf(selectedIndex + 1));
                int ringWidth = (int) (density * 1.5f);
                TextView textView = itemCommunityPickerGridBinding.tvBadgeNumber;
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setShape(1);
                gradientDrawable2.setColor(textColor);
                // The white ring is at least 1 px; for example, density 0.5 gives 0.75, which
                // truncates to 0 and is raised to 1.
                gradientDrawable2.setStroke(ringWidth >= 1 ? ringWidth : 1, -1);
                textView.setBackground(gradientDrawable2);
            } else {
                itemCommunityPickerGridBinding.viewSelectionOverlay.setVisibility(8);
                itemCommunityPickerGridBinding.tvBadgeNumber.setText("");
                itemCommunityPickerGridBinding.tvBadgeNumber.setBackgroundResource(R.drawable.bg_picker_badge_unselected);
            }
        } else {
            // Single-select mode hides badges and frames only the item whose id equals
            // selectedItem's id.
            itemCommunityPickerGridBinding.layoutBadgeContainer.setVisibility(8);
            if (singleSelected) {
                itemCommunityPickerGridBinding.viewSelectionOverlay.setVisibility(0);
                itemCommunityPickerGridBinding.viewSelectionOverlay.setBackground(gradientDrawable);
            } else {
                itemCommunityPickerGridBinding.viewSelectionOverlay.setVisibility(8);
            }
        }
        if (pickerMediaItem.isVideo) {
            itemCommunityPickerGridBinding.layoutVideoIndicator.setVisibility(0);
            TextView textView2 = itemCommunityPickerGridBinding.tvVideoDuration;
            // Milliseconds become minutes and zero-padded seconds. For example, 125000 ms gives
            // 125 s and shows "2:05", and a one-hour clip shows "60:00".
            int seconds = (int) (pickerMediaItem.durationMs / 1000);
            textView2.setText(String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seconds / 60), Integer.valueOf(seconds % 60)}, 2)));
        } else {
            itemCommunityPickerGridBinding.layoutVideoIndicator.setVisibility(8);
        }
        // Listeners are recreated on every bind so they carry the item now bound to this recycled
        // view.
        itemCommunityPickerGridBinding.getRoot().setOnClickListener(new ActionInvokerClickListener(communityPickerAdapter, pickerMediaItem, (byte) 0));
        itemCommunityPickerGridBinding.layoutBadgeContainer.setOnClickListener(new ActionInvokerClickListener(communityPickerAdapter, pickerMediaItem, (byte) 1));
    }

    /**
     * Every view type inflates the same grid cell layout.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCommunityPickerGridBinding itemCommunityPickerGridBindingInflate = ItemCommunityPickerGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CommunityPickerViewHolder(this, itemCommunityPickerGridBindingInflate);
    }
}
