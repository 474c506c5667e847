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

/**
 * Grid adapter for picking media; it supports a single selection and an ordered multi-selection.
 */
public final class CommunityPickerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Rows shown, in display order; positions passed to notifyItemChanged are indexes into this
     * list.
     */
    public final ArrayList items;
    /**
     * Order matters: an item's place in this list gives the number on its badge.
     */
    public final ArrayList selectedItems;
    public boolean multiSelect;
    public final PickerListener onItemClick;
    public final PickerListener onBadgeClick;
    /**
     * Selection used when multiSelect is false.
     */
    public PickerMediaItem selectedItem;

    public CommunityPickerAdapter(PickerListener pickerListener, PickerListener pickerListener2) {
        this.onItemClick = pickerListener;
        this.onBadgeClick = pickerListener2;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
    }

    /**
     * Redraws only the old and new selected rows, found by id; an item no longer in the list is
     * skipped.
     */
    public final void setSelectedItem(PickerMediaItem pickerMediaItem) {
        PickerMediaItem pickerMediaItem2 = this.selectedItem;
        this.selectedItem = pickerMediaItem;
        ArrayList arrayList = this.items;
        // Null means nothing was selected before, so there is no old row to redraw.
        if (pickerMediaItem2 != null) {
            Iterator it = arrayList.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if (((PickerMediaItem) it.next()).id == pickerMediaItem2.id) {
                    break;
                } else {
                    i++;
                }
            }
            if (i >= 0) {
                notifyItemChanged(i);
            }
        }
        if (pickerMediaItem != null) {
            Iterator it2 = arrayList.iterator();
            int i2 = 0;
            while (true) {
                if (!it2.hasNext()) {
                    i2 = -1;
                    break;
                } else if (((PickerMediaItem) it2.next()).id == pickerMediaItem.id) {
                    break;
                } else {
                    i2++;
                }
            }
            if (i2 >= 0) {
                notifyItemChanged(i2);
            }
        }
    }

    /**
     * The list is copied in, so later changes to the argument do not affect the adapter; every row
     * is redrawn because any badge number may shift.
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
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder gVar, int i) {
        CommunityPickerViewHolder communityPickerViewHolder = (CommunityPickerViewHolder) gVar;
        communityPickerViewHolder.getClass();
        PickerMediaItem pickerMediaItem = (PickerMediaItem) this.items.get(i);
        pickerMediaItem.getClass();
        long j = pickerMediaItem.id;
        ItemCommunityPickerGridBinding itemCommunityPickerGridBinding = communityPickerViewHolder.binding;
        Glide.with(itemCommunityPickerGridBinding.getRoot().getContext()).load(pickerMediaItem.uri).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(itemCommunityPickerGridBinding.ivThumbnail);
        CommunityPickerAdapter communityPickerAdapter = communityPickerViewHolder.adapter;
        ArrayList arrayList = communityPickerAdapter.selectedItems;
        // Linear search by id; the index is -1 when the item is not selected.
        Iterator it = arrayList.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            } else if (((PickerMediaItem) it.next()).id == j) {
                break;
            } else {
                i2++;
            }
        }
        boolean z = i2 >= 0;
        PickerMediaItem pickerMediaItem2 = communityPickerAdapter.selectedItem;
        // Single-select match is by id, not by object identity.
        boolean z2 = pickerMediaItem2 != null && pickerMediaItem2.id == j;
        Context context = itemCommunityPickerGridBinding.getRoot().getContext();
        String vipTheme = new ChatRepository((Context) Objects.requireNonNull(context)).getVipTheme();
        ChatThemes.THEMES.getClass();
        int textColor = ChatThemes.getTextColor(context, vipTheme);
        float f = context.getResources().getDisplayMetrics().density;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(Color.parseColor("#33000000"));
        // Border is 2.5dp but never thinner than 2px; at density 1.0 the raw value 2 is kept, at
        // 0.75 it is raised to 2.
        int i3 = (int) (2.5f * f);
        if (i3 < 2) {
            i3 = 2;
        }
        gradientDrawable.setStroke(i3, textColor);
        if (communityPickerAdapter.multiSelect) {
            itemCommunityPickerGridBinding.layoutBadgeContainer.setVisibility(0);
            if (z) {
                itemCommunityPickerGridBinding.viewSelectionOverlay.setVisibility(0);
                itemCommunityPickerGridBinding.viewSelectionOverlay.setBackground(gradientDrawable);
                // Badges count from 1, so the first item selected shows "1".
                itemCommunityPickerGridBinding.tvBadgeNumber.setText(String.valueOf(i2 + 1));
                // Badge ring is 1.5dp, with at least 1px.
                int i4 = (int) (f * 1.5f);
                TextView textView = itemCommunityPickerGridBinding.tvBadgeNumber;
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setShape(1);
                gradientDrawable2.setColor(textColor);
                gradientDrawable2.setStroke(i4 >= 1 ? i4 : 1, -1);
                textView.setBackground(gradientDrawable2);
            } else {
                // Every branch resets the overlay and badge, because recycled views keep state
                // from their last row.
                itemCommunityPickerGridBinding.viewSelectionOverlay.setVisibility(8);
                itemCommunityPickerGridBinding.tvBadgeNumber.setText("");
                itemCommunityPickerGridBinding.tvBadgeNumber.setBackgroundResource(R.drawable.bg_picker_badge_unselected);
            }
        } else {
            itemCommunityPickerGridBinding.layoutBadgeContainer.setVisibility(8);
            if (z2) {
                itemCommunityPickerGridBinding.viewSelectionOverlay.setVisibility(0);
                itemCommunityPickerGridBinding.viewSelectionOverlay.setBackground(gradientDrawable);
            } else {
                itemCommunityPickerGridBinding.viewSelectionOverlay.setVisibility(8);
            }
        }
        if (pickerMediaItem.isVideo) {
            itemCommunityPickerGridBinding.layoutVideoIndicator.setVisibility(0);
            TextView textView2 = itemCommunityPickerGridBinding.tvVideoDuration;
            // Duration is truncated to whole seconds; 125400 ms becomes 125 s and shows as "2:05".
            int i5 = (int) (pickerMediaItem.durationMs / 1000);
            textView2.setText(String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i5 / 60), Integer.valueOf(i5 % 60)}, 2)));
        } else {
            itemCommunityPickerGridBinding.layoutVideoIndicator.setVisibility(8);
        }
        // The tag byte picks the action: 0 is a tap on the tile, 1 is a tap on the badge.
        itemCommunityPickerGridBinding.getRoot().setOnClickListener(new ActionInvokerClickListener(communityPickerAdapter, pickerMediaItem, (byte) 0));
        itemCommunityPickerGridBinding.layoutBadgeContainer.setOnClickListener(new ActionInvokerClickListener(communityPickerAdapter, pickerMediaItem, (byte) 1));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCommunityPickerGridBinding itemCommunityPickerGridBindingInflate = ItemCommunityPickerGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CommunityPickerViewHolder(this, itemCommunityPickerGridBindingInflate);
    }
}
