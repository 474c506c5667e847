/*
 * RecyclerView adapter for three unrelated lists, with the mode fixed by the constructor used and
 * stored in viewType: 0 for picked media thumbnails with numbered selection badges, 1 for music
 * tracks with play and select buttons, and 2 for followers with a VIP badge, an avatar and a
 * follow action. onCreateViewHolder and onBindViewHolder switch on that field, not on the viewType
 * argument, so every row in one adapter uses the same layout. The viewModel, callback and
 * selectedItems fields mean different things in each mode, and bind casts them to what that mode
 * expects.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.FollowUserItem;
import com.melroza.gc365.api.PulseMusicTrack;
import com.melroza.gc365.databinding.ItemAudienceUserBinding;
import com.melroza.gc365.databinding.ItemPulseMusicTrackBinding;
import com.melroza.gc365.databinding.ItemPulsePickerMediaBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
   /**
    * In media mode this is invoked with the media item when its row is tapped. In the other modes
    * it is only stored.
    */
   public final Function1 callback;
   public final List items;
   /**
    * Media mode invokes it with the item when the badge is tapped. Track mode reads its target as
    * a MusicPickerSheet to find the playing track. Audience mode invokes it with no arguments to
    * get the Boolean that picks the follow button state.
    */
   public final kotlin.Function viewModel;
   public final byte viewType;
   /**
    * In media mode this is the ordered selection list, created empty, whose order gives the badge
    * numbers. The other modes keep the extra constructor argument here.
    */
   public final Object selectedItems;

   /**
    * Media mode. The items list is kept by reference, not copied, so the caller's later changes
    * show up on the next bind.
    */
   public MultiTypeAdapter(ArrayList items, MediaPickerSelectionHandler viewModel, MediaPickerSelectionHandler callback) {
      super();
      // Null check on items runs right after super.
      items.getClass();
      this.viewType = (byte)0;
      this.items = items;
      this.viewModel = viewModel;
      this.callback = callback;
      this.selectedItems = new ArrayList();
   }

   public MultiTypeAdapter(ArrayList items, StagerEmojiCallback viewModel, MusicPickerCallback callback, MusicPickerCallback extra) {
      super();
      items.getClass();
      this.viewType = (byte)1;
      this.items = items;
      this.viewModel = viewModel;
      this.callback = callback;
      this.selectedItems = extra;
   }

   /**
    * Audience mode. The holders it creates get this adapter, so their bind reads viewModel through
    * it.
    */
   public MultiTypeAdapter(ArrayList items, StagerEmojiCallback viewModel, CaseDispatcher callback, DispatchingFunction extra) {
      super();
      items.getClass();
      this.viewType = (byte)2;
      this.items = items;
      this.viewModel = viewModel;
      this.callback = callback;
      this.selectedItems = extra;
   }

   /**
    * Every branch returns the same item count, so the mode makes no difference here.
    */
   @Override
   public final int getItemCount() {
      switch (this.viewType) {
         case 0:
            return this.items.size();
         case 1:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      byte type = this.viewType;
      List list = this.items;
      switch (type) {
         case 0: {
            MediaViewHolder holder = (MediaViewHolder)viewHolder;
            holder.getClass();
            PickerMediaItem media = (PickerMediaItem)list.get(position);
            ((RequestBuilder)Glide.with(holder.itemView.getContext()).load(media.uri).centerCrop()).into(holder.binding.ivThumbnail);
            // A linear search by id finds the item's position in the selection list, not in items,
            // and that position becomes the badge number. Example: if the selection holds ids 7, 3
            // and 9 and this item has id 3, selectedIndex is 1 and the badge reads 2.
            ArrayList selected = (ArrayList)this.selectedItems;
            int count = selected.size();
            int index = 0;

            int selectedIndex;
            while(true) {
               selectedIndex = -1;
               if (index >= count) {
                  break;
               }

               Object entry = selected.get(index);
               int next = index + 1;
               if (((PickerMediaItem)entry).id == media.id) {
                  selectedIndex = index;
                  break;
               }

               index = next;
            }

            boolean isSelected;
            if (selectedIndex >= 0) {
               isSelected = true;
            } else {
               isSelected = false;
            }

            ItemPulsePickerMediaBinding binding = holder.binding;
            // 0 and 8 are View.VISIBLE and View.GONE, so the overlay shows only when the item is
            // selected.
            binding.viewSelectionOverlay.setVisibility(isSelected ? 0 : 8);
            if (isSelected) {
               Context context = holder.itemView.getContext();
               // The theme is read again on each bind of a selected item, so a theme change
               // appears on the next rebind.
               String theme = (new ChatRepository(Objects.requireNonNull(context))).getVipTheme();
               List themes = ChatThemes.THEMES;
               int textColor = ChatThemes.getTextColor(context, theme);
               float density = context.getResources().getDisplayMetrics().density;
               binding.tvBadgeNumber.setText(String.valueOf(selectedIndex + 1));
               TextView badge = binding.tvBadgeNumber;
               GradientDrawable badgeBackground = new GradientDrawable();
               // Shape 1 is GradientDrawable.OVAL, which gives a round badge filled with the theme
               // text color.
               badgeBackground.setShape(1);
               badgeBackground.setColor(textColor);
               // The stroke scales with density but has a floor of 1 pixel: at density 0.5, 0.75
               // truncates to 0 and is raised to 1.
               int badgeStroke = (int)(density * 1.5F);
               if (badgeStroke < 1) {
                  badgeStroke = 1;
               }

               // -1 as an ARGB int has every bit set, which is opaque white.
               badgeBackground.setStroke(badgeStroke, -1);
               badge.setBackground(badgeBackground);
               View overlay = binding.viewSelectionOverlay;
               GradientDrawable overlayBackground = new GradientDrawable();
               overlayBackground.setShape(0);
               overlayBackground.setColor(Color.parseColor("#33000000"));
               // The overlay border has a floor of 2 pixels; at density 3, 2.5 × 3 = 7.5 truncates
               // to 7.
               int overlayStroke = (int)(2.5F * density);
               if (overlayStroke < 2) {
                  overlayStroke = 2;
               }

               overlayBackground.setStroke(overlayStroke, textColor);
               overlay.setBackground(overlayBackground);
            } else {
               // The number is cleared and the unselected background restored because a recycled
               // holder may still show a badge from a selected item.
               binding.tvBadgeNumber.setText("");
               binding.tvBadgeNumber.setBackgroundResource(R.drawable.bg_picker_badge_unselected);
            }

            if (media.isVideo) {
               binding.layoutVideoBadge.setVisibility(0);
               // Whole seconds split into minutes and zero-padded seconds: 125,400 ms gives 125 s,
               // shown as 2:05. Minutes are not capped, so 3,700 s shows as 61:40.
               long seconds = media.durationMs / 1000L;
               long minutes = seconds / 60L;
               long remainder = seconds % 60L;
               binding.tvDuration.setText(String.format("%d:%02d", Arrays.copyOf(new Object[]{minutes, remainder}, 2)));
            } else {
               // Hidden on purpose, since a recycled holder may still carry a video badge.
               binding.layoutVideoBadge.setVisibility(8);
            }

            // Listeners are replaced on every bind so that they capture this position's media item
            // and not one from an earlier bind.
            binding.layoutBadgeContainer.setOnClickListener(v -> ((Function1) this.viewModel).invoke(media));
            holder.itemView.setOnClickListener(v -> this.callback.invoke(media));
            break;
         }
         case 1: {
            TrackViewHolder holder = (TrackViewHolder)viewHolder;
            holder.getClass();
            PulseMusicTrack track = (PulseMusicTrack)list.get(position);
            // A track counts as playing when the sheet's currentTrackUrl equals the track id, and
            // that choice selects the pause icon or the play icon below.
            boolean playing = Intrinsics.areEqual(((MusicPickerSheet)((StagerEmojiCallback)this.viewModel).target).currentTrackUrl, track.getId());
            Context context = holder.itemView.getContext();
            String theme = (new ChatRepository(Objects.requireNonNull(context))).getVipTheme();
            List themes = ChatThemes.THEMES;
            int highlightColor = ChatThemes.getHighlightColor(context, theme);
            ItemPulseMusicTrackBinding binding = holder.binding;
            binding.tvTrackTitle.setText(track.getName());
            // The duration is left-padded with zeros to at least two characters and given the
            // prefix 0:, so 5 gives 0:05 and 42 gives 0:42. Three or more digits are kept whole,
            // so 125 gives 0:125.
            String durationText = String.valueOf(track.getDuration());
            durationText.getClass();
            CharSequence padded;
            if (2 <= durationText.length()) {
               padded = durationText.subSequence(0, durationText.length());
            } else {
               StringBuilder builder = new StringBuilder(2);
               int missing = 2 - durationText.length();
               if (1 <= missing) {
                  int added = 1;

                  while(true) {
                     builder.append('0');
                     if (added == missing) {
                        break;
                     }

                     ++added;
                  }
               }

               builder.append((CharSequence)durationText);
               padded = builder;
            }

            String durationLabel = StringFormatter.concatPair("0:", padded.toString());
            TextView artistView = binding.tvTrackArtist;
            StringBuilder artistLine = new StringBuilder();
            artistLine.append(track.getArtist());
            // The second line reads artist • 0:05 • category.
            artistLine.append(" • ");
            artistLine.append(durationLabel);
            artistLine.append(" • ");
            artistLine.append(track.getCategory());
            artistView.setText(artistLine.toString());
            View playButton = binding.btnPlayTrack;
            List themeList = ChatThemes.THEMES;
            // Both buttons take their background from the theme, while the play icon tint and the
            // select text use the highlight color.
            playButton.setBackground(ChatThemes.createGradientBackground(context, theme, 999.0F));
            binding.ivPlayState.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play_arrow);
            binding.ivPlayState.setImageTintList(ColorStateList.valueOf(highlightColor));
            binding.btnSelectTrack.setBackground(ChatThemes.createGradientBackground(context, theme, 999.0F));
            binding.btnSelectTrack.setTextColor(highlightColor);
            // One listener class serves three targets, told apart by the byte: 0 for the play
            // button, 1 for the select button and 2 for the whole row.
            binding.btnPlayTrack.setOnClickListener(new TrackClickListener(this, track, (byte)0));
            binding.btnSelectTrack.setOnClickListener(new TrackClickListener(this, track, (byte)1));
            holder.itemView.setOnClickListener(new TrackClickListener(this, track, (byte)2));
            break;
         }
         default: {
            AudienceBinding holder = (AudienceBinding)viewHolder;
            holder.getClass();
            FollowUserItem item = (FollowUserItem)list.get(position);
            MultiTypeAdapter adapter = holder.adapter;
            item.getClass();
            ItemAudienceUserBinding binding = holder.binding;
            binding.tvUserFullName.setText(item.getDisplayName());
            binding.tvUserUsername.setText("@" + item.getUsername());
            // The key is lowercased with Locale.ROOT so that values such as Crown or DIAMOND match
            // the lowercase cases whatever the device locale.
            String badgeKey = item.getVip_badge_emoji();
            if (badgeKey != null) {
               badgeKey = StringFormatter.lowerCase(badgeKey, Locale.ROOT);
            } else {
               badgeKey = null;
            }

            String badgeText;
            // The labeled blocks choose the badge text. The diamond key and its emoji literal both
            // give that literal, and crown and the other literal both give the literal assigned in
            // the crownBadge exit. none gives an empty string. Any other value falls through to
            // the raw, non-lowercased field, which is shown as it is unless it is blank; a blank
            // or null field also ends with the crown literal.
            resolved: {
               noBadge: {
                  crownBadge: {
                     if (badgeKey != null) {
                        switch (badgeKey) {
                           case "\ud83d\udc8e":
                              badgeText = "\ud83d\udc8e";
                              break resolved;
                           case "none":
                              break noBadge;
                           case "crown":
                              break crownBadge;
                           case "\ud83d\udc51":
                              break crownBadge;
                           case "diamond":
                              badgeText = "\ud83d\udc8e";
                              break resolved;
                           default:
                              break;
                        }
                     }

                     String customEmoji = item.getVip_badge_emoji();
                     if (customEmoji == null || StringsKt.isBlank(customEmoji)) {
                        break crownBadge;
                     }

                     badgeText = item.getVip_badge_emoji();
                     break resolved;
                  }

                  badgeText = "\ud83d\udc51";
                  break resolved;
               }

               badgeText = "";
            }

            // The badge shows only for VIP users with non-empty text, so the key none hides it
            // even for a VIP.
            if (item.is_vip() && ((CharSequence)badgeText).length() > 0) {
               binding.tvUserVipBadge.setVisibility(0);
               binding.tvUserVipBadge.setText(badgeText);
            } else {
               binding.tvUserVipBadge.setVisibility(8);
            }

            ApiClient apiClient = ApiClient.INSTANCE;
            String profilePic = item.getProfile_pic();
            // The avatar image is loaded only when the resolved URL is non-null and non-blank;
            // otherwise the image is hidden and a letter is shown instead.
            String avatarUrl = apiClient.getFullMediaUrl(profilePic);
            if (avatarUrl != null && !StringsKt.isBlank(avatarUrl)) {
               binding.ivUserAvatar.setVisibility(0);
               binding.tvAvatarInitial.setVisibility(8);
               ((RequestBuilder)StringFormatter3.withAvatarOptions(Glide.with(binding.getRoot().getContext()).load(avatarUrl))).into(binding.ivUserAvatar).getClass();
            } else {
               binding.ivUserAvatar.setVisibility(8);
               binding.tvAvatarInitial.setVisibility(0);
               // The letter is the first character of the username, uppercased with Locale.ROOT,
               // so guest1 gives G and an empty username falls back to U.
               Character initial = StringsKt.firstOrNull(item.getUsername());
               String initialText;
               if (initial != null) {
                  initialText = StringFormatter.charToString(initial).toUpperCase(Locale.ROOT);
                  initialText.getClass();
               } else {
                  initialText = "U";
               }

               binding.tvAvatarInitial.setText(initialText);
            }

            // When viewModel returns true, the button follows the item's is_following_back flag:
            // set shows a muted Following and unset shows a blue Follow Back. When it returns
            // false, every row shows Following.
            if (((Boolean)((StagerEmojiCallback)adapter.viewModel).invoke()).booleanValue()) {
               if (item.is_following_back()) {
                  binding.btnAudienceAction.setText("Following");
                  binding.btnAudienceAction.setBackgroundResource(R.drawable.bg_nothing_pill);
                  binding.btnAudienceAction.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.nothing_text_secondary));
               } else {
                  binding.btnAudienceAction.setText("Follow Back");
                  binding.btnAudienceAction.setBackgroundResource(R.drawable.bg_call_btn_active_blue);
                  binding.btnAudienceAction.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
               }
            } else {
               binding.btnAudienceAction.setText("Following");
               binding.btnAudienceAction.setBackgroundResource(R.drawable.bg_nothing_pill);
               binding.btnAudienceAction.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.nothing_text_secondary));
            }

            // The action button and the whole row each get their own listener; only the action
            // listener also receives the holder.
            binding.btnAudienceAction.setOnClickListener(new MultiActionClickListener(adapter, item, holder, (byte)17));
            binding.getRoot().setOnClickListener(new MultiActionClickListener2(adapter, item, (byte)10));
         }
      }

   }

   /**
    * Uses this adapter's fixed mode, not the viewType argument. Each layout is inflated without
    * being attached to parent, because RecyclerView adds the view itself.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.viewType) {
         case 0:
            parent.getClass();
            ItemPulsePickerMediaBinding mediaBinding = ItemPulsePickerMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            mediaBinding.getClass();
            return new MediaViewHolder(mediaBinding);
         case 1:
            parent.getClass();
            ItemPulseMusicTrackBinding trackBinding = ItemPulseMusicTrackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            trackBinding.getClass();
            return new TrackViewHolder(trackBinding);
         default:
            parent.getClass();
            ItemAudienceUserBinding audienceBinding = ItemAudienceUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            audienceBinding.getClass();
            return new AudienceBinding(this, audienceBinding);
      }
   }
}
