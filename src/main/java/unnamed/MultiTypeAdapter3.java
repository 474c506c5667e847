/*
 * One adapter class serves many unrelated RecyclerView lists, such as blocked and muted users,
 * likers, media pages, country pickers, emoji grids, recipient pickers, hidden posts, in-call
 * chat, mention suggestions, fonts and starred messages. Each constructor fixes a viewType byte.
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on that same byte, so for any
 * one mode the three must agree on where rows live and which holder class is built. Rows come
 * either from items, cast to List, or from payload, cast to ArrayList; the other field holds the
 * host, callback or selection object for that list. Taps are not handled here: each bind hands the
 * row object, an adapter reference and a small action byte to a separate listener class.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.BlockedUser;
import com.melroza.gc365.api.CommunityLikeUser;
import com.melroza.gc365.api.CommunityMedia;
import com.melroza.gc365.api.HiddenPostItem;
import com.melroza.gc365.api.MutedUser;
import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.api.StarredMessage;
import com.melroza.gc365.databinding.ItemBlockedUserBinding;
import com.melroza.gc365.databinding.ItemCommunityLikeUserBinding;
import com.melroza.gc365.databinding.ItemCommunityMediaPageBinding;
import com.melroza.gc365.databinding.ItemContactMediaPreviewBinding;
import com.melroza.gc365.databinding.ItemCountryCodeBinding;
import com.melroza.gc365.databinding.ItemForwardRecipientBinding;
import com.melroza.gc365.databinding.ItemHiddenPostBinding;
import com.melroza.gc365.databinding.ItemInCallMessageBinding;
import com.melroza.gc365.databinding.ItemMentionSuggestionBinding;
import com.melroza.gc365.databinding.ItemMutedUserBinding;
import com.melroza.gc365.databinding.ItemPulseFontBinding;
import com.melroza.gc365.databinding.ItemStarredMessageBinding;
import com.melroza.gc365.ui.views.TransientZoomImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * A single instance never switches mode, because viewType is final. Changing how a mode reads its
 * rows means editing getItemCount, onBindViewHolder and the matching constructor together.
 */
public final class MultiTypeAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   // Selects which kind of list this adapter instance serves.
   public final byte viewType;
   /**
    * Holds the row list for modes 0, 2, 3, 4, 5, 6, 9, 11, 13, 14 and the default mode. For modes
    * 1, 7, 8, 10 and 12 it holds the host or callback object instead. It is not final, so the
    * empty list given to modes 6 and 9 can later be swapped for real rows.
    */
   public Object items;
   /**
    * For modes 1, 7, 8, 10 and 12 this is the row list, an ArrayList created in the constructor.
    * Because the field is final, those rows change only by mutating that list, never by replacing
    * it. In mode 6 it is the group sheet and in mode 9 the forward picker; their selection state
    * drives the checkmarks. Other modes store a host or client object here.
    */
   public final Object payload;

   /**
    * Mode 10, the hidden posts list. Rows are read from payload, which starts as a new empty
    * ArrayList, and the host object is kept in items.
    */
   public MultiTypeAdapter3(CaseDispatcher host, byte marker) {
      super();
      this.viewType = 10;
      this.items = host;
      this.payload = new ArrayList<>();
   }

   /**
    * Each mode must count the same collection that onBindViewHolder indexes. Otherwise
    * RecyclerView asks for positions past the end of the real list and get(position) throws.
    */
   @Override
   public final int getItemCount() {
      byte type = this.viewType;
      // payload is read once here; only the ArrayList-backed modes (1, 7, 8, 10, 12) cast it.
      Object data = this.payload;
      switch (type) {
         // Modes that read this.items cast it to List. For modes 6 and 9 it starts as
         // CollectionsKt.emptyList(), so they show zero rows until items is replaced.
         case 0:
            return ((List) this.items).size();
         case 1:
            return ((ArrayList) data).size();
         case 2:
            return ((List) this.items).size();
         case 3:
            return ((List) this.items).size();
         case 4:
            return ((List) this.items).size();
         case 5:
            return ((List) this.items).size();
         case 6:
            return ((List) this.items).size();
         case 7:
            return ((ArrayList) data).size();
         case 8:
            return ((ArrayList) data).size();
         case 9:
            return ((List) this.items).size();
         case 10:
            return ((ArrayList) data).size();
         case 11:
            return ((List) this.items).size();
         case 12:
            return ((ArrayList) data).size();
         case 13:
            return ((List) this.items).size();
         case 14:
            return ((List) this.items).size();
         // Covers mode 15, the starred messages list built by the int-marker constructor, and any
         // other byte value.
         default:
            return ((List) this.items).size();
      }
   }

   /**
    * Every case casts viewHolder to the class that onCreateViewHolder built for the same viewType.
    * Adding a mode to one switch but not the other ends in a ClassCastException. Because holders
    * are recycled, each branch sets every view it toggles in both directions and re-installs its
    * click listeners with the current row object.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      byte type = this.viewType;
      Object data = this.payload;
      switch (type) {
         case 0: {
            BlockedUserViewHolder holder = (BlockedUserViewHolder) viewHolder;
            ItemBlockedUserBinding binding = holder.binding;
            BlockedUser user = (BlockedUser) ((List) this.items).get(position);
            String fullName = user.getFullName();
            // Display name rule: a full name that is null or blank falls back to the blocked
            // username. For example, a full name of three spaces becomes null here and is then
            // replaced by the username.
            if (fullName != null) {
               if (StringsKt.isBlank(fullName)) {
                  fullName = null;
               }
               if (fullName == null) {
                  fullName = user.getBlockedUsername();
               }
            } else {
               fullName = user.getBlockedUsername();
            }
            binding.tvBlockedFullName.setText(fullName);
            binding.tvBlockedUsername.setText("@" + user.getBlockedUsername());
            String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(user.getProfilePic());
            // A missing or blank URL shows a text initial in place of the image view. Both
            // visibilities are set in each branch, so a recycled row never shows both views.
            if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
               binding.ivBlockedAvatar.setVisibility(8);
               binding.tvBlockedAvatarInitial.setVisibility(0);
               Character firstChar = null;
               // Takes the first letter or digit, skipping punctuation and spaces. For example
               // "(ab)" gives 'a', shown as "A" after the Locale.ROOT upper-casing.
               for (int k = 0; k < fullName.length(); k++) {
                  char ch = fullName.charAt(k);
                  if (Character.isLetterOrDigit(ch)) {
                     firstChar = ch;
                     break;
                  }
               }
               String initial;
               // If the display name has no letter or digit, such as "!!", the username is scanned
               // the same way. If that also fails, the row shows "?".
               if (firstChar == null) {
                  String blockedUsername = user.getBlockedUsername();
                  Character fallbackChar = null;
                  for (int k = 0; k < blockedUsername.length(); k++) {
                     char ch = blockedUsername.charAt(k);
                     if (Character.isLetterOrDigit(ch)) {
                        fallbackChar = ch;
                        break;
                     }
                  }
                  if (fallbackChar != null) {
                     initial = StringFormatter.fromChar(fallbackChar).toUpperCase(Locale.ROOT);
                  } else {
                     initial = "?";
                  }
               } else {
                  initial = StringFormatter.fromChar(firstChar).toUpperCase(Locale.ROOT);
               }
               binding.tvBlockedAvatarInitial.setText(initial);
            } else {
               binding.tvBlockedAvatarInitial.setVisibility(8);
               binding.ivBlockedAvatar.setVisibility(0);
               ((RequestBuilder<?>) StringFormatter3.withAvatarOptions(Glide.with(holder.itemView.getContext()).load(fullMediaUrl)))
                     .into(binding.ivBlockedAvatar);
            }
            // The listener captures this row's user object, which is why it is rebuilt on every
            // bind rather than once per holder.
            binding.btnUnblock.setOnClickListener(new ClickRouter(this, user, (byte) 5));
            return;
         }
         case 1: {
            LikeUserViewHolder holder = (LikeUserViewHolder) viewHolder;
            // Likers come from payload, the ArrayList this mode owns, not from items.
            CommunityLikeUser user = (CommunityLikeUser) ((ArrayList) data).get(position);
            MultiTypeAdapter3 adapter = holder.adapter;
            ItemCommunityLikeUserBinding binding = holder.binding;
            Context context = binding.getRoot().getContext();
            String displayName = user.getDisplayName();
            binding.tvFullName.setText(displayName);
            binding.tvUsername.setText("@" + user.getUsername());
            // The crown shows only for VIP users and is hidden on every other bind, so a recycled
            // row does not keep a previous user's crown.
            binding.tvVipCrown.setVisibility(user.is_vip() ? 0 : 8);
            String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(user.getProfile_pic());
            if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
               binding.ivAvatar.setVisibility(8);
               binding.tvAvatarInitial.setVisibility(0);
               Character firstChar = null;
               for (int k = 0; k < displayName.length(); k++) {
                  char ch = displayName.charAt(k);
                  if (Character.isLetterOrDigit(ch)) {
                     firstChar = ch;
                     break;
                  }
               }
               String initial;
               if (firstChar != null) {
                  initial = StringFormatter.fromChar(firstChar).toUpperCase(Locale.ROOT);
               } else {
                  // Unlike mode 0, the fallback here is "U" and there is no second pass over the
                  // username.
                  initial = "U";
               }
               binding.tvAvatarInitial.setText(initial);
            } else {
               binding.tvAvatarInitial.setVisibility(8);
               binding.ivAvatar.setVisibility(0);
               ((RequestBuilder<?>) StringFormatter3.withAvatarOptions(Glide.with(context).load(fullMediaUrl))).into(binding.ivAvatar);
            }
            // The avatar image and the initial text share one Callback2, so tapping either runs
            // the same action for this user. Only the wrapper code differs, 0 or 1.
            Callback2 openProfile = new Callback2(context, user, (byte) 8);
            binding.ivAvatar.setOnClickListener(new ActionClickListener2(openProfile, (byte) 0));
            binding.tvAvatarInitial.setOnClickListener(new ActionClickListener2(openProfile, (byte) 1));
            // The whole row and the message button both go to LikeUserClickListener, with codes 0
            // and 1, carrying the adapter that created this holder.
            binding.getRoot().setOnClickListener(new LikeUserClickListener(adapter, user, (byte) 0));
            binding.btnMessage.setOnClickListener(new LikeUserClickListener(adapter, user, (byte) 1));
            return;
         }
         case 2: {
            CommunityMediaPageViewHolder holder = (CommunityMediaPageViewHolder) viewHolder;
            // Each page is one CommunityMedia entry. Both URLs pass through
            // ApiClient.getFullMediaUrl before loading.
            CommunityMedia media = (CommunityMedia) ((List) this.items).get(position);
            ApiClient client = ApiClient.INSTANCE;
            String mediaUrl = client.getFullMediaUrl(media.getMedia_url());
            String thumbUrl = client.getFullMediaUrl(media.getThumb_url());
            ItemCommunityMediaPageBinding binding = holder.binding;
            // The thumbnail request loads alongside the full image and is shown until the full one
            // arrives. CENTER_INSIDE downsampling with override(1080, 1350) keeps the decoded
            // bitmap within that box without cropping. DiskCacheStrategy.ALL keeps both the source
            // and the resized result on disk.
            Glide.with(binding.getRoot().getContext())
                  .load(mediaUrl)
                  .thumbnail(Glide.with(binding.getRoot().getContext()).load(thumbUrl))
                  .downsample(DownsampleStrategy.CENTER_INSIDE)
                  .override(1080, 1350)
                  .diskCacheStrategy(DiskCacheStrategy.ALL)
                  .into(binding.ivMedia);
            TransientZoomImageView ivMedia = binding.ivMedia;
            MultiTypeAdapter3 adapter = holder.adapter;
            // A double-tap on the zoomable image is sent through UiActionTask2 with the adapter
            // and code 6.
            ivMedia.setOnDoubleTapLike(new UiActionTask2(adapter, (byte) 6));
            // Clearing the single-tap handler makes sure a recycled page keeps no tap action from
            // an earlier bind.
            binding.ivMedia.setOnImageClick(null);
            return;
         }
         case 3: {
            MediaPreviewViewHolder holder = (MediaPreviewViewHolder) viewHolder;
            SharedMediaItem item = (SharedMediaItem) ((List) this.items).get(position);
            ItemContactMediaPreviewBinding binding = holder.binding;
            // A missing or blank URL skips Glide and sets the placeholder drawable directly, so
            // the recycled thumbnail is replaced rather than left showing older media.
            String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(item.rawUrl);
            if (fullMediaUrl != null && !StringsKt.isBlank(fullMediaUrl)) {
               Glide.with(binding.getRoot().getContext())
                     .load(fullMediaUrl)
                     .centerCrop()
                     .diskCacheStrategy(DiskCacheStrategy.ALL)
                     .placeholder(R.drawable.bg_vip_badge_dark)
                     .into(binding.ivMediaThumb);
            } else {
               binding.ivMediaThumb.setImageResource(R.drawable.bg_vip_badge_dark);
            }
            // The overlay view is shown only when the item is a video.
            binding.ivMediaOverlay.setVisibility(item.isVideo ? 0 : 8);
            View root = binding.getRoot();
            MultiTypeAdapter3 callbacks = holder.callbacks;
            // A tap goes to ClickRouter with code 9 and the bound media item. The router receives
            // holder.callbacks, the adapter that created the holder.
            root.setOnClickListener(new ClickRouter(callbacks, item, (byte) 9));
            return;
         }
         case 4: {
            CountryCodeViewHolder holder = (CountryCodeViewHolder) viewHolder;
            CountryItem country = (CountryItem) ((List) this.items).get(position);
            ItemCountryCodeBinding binding = holder.binding;
            binding.tvCountryFlag.setText(country.flag);
            binding.tvCountryName.setText(country.name);
            binding.tvCountryDial.setText(country.code);
            binding.getRoot().setOnClickListener(new ClickRouter(this, country, (byte) 11));
            return;
         }
         case 5: {
            CountryOptionViewHolder holder = (CountryOptionViewHolder) viewHolder;
            CountryOption option = (CountryOption) ((List) this.items).get(position);
            holder.flagView.setText(option.flag);
            holder.nameView.setText(option.name);
            TextView codeView = holder.codeView;
            String code = option.code;
            // A null dial code is shown as an empty string, so the column never shows a previous
            // row's code.
            codeView.setText(code != null ? code : "");
            holder.row.setOnClickListener(new ClickRouter(this, option, (byte) 12));
            return;
         }
         case 6: {
            MemberViewHolder holder = (MemberViewHolder) viewHolder;
            RecentChat chat = (RecentChat) ((List) this.items).get(position);
            String bestDisplayName = chat.getBestDisplayName();
            ItemForwardRecipientBinding binding = holder.binding;
            binding.tvName.setText(bestDisplayName);
            binding.tvSubtitle.setText("@" + chat.getUsername());
            MultiTypeAdapter3 adapter = holder.adapter;
            // In this mode payload is the group sheet. Its selectedMembers set, matched by
            // username, decides whether the check icon shows.
            CreateGroupBottomSheet sheet = (CreateGroupBottomSheet) adapter.payload;
            boolean selected = sheet.selectedMembers.contains(chat.getUsername());
            // Mode 6 reuses the forward-recipient layout but always hides its send action;
            // selection is shown only by the check icon.
            binding.tvSendAction.setVisibility(8);
            binding.ivCheck.setVisibility(selected ? 0 : 8);
            String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(chat.getProfilePic());
            if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
               binding.ivAvatar.setVisibility(8);
               binding.tvAvatarInitial.setVisibility(0);
               Character firstChar = null;
               for (int k = 0; k < bestDisplayName.length(); k++) {
                  char ch = bestDisplayName.charAt(k);
                  if (Character.isLetterOrDigit(ch)) {
                     firstChar = ch;
                     break;
                  }
               }
               String initial;
               if (firstChar != null) {
                  initial = StringFormatter.fromChar(firstChar).toUpperCase(Locale.ROOT);
               } else {
                  initial = "U";
               }
               binding.tvAvatarInitial.setText(initial);
            } else {
               binding.tvAvatarInitial.setVisibility(8);
               // The avatar URL is wrapped in a GlideUrl before loading, unlike the plain string
               // loads in the other modes.
               binding.ivAvatar.setVisibility(0);
               ((RequestBuilder<?>) StringFormatter3.withAvatarOptions(
                     Glide.with(binding.getRoot().getContext()).load(new GlideUrl(fullMediaUrl))))
                     .into(binding.ivAvatar);
            }
            // The row click handler receives the sheet, the chat, this adapter and the holder,
            // with code 1.
            binding.getRoot().setOnClickListener(new ViewClickHandler(sheet, chat, adapter, holder, (byte) 1));
            return;
         }
         case 7: {
            EmojiViewHolder holder = (EmojiViewHolder) viewHolder;
            // Emoji rows come from payload as plain strings. Modes 7 and 8 share the
            // item_emoji_grid layout and differ only in holder class and router code (14 here, 16
            // in mode 8).
            String emoji = (String) ((ArrayList) data).get(position);
            TextView view = (TextView) holder.itemView.findViewById(R.id.tvEmoji);
            view.setText(emoji);
            view.setOnClickListener(new ClickRouter(this, emoji, (byte) 14));
            return;
         }
         case 8: {
            SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
            String emoji = (String) ((ArrayList) data).get(position);
            TextView view = (TextView) holder.itemView.findViewById(R.id.tvEmoji);
            view.setText(emoji);
            view.setOnClickListener(new ClickRouter(this, emoji, (byte) 16));
            return;
         }
         case 9: {
            ForwardRecipientViewHolder holder = (ForwardRecipientViewHolder) viewHolder;
            RecentChat chat = (RecentChat) ((List) this.items).get(position);
            MultiTypeAdapter3 adapter = holder.adapter;
            ItemForwardRecipientBinding binding = holder.binding;
            // The username "global" is matched ignoring case, so "Global" or "GLOBAL" also get the
            // fixed channel title, the "Public channel" subtitle and the fixed emoji avatar.
            boolean isGlobal = StringsKt.equals(chat.getUsername(), "global", true);
            String name;
            if (isGlobal) {
               name = "Global Lounge \ud83c\udf0d";
            } else {
               name = chat.getBestDisplayName();
            }
            String subtitle = isGlobal ? "Public channel" : StringFormatter.concat("@", chat.getUsername());
            binding.tvName.setText(name);
            binding.tvSubtitle.setText(subtitle);
            ForwardPickerFragment selection = (ForwardPickerFragment) adapter.payload;
            boolean selected = selection.selectedChats.contains(chat.getUsername());
            // The check icon needs both an active selection mode and membership in selectedChats.
            // When selection is not active no check is shown, even for chats still in the set.
            binding.ivCheck.setVisibility(selection.selectionActive && selected ? 0 : 8);
            // The send button is the opposite of the selection mode: it is visible only when
            // selection is off. A row therefore shows either a check or a send button, never both.
            binding.tvSendAction.setVisibility(selection.selectionActive ? 8 : 0);
            // The image view is made visible first; the branches below then hide it only for the
            // "ai" and "globalai" rows.
            binding.ivAvatar.setVisibility(0);
            // Three branches: the global channel, ordinary chats, and the usernames "ai" or
            // "globalai" in any case, which get an emoji avatar with no background.
            if (isGlobal) {
               binding.ivAvatar.setImageResource(R.drawable.bg_purple_avatar);
               binding.tvAvatarInitial.setVisibility(0);
               binding.tvAvatarInitial.setBackgroundResource(R.drawable.bg_avatar_circle);
               binding.tvAvatarInitial.setText("\ud83c\udf0d");
            } else if (!StringsKt.equals(chat.getUsername(), "ai", true)
                  && !StringsKt.equals(chat.getUsername(), "globalai", true)) {
               // The background and the 20sp size are reset on every ordinary bind. A recycled
               // holder may have last shown an "ai" row, with a null background and 24sp text.
               binding.tvAvatarInitial.setBackgroundResource(R.drawable.bg_avatar_circle);
               binding.tvAvatarInitial.setTextSize(20.0F);
               String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(chat.getProfilePic());
               if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
                  // With no picture, the circle drawable fills the image view and the initial text
                  // is shown over it. The initial comes from the displayed name, and "U" is used
                  // when that name has no letter or digit.
                  binding.ivAvatar.setImageResource(R.drawable.bg_avatar_circle);
                  binding.tvAvatarInitial.setVisibility(0);
                  Character firstChar = null;
                  for (int k = 0; k < name.length(); k++) {
                     char ch = name.charAt(k);
                     if (Character.isLetterOrDigit(ch)) {
                        firstChar = ch;
                        break;
                     }
                  }
                  String initial = "U";
                  if (firstChar != null) {
                     initial = StringFormatter.fromChar(firstChar).toUpperCase(Locale.ROOT);
                  }
                  binding.tvAvatarInitial.setText(initial);
               } else {
                  binding.tvAvatarInitial.setVisibility(8);
                  ((RequestBuilder<?>) StringFormatter3.withAvatarOptions(Glide.with(binding.getRoot().getContext()).load(fullMediaUrl)))
                        .into(binding.ivAvatar);
               }
            } else {
               // The "ai" rows hide the image entirely, drop the circle background and enlarge the
               // emoji to 24sp.
               binding.ivAvatar.setVisibility(8);
               binding.tvAvatarInitial.setVisibility(0);
               binding.tvAvatarInitial.setBackground(null);
               binding.tvAvatarInitial.setText("\ud83e\udd16");
               binding.tvAvatarInitial.setTextSize(24.0F);
            }
            // Row tap and send tap both use RecipientClickListener, codes 0 and 1. A long press
            // goes to MediaPickerLongClickListener, all carrying the picker and this chat.
            binding.getRoot().setOnClickListener(new RecipientClickListener(selection, chat, (byte) 0));
            binding.tvSendAction.setOnClickListener(new RecipientClickListener(selection, chat, (byte) 1));
            binding.getRoot().setOnLongClickListener(new MediaPickerLongClickListener(selection, chat, (byte) 0));
            return;
         }
         case 10: {
            HiddenPostHolder holder = (HiddenPostHolder) viewHolder;
            HiddenPostItem item = (HiddenPostItem) ((ArrayList) data).get(position);
            ItemHiddenPostBinding binding = holder.binding;
            Context context = binding.getRoot().getContext();
            // A blank author name falls back to "@" plus the author's username.
            String authorName = !StringsKt.isBlank(item.getAuthor_name()) ? item.getAuthor_name()
                  : StringFormatter.concat("@", item.getAuthor_username());
            binding.tvAuthorName.setText(authorName);
            // Only the exact item type "pulse" gets the "PULSE" badge. Any other value, including
            // null, shows "POST".
            binding.tvItemTypeBadge.setText(Intrinsics.areEqual(item.getItem_type(), "pulse") ? "PULSE" : "POST");
            TextView tvPreviewText = binding.tvPreviewText;
            String previewText = item.getPreview_text();
            // A null or blank preview shows the "[No text content]" label.
            tvPreviewText.setText(previewText != null && !StringsKt.isBlank(previewText) ? item.getPreview_text()
                  : "[No text content]");
            TextView tvHiddenDate = binding.tvHiddenDate;
            String hiddenAt = item.getHidden_at();
            String hiddenDate = "";
            // A null or blank timestamp leaves the date text empty.
            if (hiddenAt != null && !StringsKt.isBlank(hiddenAt)) {
               try {
                  // The text is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted as day,
                  // abbreviated month and four-digit year. Both formats use the device locale, so
                  // month names follow the device language.
                  Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(hiddenAt);
                  if (date != null) {
                     hiddenDate = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
                  } else {
                     hiddenDate = hiddenAt;
                  }
               } catch (Exception e) {
                  // Any parse failure shows the stored timestamp unchanged instead of failing the
                  // bind.
                  hiddenDate = hiddenAt;
               }
            }
            tvHiddenDate.setText(hiddenDate);
            ApiClient client = ApiClient.INSTANCE;
            String thumbUrl = item.getThumb_url();
            // Only a null thumb_url falls back to the author's picture; a blank thumb_url is
            // passed on as it is.
            String fullMediaUrl = client.getFullMediaUrl(thumbUrl == null ? item.getAuthor_pic() : thumbUrl);
            if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
               binding.ivThumb.setVisibility(8);
               binding.tvAuthorInitial.setVisibility(0);
               String initialSource = item.getAuthor_name();
               // The initial comes from the author name, or from the username when that name is
               // blank, with "U" as the last fallback.
               if (StringsKt.isBlank(initialSource)) {
                  initialSource = item.getAuthor_username();
               }
               Character firstChar = null;
               for (int k = 0; k < initialSource.length(); k++) {
                  char ch = initialSource.charAt(k);
                  if (Character.isLetterOrDigit(ch)) {
                     firstChar = ch;
                     break;
                  }
               }
               String initial = "U";
               if (firstChar != null) {
                  initial = StringFormatter.fromChar(firstChar).toUpperCase(Locale.ROOT);
               }
               binding.tvAuthorInitial.setText(initial);
            } else {
               binding.tvAuthorInitial.setVisibility(8);
               binding.ivThumb.setVisibility(0);
               // The thumbnail is center-cropped and then rounded with a 14-pixel corner radius,
               // in that order.
               Glide.with(context)
                     .load(fullMediaUrl)
                     .transform(new CenterCrop(), new RoundedCorners(14))
                     .into(binding.ivThumb);
            }
            View btnUnhide = binding.btnUnhide;
            MultiTypeAdapter3 adapter = holder.adapter;
            // The unhide tap goes to MultiActionClickListener with code 10, carrying the holder,
            // its adapter and this hidden item.
            btnUnhide.setOnClickListener(new MultiActionClickListener(holder, adapter, item, (byte) 10));
            return;
         }
         case 11: {
            ChatClickHandler holder = (ChatClickHandler) viewHolder;
            // In-call messages are read from items, the list given to the mode 11 constructor. The
            // controller in payload is not read while binding.
            InCallChatMessage message = (InCallChatMessage) ((List) this.items).get(position);
            MultiTypeAdapter3 adapter = holder.adapter;
            String time = message.time;
            String text = message.text;
            long messageId = message.id;
            ItemInCallMessageBinding binding = holder.binding;
            Context context = binding.getRoot().getContext();
            boolean isSentByMe = message.isSentByMe;
            View layoutSentRow = binding.layoutSentRow;
            // Sent and received rows share one item layout, and one of the two is hidden on every
            // bind. Only received messages get the sender name, the translation UI and the
            // translate listeners.
            if (isSentByMe) {
               layoutSentRow.setVisibility(0);
               binding.layoutReceivedRow.setVisibility(8);
               binding.tvSentMessage.setText(text);
               binding.tvSentTime.setText(time);
            } else {
               layoutSentRow.setVisibility(8);
               binding.layoutReceivedRow.setVisibility(0);
               binding.tvReceivedSender.setText(message.senderDisplayName);
               binding.tvReceivedMessage.setText(text);
               binding.tvReceivedTime.setText(time);
               // Translation state is looked up in ChatUtils by message id: whether a request is
               // pending, whether the translation is toggled on, and the stored text.
               boolean translating = ChatUtils.translatingIds.contains(messageId);
               boolean showTranslation = ChatUtils.isShowingTranslation(messageId);
               String translation = ChatUtils.translationFor(messageId);
               View btnTranslateInCall = binding.btnTranslateInCall;
               if (translating) {
                  // While a translation is pending the button becomes invisible but keeps its
                  // space in the layout, and the progress bar is shown in its place.
                  btnTranslateInCall.setVisibility(4);
                  binding.pbTranslateInCall.setVisibility(0);
               } else {
                  btnTranslateInCall.setVisibility(0);
                  binding.pbTranslateInCall.setVisibility(8);
               }
               // The translated block appears only when it is toggled on and the stored text is
               // non-blank. When it shows, the button tint switches between two fixed colors.
               if (showTranslation && translation != null && !StringsKt.isBlank(translation)) {
                  binding.layoutReceivedTranslation.setVisibility(0);
                  String languageCode = (String) ChatUtils.targetLanguages.get(messageId);
                  // With no target language stored for this id, the name is looked up for the "en"
                  // code.
                  String languageName = ChatUtils.languageName(languageCode == null ? "en" : languageCode);
                  binding.tvReceivedTranslationTag.setText("\ud83c\udf10 Translated to ".concat(languageName));
                  binding.tvReceivedTranslatedText.setText(translation);
                  binding.btnTranslateInCall.setColorFilter(Color.parseColor("#00A3FF"));
               } else {
                  binding.layoutReceivedTranslation.setVisibility(8);
                  binding.btnTranslateInCall.setColorFilter(Color.parseColor("#A0AEC0"));
               }
               // Tap and long-press on the translate button both receive the message, the holder,
               // the adapter and the context.
               binding.btnTranslateInCall.setOnClickListener(new ViewClickHandler(message, holder, adapter, context, (byte) 4));
               binding.btnTranslateInCall.setOnLongClickListener(new ChatItemLongClickListener(message, context, holder, adapter));
            }
            return;
         }
         case 12: {
            MentionViewHolder holder = (MentionViewHolder) viewHolder;
            MentionCandidate candidate = (MentionCandidate) ((ArrayList) data).get(position);
            String username = candidate.username;
            ItemMentionSuggestionBinding binding = holder.binding;
            TextView tvMentionName = binding.tvMentionName;
            String fullName = candidate.fullName;
            tvMentionName.setText(fullName);
            TextView tvMentionHandle = binding.tvMentionHandle;
            boolean isAll = candidate.isAll;
            // An @all candidate shows "@all" whatever its username is. It also gets a fixed emoji
            // instead of an avatar, with no image request.
            tvMentionHandle.setText(isAll ? "@all" : StringFormatter.concat("@", username));
            binding.tvMentionRole.setText(candidate.role);
            if (isAll) {
               binding.ivMentionAvatar.setVisibility(8);
               binding.tvMentionAvatarInitial.setVisibility(0);
               binding.tvMentionAvatarInitial.setText("\ud83d\udc65");
            } else {
               String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(candidate.avatarUrl);
               if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
                  binding.ivMentionAvatar.setVisibility(8);
                  binding.tvMentionAvatarInitial.setVisibility(0);
                  Character firstChar = null;
                  for (int k = 0; k < fullName.length(); k++) {
                     char ch = fullName.charAt(k);
                     if (Character.isLetterOrDigit(ch)) {
                        firstChar = ch;
                        break;
                     }
                  }
                  String initial = "U";
                  // Fallback order: the first letter or digit of the full name, then of the
                  // username, then "U".
                  if (firstChar == null) {
                     Character fallbackChar = null;
                     for (int k = 0; k < username.length(); k++) {
                        char ch = username.charAt(k);
                        if (Character.isLetterOrDigit(ch)) {
                           fallbackChar = ch;
                           break;
                        }
                     }
                     if (fallbackChar != null) {
                        initial = StringFormatter.fromChar(fallbackChar).toUpperCase(Locale.ROOT);
                     }
                  } else {
                     initial = StringFormatter.fromChar(firstChar).toUpperCase(Locale.ROOT);
                  }
                  binding.tvMentionAvatarInitial.setText(initial);
               } else {
                  binding.tvMentionAvatarInitial.setVisibility(8);
                  binding.ivMentionAvatar.setVisibility(0);
                  ((RequestBuilder<?>) StringFormatter3.withAvatarOptions(Glide.with(binding.getRoot().getContext()).load(fullMediaUrl)))
                        .into(binding.ivMentionAvatar);
               }
            }
            View root = binding.getRoot();
            MultiTypeAdapter3 adapter = holder.adapter;
            // Choosing a suggestion goes to ClickRouter with code 25 and the candidate.
            root.setOnClickListener(new ClickRouter(adapter, candidate, (byte) 25));
            return;
         }
         case 13: {
            MutedUserViewHolder holder = (MutedUserViewHolder) viewHolder;
            MutedUser user = (MutedUser) ((List) this.items).get(position);
            ItemMutedUserBinding binding = holder.binding;
            String fullName = user.getFullName();
            String shownName;
            // A null or blank full name falls back to the muted username. That shown name is also
            // the source of the initial, with "U" as the last fallback.
            if (fullName != null && !StringsKt.isBlank(fullName)) {
               shownName = user.getFullName();
            } else {
               shownName = user.getMutedUsername();
            }
            binding.tvMutedFullName.setText(shownName);
            binding.tvMutedUsername.setText("@" + user.getMutedUsername());
            String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(user.getProfilePic());
            if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
               binding.ivMutedAvatar.setVisibility(8);
               binding.tvMutedAvatarInitial.setVisibility(0);
               Character firstChar = null;
               for (int k = 0; k < shownName.length(); k++) {
                  char ch = shownName.charAt(k);
                  if (Character.isLetterOrDigit(ch)) {
                     firstChar = ch;
                     break;
                  }
               }
               String initial = "U";
               if (firstChar != null) {
                  initial = StringFormatter.fromChar(firstChar).toUpperCase(Locale.ROOT);
               }
               binding.tvMutedAvatarInitial.setText(initial);
            } else {
               binding.ivMutedAvatar.setVisibility(0);
               binding.tvMutedAvatarInitial.setVisibility(8);
               ((RequestBuilder<?>) StringFormatter3.withAvatarOptions(Glide.with(holder.itemView.getContext()).load(fullMediaUrl)))
                     .into(binding.ivMutedAvatar);
            }
            // The unmute tap goes to ClickRouter with code 26 and this muted user.
            binding.btnUnmute.setOnClickListener(new ClickRouter(this, user, (byte) 26));
            return;
         }
         case 14: {
            PulseFontViewHolder holder = (PulseFontViewHolder) viewHolder;
            PulseFontItem font = (PulseFontItem) ((List) this.items).get(position);
            ItemPulseFontBinding binding = holder.binding;
            binding.tvFontName.setText(font.displayName);
            binding.tvFontPreview.setText(font.previewSample);
            TextView tvFontPreview = binding.tvFontPreview;
            // The sample text is drawn in the typeface that ThemeStyles returns for this font's
            // id, so each row previews its own font.
            tvFontPreview.setTypeface(ThemeStyles.typefaceFor(font.id));
            holder.itemView.setOnClickListener(new MultiActionClickListener2(this, font, (byte) 0));
            return;
         }
         default: {
            StarredMessageViewHolder holder = (StarredMessageViewHolder) viewHolder;
            StarredMessage message = (StarredMessage) ((List) this.items).get(position);
            ItemStarredMessageBinding binding = holder.binding;
            TextView tvStarredSender = binding.tvStarredSender;
            String sender = message.getFullName();
            // Sender fallback order is full name, then username, then "User". Only null triggers
            // the fallback, so an empty full name is shown as empty.
            if (sender == null) {
               sender = message.getUsername();
               if (sender == null) {
                  sender = "User";
               }
            }
            tvStarredSender.setText(sender);
            TextView tvStarredTime = binding.tvStarredTime;
            String formattedTime = message.getFormattedTime();
            // A null time or message text shows as empty, clearing any value left from a recycled
            // row.
            tvStarredTime.setText(formattedTime == null ? "" : formattedTime);
            TextView tvStarredText = binding.tvStarredText;
            String text = message.getMessage();
            tvStarredText.setText(text != null ? text : "");
            // The unstar tap goes to MultiActionClickListener2 with code 9 and the starred
            // message.
            binding.btnUnstar.setOnClickListener(new MultiActionClickListener2(this, message, (byte) 9));
            return;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      // The layout is chosen by this.viewType, not by the type argument, so every row of one
      // instance uses the same holder class.
      switch (this.viewType) {
         case 0: {
            ItemBlockedUserBinding binding = ItemBlockedUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BlockedUserViewHolder(binding);
         }
         case 1: {
            ItemCommunityLikeUserBinding binding = ItemCommunityLikeUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LikeUserViewHolder(this, binding);
         }
         case 2: {
            ItemCommunityMediaPageBinding binding = ItemCommunityMediaPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CommunityMediaPageViewHolder(this, binding);
         }
         case 3: {
            ItemContactMediaPreviewBinding binding = ItemContactMediaPreviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MediaPreviewViewHolder(this, binding);
         }
         case 4: {
            ItemCountryCodeBinding binding = ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CountryCodeViewHolder(binding);
         }
         case 5: {
            Context context = parent.getContext();
            // The sizes below are written in dp and scaled by display density. For example, at
            // density 2.0 the row padding becomes 36 px horizontally and 26 px vertically.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout container = new LinearLayout(context);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The container stacks the row above its
            // divider vertically, while the row lays out its three texts horizontally and centers
            // them vertically.
            container.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            container.setOrientation(1);
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            row.setOrientation(0);
            row.setGravity(16);
            int horizontalPadding = (int) (18.0F * density);
            int verticalPadding = (int) (13.0F * density);
            row.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            row.setBackgroundResource(android.R.drawable.list_selector_background);
            TextView flagView = new TextView(context);
            flagView.setTextSize(20.0F);
            LinearLayout.LayoutParams flagParams = new LinearLayout.LayoutParams(-2, -2);
            flagParams.setMarginEnd((int) (14.0F * density));
            flagView.setLayoutParams(flagParams);
            TextView nameView = new TextView(context);
            // Zero width with weight 1 lets the name take all the space left between the flag and
            // the code.
            nameView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0F));
            nameView.setTextSize(15.0F);
            nameView.setTextColor(ContextCompat.getColor(context, R.color.nothing_text_primary));
            TextView codeView = new TextView(context);
            codeView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            codeView.setTextSize(12.0F);
            codeView.setTypeface(Typeface.MONOSPACE);
            codeView.setTextColor(ContextCompat.getColor(context, R.color.nothing_text_secondary));
            row.addView(flagView);
            row.addView(nameView);
            row.addView(codeView);
            View divider = new View(context);
            // The divider is at least one pixel tall. At density 0.75, (int) 0.75 is 0, so
            // Math.max raises it to 1.
            divider.setLayoutParams(new ViewGroup.LayoutParams(-1, Math.max((int) (1.0F * density), 1)));
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.nothing_divider));
            container.addView(row);
            container.addView(divider);
            // The holder keeps direct references to the row and its three text views, because this
            // layout has no binding class to look them up.
            return new CountryOptionViewHolder(container, row, flagView, nameView, codeView);
         }
         case 6: {
            ItemForwardRecipientBinding binding = ItemForwardRecipientBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MemberViewHolder(this, binding);
         }
         case 7: {
            // Emoji cells inflate a plain layout; onBindViewHolder finds R.id.tvEmoji inside it on
            // each bind.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_grid, parent, false);
            return new EmojiViewHolder(Objects.requireNonNull(view));
         }
         case 8: {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_grid, parent, false);
            return new SimpleViewHolder(Objects.requireNonNull(view));
         }
         case 9: {
            ItemForwardRecipientBinding binding = ItemForwardRecipientBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ForwardRecipientViewHolder(this, binding);
         }
         case 10: {
            ItemHiddenPostBinding binding = ItemHiddenPostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HiddenPostHolder(this, binding);
         }
         case 11: {
            ItemInCallMessageBinding binding = ItemInCallMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ChatClickHandler(this, binding);
         }
         case 12: {
            ItemMentionSuggestionBinding binding = ItemMentionSuggestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MentionViewHolder(this, binding);
         }
         case 13: {
            ItemMutedUserBinding binding = ItemMutedUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MutedUserViewHolder(binding);
         }
         case 14: {
            ItemPulseFontBinding binding = ItemPulseFontBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PulseFontViewHolder(binding);
         }
         default: {
            ItemStarredMessageBinding binding = ItemStarredMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new StarredMessageViewHolder(binding);
         }
      }
   }

   /**
    * Mode 1, the likers list. Rows live in payload, a new empty ArrayList, and the host is kept in
    * items. The one-argument overload gives mode 1, while the byte-marker overload gives mode 10.
    */
   public MultiTypeAdapter3(CaseDispatcher host) {
      super();
      this.viewType = 1;
      this.items = host;
      this.payload = new ArrayList<>();
   }

   /**
    * This constructor sets viewType from its argument, so callers must pass a mode that reads
    * items as a List. The client is stored in payload: mode 2's double-tap action (a Function0),
    * mode 3's thumbnail tap (a Function1).
    */
   public MultiTypeAdapter3(List items, Object client, byte viewType) {
      super();
      this.viewType = viewType;
      this.items = items;
      this.payload = client;
   }

   /**
    * Mode 12, mention suggestions. Candidates are added to payload, which starts empty, and the
    * handler is kept in items.
    */
   public MultiTypeAdapter3(ChatActionHandler handler) {
      super();
      this.viewType = 12;
      this.items = handler;
      this.payload = new ArrayList<>();
   }

   /**
    * Mode 11, in-call chat. items is the message list and payload keeps the controller.
    */
   public MultiTypeAdapter3(ArrayList items, Object controller) {
      super();
      this.viewType = 11;
      this.items = items;
      this.payload = controller;
   }

   /**
    * Mode 14, the font list. items holds the fonts and payload keeps the host.
    */
   public MultiTypeAdapter3(List items, CaseDispatcher host) {
      super();
      this.viewType = 14;
      this.items = items;
      this.payload = host;
   }

   /**
    * The four overloads taking an ArrayList and a CaseDispatcher differ only by the type of the
    * last argument: byte gives mode 5, int gives 15, char gives 13, and none gives 0. An unadorned
    * integer literal picks the int overload, so a byte or char must be cast explicitly.
    */
   public MultiTypeAdapter3(ArrayList items, CaseDispatcher host, byte marker) {
      super();
      this.viewType = 5;
      this.items = items;
      this.payload = host;
   }

   /**
    * Mode 15, starred messages. It reaches the default branch in all three switches.
    */
   public MultiTypeAdapter3(ArrayList items, CaseDispatcher host, int marker) {
      super();
      this.viewType = 15;
      this.items = items;
      this.payload = host;
   }

   /**
    * Mode 13, muted users.
    */
   public MultiTypeAdapter3(ArrayList items, CaseDispatcher host, char marker) {
      super();
      this.viewType = 13;
      this.items = items;
      this.payload = host;
   }

   /**
    * Mode 0, blocked users.
    */
   public MultiTypeAdapter3(ArrayList items, CaseDispatcher host) {
      super();
      this.viewType = 0;
      this.items = items;
      this.payload = host;
   }

   /**
    * Mode 9 starts with an empty immutable list, so the picker shows no rows until items is
    * replaced. The fragment is kept in payload, where bind reads its selection state.
    */
   public MultiTypeAdapter3(ForwardPickerFragment selection) {
      super();
      this.viewType = 9;
      this.payload = selection;
      this.items = CollectionsKt.emptyList();
   }

   /**
    * Mode 6 likewise starts empty. The sheet is kept in payload for its selectedMembers set.
    */
   public MultiTypeAdapter3(CreateGroupBottomSheet sheet) {
      super();
      this.viewType = 6;
      this.payload = sheet;
      this.items = CollectionsKt.emptyList();
   }

   /**
    * Mode 8, an emoji grid. The Function1 is kept in items and the emoji strings go into the empty
    * ArrayList in payload. Adding the boolean argument gives mode 7 instead.
    */
   public MultiTypeAdapter3(Function1 host) {
      super();
      this.viewType = 8;
      this.items = host;
      this.payload = new ArrayList<>();
   }

   /**
    * Mode 7 is built the same way as mode 8 but binds EmojiViewHolder and routes taps with code
    * 14.
    */
   public MultiTypeAdapter3(Function1 keyboard, boolean marker) {
      super();
      this.viewType = 7;
      this.items = keyboard;
      this.payload = new ArrayList<>();
   }
}
