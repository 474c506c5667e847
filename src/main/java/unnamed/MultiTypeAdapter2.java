/*
 * A single RecyclerView adapter that serves six list layouts, chosen for its whole life by the
 * viewType byte that each constructor fixes. Mode 0 shows sticker pack tabs, 1 and 3 show sticker
 * grids, 2 shows category pills, 4 shows colour swatches and any other value shows contacts
 * grouped by pulse. onCreateViewHolder inflates the binding for the mode, and onBindViewHolder
 * casts the holder and the list element to the matching types, so items must match the mode's
 * type. callbackParent and defaultKey mean different things per mode: defaultKey holds the
 * selected id or colour spec in modes 0, 2 and 4, and a second callback in the other constructors.
 * Click and long-click listeners receive this adapter with a numeric code that tells them which
 * mode's callbacks to use.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.UserPulseGroup;
import com.melroza.gc365.databinding.ItemPulseColorBinding;
import com.melroza.gc365.databinding.ItemPulseContactBinding;
import com.melroza.gc365.databinding.ItemStickerCategoryPillBinding;
import com.melroza.gc365.databinding.ItemStickerGridBinding;
import com.melroza.gc365.databinding.ItemStickerPackTabBinding;
import com.melroza.gc365.stickers.StickerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class MultiTypeAdapter2 extends RecyclerView.Adapter {

    public final byte viewType;
    public final List itemList;
    public final kotlin.Function callbackParent;
    public Object defaultKey;

    /**
     * This constructor takes the mode from the caller and starts with a fixed default selected
     * key. In modes 0 and 2 that key is compared with item ids to mark the selected entry.
     */
    public MultiTypeAdapter2(ArrayList items, Function1 callback, byte viewType) {
        this.viewType = viewType;
        this.itemList = items;
        this.callbackParent = callback;
        this.defaultKey = "festivals_india";
    }

    /**
     * Contact mode: onDelete goes into callbackParent and onMark into defaultKey, so the listeners
     * built at bind time reach both through the adapter.
     */
    public MultiTypeAdapter2(ArrayList items, UserPulseClickHandler onDelete, UserPulseClickHandler onMark) {
        super();
        this.viewType = 5;
        itemList = items;
        callbackParent = onDelete;
        defaultKey = onMark;
    }

    /**
     * Modes 1 and 3 start with their own empty ArrayList, so rows appear only once items are added
     * to itemList elsewhere.
     */
    public MultiTypeAdapter2(StickerClickHandler onPackClick, StickerClickHandler onStickerClick) {
        super();
        this.viewType = 1;
        this.callbackParent = onPackClick;
        this.defaultKey = onStickerClick;
        this.itemList = new ArrayList();
    }

    public MultiTypeAdapter2(Function2 onStickerClick, Function2 onStickerLongClick) {
        super();
        this.viewType = 3;
        this.callbackParent = onStickerClick;
        this.defaultKey = onStickerLongClick;
        this.itemList = new ArrayList();
    }

    /**
     * Colour mode: initialKey is the colour spec to show as selected, compared case-insensitively
     * at bind time.
     */
    public MultiTypeAdapter2(List items, String initialKey, CaseDispatcher onStyleSelected) {
        super();
        this.viewType = 4;
        this.itemList = items;
        this.defaultKey = initialKey;
        this.callbackParent = onStyleSelected;
    }

    @Override
    public final int getItemCount() {
        // Modes 0 to 3 cast the list to ArrayList, so a constructor for those modes must receive
        // or create an ArrayList, or this throws ClassCastException.
        byte b = this.viewType;
        List list = this.itemList;
        switch (b) {
            case 0:
                return ((ArrayList) list).size();
            case 1:
                return ((ArrayList) list).size();
            case 2:
                return ((ArrayList) list).size();
            case 3:
                return ((ArrayList) list).size();
            case 4:
                return this.itemList.size();
            default:
                return this.itemList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerItem stickerItem;
        ItemStickerGridBinding itemStickerGridBinding;
        byte b = this.viewType;
        List list = this.itemList;
        switch (b) {
            case 0:
                StickerPackHolder stickerPackHolder = (StickerPackHolder) viewHolder;
                StickerPackItem stickerPackItem = (StickerPackItem) ((ArrayList) list).get(i);
                // Intrinsics.areEqual treats two nulls as equal, so a pack with a null id is
                // selected when defaultKey is also null.
                boolean areEqual = Intrinsics.areEqual(stickerPackItem.id, (String) this.defaultKey);
                Integer iconRes = stickerPackItem.iconRes;
                ItemStickerPackTabBinding itemStickerPackTabBinding = stickerPackHolder.binding;
                ImageView ivPackIcon = itemStickerPackTabBinding.ivPackIcon;
                // A pack with an icon resource hides the emoji text; without one, the emoji is
                // shown instead, and the icon is hidden with 8 (GONE).
                if (iconRes != null) {
                    ivPackIcon.setVisibility(0);
                    itemStickerPackTabBinding.ivPackIcon.setImageResource(iconRes.intValue());
                    itemStickerPackTabBinding.tvPackEmoji.setVisibility(8);
                } else {
                    ivPackIcon.setVisibility(8);
                    itemStickerPackTabBinding.tvPackEmoji.setVisibility(0);
                    itemStickerPackTabBinding.tvPackEmoji.setText(stickerPackItem.emoji);
                }
                View viewPackIndicator = itemStickerPackTabBinding.viewPackIndicator;
                // The selected tab shows its indicator, tints the icon with the brand colour and
                // shows the emoji fully opaque. Other tabs hide the indicator, use the secondary
                // text colour and dim the emoji to 0.55 alpha.
                if (areEqual) {
                    viewPackIndicator.setVisibility(0);
                    ImageView imageView2 = itemStickerPackTabBinding.ivPackIcon;
                    Context context3 = itemStickerPackTabBinding.getRoot().getContext();
                    imageView2.setColorFilter(ContextCompat.getColor(context3, R.color.brand_ultraviolet));
                    itemStickerPackTabBinding.tvPackEmoji.setAlpha(1.0f);
                } else {
                    viewPackIndicator.setVisibility(8);
                    ImageView imageView3 = itemStickerPackTabBinding.ivPackIcon;
                    Context context4 = itemStickerPackTabBinding.getRoot().getContext();
                    imageView3.setColorFilter(ContextCompat.getColor(context4, R.color.chat_text_secondary));
                    itemStickerPackTabBinding.tvPackEmoji.setAlpha(0.55f);
                }
                // ClickRouter code 13 identifies the pack-tab click, which is handled with the
                // adapter and the tapped pack.
                itemStickerPackTabBinding.getRoot().setOnClickListener(new ClickRouter(this, stickerPackItem, (byte) 13));
                return;
            case 1:
                StickerRowBinding stickerRowBinding = (StickerRowBinding) viewHolder;
                stickerItem = (StickerItem) ((ArrayList) list).get(i);
                // The thumbnail load that follows asks Glide for the full asset URI with disk
                // caching turned off, so each bind fetches the sticker again rather than reading a
                // saved copy.
                itemStickerGridBinding = stickerRowBinding.binding;
                ((RequestBuilder) Glide.with(itemStickerGridBinding.getRoot().getContext()).load(stickerItem.getFullAssetUri()).diskCacheStrategy(DiskCacheStrategy.NONE)).into(itemStickerGridBinding.ivStickerThumb);
                TextView textView2 = itemStickerGridBinding.tvStickerAnimBadge;
                textView2.setVisibility(stickerItem.isAnimated() ? 0 : 8);
                String badgeText = stickerItem.getBadgeText();
                // The language badge is shown only for non-null, non-blank text; an empty or
                // whitespace badge is hidden.
                if (badgeText == null || StringsKt.isBlank(badgeText)) {
                    itemStickerGridBinding.tvStickerLangBadge.setVisibility(8);
                } else {
                    itemStickerGridBinding.tvStickerLangBadge.setVisibility(0);
                    itemStickerGridBinding.tvStickerLangBadge.setText(stickerItem.getBadgeText());
                }
                // Codes 6 and 1 separate this grid's click and long-click from mode 3, which binds
                // the same layout with codes 9 and 2.
                itemStickerGridBinding.getRoot().setOnClickListener(new MultiActionClickListener(this, stickerItem, stickerRowBinding, (byte) 6));
                itemStickerGridBinding.getRoot().setOnLongClickListener(new LongPressHandler(this, stickerItem, stickerRowBinding, (byte) 1));
                return;
            case 2:
                StickerCategoryHolder stickerCategoryHolder = (StickerCategoryHolder) viewHolder;
                StickerCategoryItem stickerCategoryItem = (StickerCategoryItem) ((ArrayList) list).get(i);
                boolean areEqual2 = Intrinsics.areEqual(stickerCategoryItem.id, (String) this.defaultKey);
                ItemStickerCategoryPillBinding itemStickerCategoryPillBinding = stickerCategoryHolder.binding;
                TextView textView3 = itemStickerCategoryPillBinding.tvCategoryIcon;
                String icon = stickerCategoryItem.icon;
                // A null or blank category icon falls back to a fixed emoji, so the pill never
                // shows an empty icon slot.
                if (icon != null) {
                    if (StringsKt.isBlank(icon)) {
                        icon = null;
                    }
                    if (icon == null) {
                        icon = "✨";
                    }
                } else {
                    icon = "✨";
                }
                textView3.setText(icon);
                itemStickerCategoryPillBinding.tvCategoryName.setText(stickerCategoryItem.name);
                View view = itemStickerCategoryPillBinding.layoutCategoryPill;
                // -1 as a colour int is opaque white, used as text on the selected pill
                // background. Unselected pills use the primary chat text colour.
                if (areEqual2) {
                    view.setBackgroundResource(R.drawable.bg_category_pill_selected);
                    itemStickerCategoryPillBinding.tvCategoryName.setTextColor(-1);
                } else {
                    view.setBackgroundResource(R.drawable.bg_category_pill_unselected);
                    TextView textView4 = itemStickerCategoryPillBinding.tvCategoryName;
                    Context context5 = itemStickerCategoryPillBinding.getRoot().getContext();
                    textView4.setTextColor(ContextCompat.getColor(context5, R.color.chat_text_primary));
                }
                itemStickerCategoryPillBinding.getRoot().setOnClickListener(new ClickRouter(this, stickerCategoryItem, (byte) 15));
                return;
            // Same binding as mode 1, but the listeners get codes 9 and 2 so that they call this
            // constructor's Function2 callbacks.
            case 3:
                StickerRowHolder stickerRowHolder = (StickerRowHolder) viewHolder;
                stickerItem = (StickerItem) ((ArrayList) list).get(i);
                itemStickerGridBinding = stickerRowHolder.binding;
                ((RequestBuilder) Glide.with(itemStickerGridBinding.getRoot().getContext()).load(stickerItem.getFullAssetUri()).diskCacheStrategy(DiskCacheStrategy.NONE)).into(itemStickerGridBinding.ivStickerThumb);
                TextView textView5 = itemStickerGridBinding.tvStickerAnimBadge;
                textView5.setVisibility(stickerItem.isAnimated() ? 0 : 8);
                String badgeText2 = stickerItem.getBadgeText();
                if (badgeText2 == null || StringsKt.isBlank(badgeText2)) {
                    itemStickerGridBinding.tvStickerLangBadge.setVisibility(8);
                } else {
                    itemStickerGridBinding.tvStickerLangBadge.setVisibility(0);
                    itemStickerGridBinding.tvStickerLangBadge.setText(stickerItem.getBadgeText());
                }
                itemStickerGridBinding.getRoot().setOnClickListener(new MultiActionClickListener(this, stickerItem, stickerRowHolder, (byte) 9));
                itemStickerGridBinding.getRoot().setOnLongClickListener(new LongPressHandler(this, stickerItem, stickerRowHolder, (byte) 2));
                return;
            case 4:
                PulseColorViewHolder pulseColorViewHolder = (PulseColorViewHolder) viewHolder;
                PulseColorItem pulseColorItem = (PulseColorItem) list.get(i);
                ItemPulseColorBinding itemPulseColorBinding = pulseColorViewHolder.binding;
                View viewColorSwatch = itemPulseColorBinding.viewColorSwatch;
                // The swatch background and the check-mark tint are both derived from the item's
                // colour spec, so the check stays readable on light and dark swatches.
                ThemeStyles.applyBackground(viewColorSwatch, pulseColorItem.spec);
                itemPulseColorBinding.viewColorSwatch.setClipToOutline(true);
                String str3 = pulseColorItem.spec;
                ImageView imageView4 = itemPulseColorBinding.ivColorSelected;
                // Matching ignores case, so a spec stored in lower case still marks an upper-case
                // swatch as selected.
                imageView4.setVisibility(StringsKt.equals(str3, (String) this.defaultKey, true) ? 0 : 8);
                itemPulseColorBinding.ivColorSelected.setColorFilter(ThemeStyles.contrastTextColor(str3));
                pulseColorViewHolder.itemView.setOnClickListener(new ClickRouter(this, pulseColorItem, (byte) 29));
                break;
            default:
                PulseContactViewHolder pulseContactViewHolder = (PulseContactViewHolder) viewHolder;
                ItemPulseContactBinding itemPulseContactBinding2 = pulseContactViewHolder.binding;
                UserPulseGroup userPulseGroup = (UserPulseGroup) list.get(i);
                String fullName = userPulseGroup.getFullName();
                // A blank or null full name falls back to "@" plus the username, and that shown
                // name also feeds the initial below.
                if (fullName == null || StringsKt.isBlank(fullName)) {
                    fullName = "@" + userPulseGroup.getUsername();
                }
                itemPulseContactBinding2.tvContactName.setText(fullName);
                long latestEpochMs = userPulseGroup.getLatestEpochMs();
                long currentTimeMillis = System.currentTimeMillis();
                // Integer division truncates at each step. 30 s gives "Just now"; 50 s gives 0
                // minutes, shown as "1m ago"; 7200 s gives "2h ago"; 30 h gives 1 day,
                // "Yesterday"; 72 h gives "3d ago". A timestamp in the future gives a negative age
                // and also shows "Just now".
                long ageSeconds = (currentTimeMillis - latestEpochMs) / 1000;
                long minutes = ageSeconds / 60;
                long hours = minutes / 60;
                long days = hours / 24;
                String ageText = ageSeconds < 45 ? "Just now" : minutes < 60 ? (minutes < 1 ? 1 : minutes) + "m ago" : hours < 24 ? hours + "h ago" : days == 1 ? "Yesterday" : days + "d ago";
                // The label uses the real count ("1 pulse", "0 pulses"), but the ring is given at
                // least 1 so that it always draws a segment.
                int size = userPulseGroup.getPulses().size();
                itemPulseContactBinding2.tvContactTime.setText(ageText + " • " + size + " " + (size == 1 ? "pulse" : "pulses"));
                if (size < 1) {
                    size = 1;
                }
                itemPulseContactBinding2.viewContactPulseRing.setPulseCount(size);
                itemPulseContactBinding2.viewContactPulseRing.setHasUnread(userPulseGroup.getHasUnseen());
                // The unseen badge colour follows the text colour of the saved VIP theme, which is
                // read through a new ChatRepository on each bind.
                if (userPulseGroup.getHasUnseen()) {
                    itemPulseContactBinding2.tvUnseenBadge.setVisibility(0);
                    Context context6 = pulseContactViewHolder.itemView.getContext();
                    String vipTheme = new ChatRepository(Objects.requireNonNull(context6)).getVipTheme();
                    int badgeColor = ChatThemes.getTextColor(context6, vipTheme);
                    Resources resources = context6.getResources();
                    float density = resources.getDisplayMetrics().density;
                    itemPulseContactBinding2.tvUnseenBadge.setTextColor(badgeColor);
                    View view2 = itemPulseContactBinding2.tvUnseenBadge;
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // Shape 0 is a rectangle; a 100 dp corner radius turns it into a pill. The
                    // fill uses the badge colour at alpha 26 of 255, and the stroke uses alpha 90.
                    // The stroke width is 1 dp in pixels, raised to at least 1 px on low-density
                    // screens.
                    gradientDrawable.setShape(0);
                    gradientDrawable.setCornerRadius(100.0f * density);
                    gradientDrawable.setColor(ColorUtils.setAlphaComponent(badgeColor, 26));
                    int strokeWidth = (int) (density * 1.0f);
                    gradientDrawable.setStroke(strokeWidth >= 1 ? strokeWidth : 1, ColorUtils.setAlphaComponent(badgeColor, 90));
                    view2.setBackground(gradientDrawable);
                } else {
                    itemPulseContactBinding2.tvUnseenBadge.setVisibility(8);
                }
                String url = userPulseGroup.getProfilePic();
                String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(url);
                // When the profile picture gives no usable full URL, the avatar image is hidden
                // and an initial is shown; otherwise Glide loads the avatar with a cross-fade.
                if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
                    itemPulseContactBinding2.ivContactAvatar.setVisibility(8);
                    itemPulseContactBinding2.tvContactInitial.setVisibility(0);
                    // First letter or digit of the shown name, upper-cased; "U" if there is none
                    Character character = null;
                    for (int index = 0; index < fullName.length(); index++) {
                        char charAt = fullName.charAt(index);
                        if (Character.isLetterOrDigit(charAt)) {
                            character = charAt;
                            break;
                        }
                    }
                    String initial;
                    if (character != null) {
                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        // For example, "@_ava" gives "A", and "!!!" has no letter or digit, so it
                        // gives "U".
                        initial = String.valueOf(character).toUpperCase(Locale.ROOT);
                    } else {
                        initial = "U";
                    }
                    itemPulseContactBinding2.tvContactInitial.setText(initial);
                } else {
                    itemPulseContactBinding2.tvContactInitial.setVisibility(8);
                    itemPulseContactBinding2.ivContactAvatar.setVisibility(0);
                    ((RequestBuilder) Glide.with(pulseContactViewHolder.itemView.getContext()).load(fullMediaUrl).transition(DrawableTransitionOptions.withCrossFade())).into(itemPulseContactBinding2.ivContactAvatar);
                }
                // The tap and the long press each pass the group to the adapter's listeners, which
                // can reach the delete and mark handlers stored by the contact constructor.
                pulseContactViewHolder.itemView.setOnClickListener(new MultiActionClickListener2(this, userPulseGroup, (byte) 4));
                pulseContactViewHolder.itemView.setOnLongClickListener(new MediaPickerLongClickListener(this, userPulseGroup, (byte) 2));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is picked from the adapter's fixed mode, not from the int argument, so each
        // adapter instance inflates one row type.
        switch (this.viewType) {
            case 0:
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                ItemStickerPackTabBinding inflate = ItemStickerPackTabBinding.inflate(from, viewGroup, false);
                return new StickerPackHolder(inflate);
            case 1:
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                ItemStickerGridBinding inflate2 = ItemStickerGridBinding.inflate(from2, viewGroup, false);
                return new StickerRowBinding(inflate2);
            case 2:
                ItemStickerCategoryPillBinding inflate3 = ItemStickerCategoryPillBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new StickerCategoryHolder(inflate3);
            case 3:
                LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
                ItemStickerGridBinding inflate4 = ItemStickerGridBinding.inflate(from3, viewGroup, false);
                return new StickerRowHolder(inflate4);
            case 4:
                LayoutInflater from4 = LayoutInflater.from(viewGroup.getContext());
                ItemPulseColorBinding inflate5 = ItemPulseColorBinding.inflate(from4, viewGroup, false);
                return new PulseColorViewHolder(inflate5);
            default:
                LayoutInflater from5 = LayoutInflater.from(viewGroup.getContext());
                ItemPulseContactBinding inflate6 = ItemPulseContactBinding.inflate(from5, viewGroup, false);
                return new PulseContactViewHolder(inflate6);
        }
    }
}
