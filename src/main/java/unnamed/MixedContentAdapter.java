/*
 * Shows seven kinds of scrolling list from one RecyclerView adapter, chosen by the kind byte fixed
 * at construction: group members, join requests, album media, a three-page media/links/docs pager,
 * a media picker grid, studio thumbnails and, for any other value, a list of pulse viewers. The
 * owner object holds each list's data and is cast to a different screen type per kind.
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on kind in the same way, so
 * kind and owner must be paired correctly; a mismatch fails with a ClassCastException on the first
 * count or bind. Taps are handed to small listener objects built from the owner, the item or
 * position, and a selector byte.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.ApiModelsKt;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.api.GroupJoinRequest;
import com.melroza.gc365.api.GroupMember;
import com.melroza.gc365.api.PulseViewerItem;
import com.melroza.gc365.databinding.ItemAlbumSingleColumnBinding;
import com.melroza.gc365.databinding.ItemGroupJoinRequestBinding;
import com.melroza.gc365.databinding.ItemGroupMemberBinding;
import com.melroza.gc365.databinding.ItemMediaPickerGridBinding;
import com.melroza.gc365.databinding.ItemPulseViewerBinding;
import com.melroza.gc365.databinding.ItemStudioMediaThumbnailBinding;
import com.melroza.gc365.databinding.PageMediaLinksDocsBinding;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity;
import com.melroza.gc365.ui.activities.MediaPickerActivity;
import com.melroza.gc365.ui.activities.PulseStudioActivity;
import com.melroza.gc365.ui.views.AmbientParticlesView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

/**
 * One adapter class whose behaviour is decided per instance by kind, rather than one subclass per
 * list.
 */
public final class MixedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selects the branch in every switch: 0 to 5 each have their own branch, and every other
     * value, including the 6 set by the list constructor, uses the pulse viewer branch.
     */
    public final byte kind;
    /**
     * Data source for the chosen kind, either the owning screen, whose list fields are read on
     * every count and bind, or a plain List for the default kind.
     */
    public final Object owner;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Scratch value for the avatar initial, reused by the three branches that draw a letter
        // when no picture URL exists.
        String str;
        switch (this.kind) {
            case 0:
                GroupMemberViewHolder holder2 = (GroupMemberViewHolder) holder;
                GroupDetailsDialogFragment fragment = (GroupDetailsDialogFragment) this.owner;
                // position is always below members.size(), because getItemCount reports that same
                // size for kind 0.
                GroupMember member = (GroupMember) fragment.members.get(position);
                String resolvedName = member.getDisplayName();
                ItemGroupMemberBinding binding = holder2.binding;
                binding.tvFullName.setText(resolvedName);
                binding.tvUsername.setText("@" + member.getUsername());
                // The holder was built with this adapter, so this reaches the same fragment as the
                // owner cast above.
                GroupDetailsDialogFragment groupDetailsDialogFragment = (GroupDetailsDialogFragment) holder2.adapter.owner;
                ChatRepository chatRepository = groupDetailsDialogFragment.viewModel;
                // An unset repository throws Kotlin's uninitialized-property error here; the throw
                // below it is never reached and only ends the branch for Java.
                if (chatRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                String myUsernameStr = chatRepository.getUsername();
                // Compares ignoring case, so "Alice" and "alice" both count as the viewing user.
                boolean isSelf = StringsKt.equals(member.getUsername(), myUsernameStr, true);
                GroupMember groupMember = groupDetailsDialogFragment.selectedMember;
                // Admin rights come from the fragment's selectedMember, not from the row; when it
                // is null no member row offers the action menu.
                boolean isLogicAdmin = groupMember != null && (groupMember.isAdminRole() || groupMember.isGroupCreator());
                // Creator is tested before admin, so a creator who also has the admin role shows
                // the creator badge.
                if (member.isGroupCreator()) {
                    binding.tvRoleBadge.setText("👑 Creator");
                    binding.tvRoleBadge.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.nothing_gold));
                    binding.tvRoleBadge.setBackgroundResource(R.drawable.bg_search_pill);
                } else if (member.isAdminRole()) {
                    binding.tvRoleBadge.setText("🛡️ Squad Admin");
                    binding.tvRoleBadge.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.chat_tick_blue));
                    binding.tvRoleBadge.setBackgroundResource(R.drawable.bg_search_pill);
                } else {
                    binding.tvRoleBadge.setText("Squad Member");
                    binding.tvRoleBadge.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.nothing_text_muted));
                    binding.tvRoleBadge.setBackgroundResource(R.drawable.bg_search_pill);
                }
                // 0 is View.VISIBLE and 8 is View.GONE, the same values used for every visibility
                // call in this class.
                binding.viewOnlineDot.setVisibility(ApiModelsKt.isTruthy(member.isOnline()) ? 0 : 8);
                String profilePic = ApiClient.INSTANCE.getFullMediaUrl(member.getProfilePic());
                // A null or blank URL switches to the letter avatar, hiding the image view so a
                // reused row does not show someone else's picture.
                if (profilePic == null || StringsKt.isBlank(profilePic)) {
                    binding.ivAvatar.setVisibility(8);
                    binding.tvAvatarInitial.setVisibility(0);
                    // first letter or digit of the name, "U" when there is none
                    str = "U";
                    // Takes the first letter or digit, upper-cased: " bob" gives "B", "__" keeps
                    // the "U" default.
                    for (int index = 0; index < resolvedName.length(); index++) {
                        char ch = resolvedName.charAt(index);
                        if (Character.isLetterOrDigit(ch)) {
                            str = String.valueOf(ch).toUpperCase(Locale.ROOT);
                            break;
                        }
                    }
                    binding.tvAvatarInitial.setText(str);
                } else {
                    binding.tvAvatarInitial.setVisibility(8);
                    binding.ivAvatar.setVisibility(0);
                    // The URL is passed through toGlideModel before loading, and the image is
                    // cropped to a circle.
                    RequestBuilder<Drawable> avatarRequest = (RequestBuilder<Drawable>) Glide.with(binding.getRoot().getContext()).load(MessageContentHelper.toGlideModel(profilePic)).circleCrop();
                    avatarRequest.into(binding.ivAvatar);
                }
                // The menu button shows only when the viewer is admin or creator, the row is not
                // the viewer and the row is not the creator; an admin looking at another admin
                // still gets it.
                boolean showPopupMenu = (!isLogicAdmin || isSelf || member.isGroupCreator()) ? false : true;
                binding.btnMemberActions.setVisibility(showPopupMenu ? 0 : 8);
                // The listener is attached even while the button is hidden; ClickRouter gets the
                // holder and member, and the byte picks its behaviour.
                binding.btnMemberActions.setOnClickListener(new ClickRouter(holder2, member, (byte) 17));
                // The row click gets showPopupMenu too, so a row tap can act differently depending
                // on whether the menu is allowed.
                binding.getRoot().setOnClickListener(new MemberRowClickListener(showPopupMenu, holder2, member, (byte) 1));
                break;
            case 1:
                JoinRequestViewHolder holder3 = (JoinRequestViewHolder) holder;
                GroupJoinRequestsDialog dialog = (GroupJoinRequestsDialog) this.owner;
                GroupJoinRequest request = (GroupJoinRequest) dialog.requests.get(position);
                ItemGroupJoinRequestBinding binding2 = holder3.binding;
                String fullName = request.getFullName();
                // Full name wins unless it is null or blank, in which case the username is shown:
                // a full name of "  " shows the username.
                String capitalisedName = fullName != null ? StringsKt.isBlank(fullName) ? request.getUsername() : fullName : request.getUsername();
                binding2.tvFullName.setText(capitalisedName);
                binding2.tvUsername.setText("@" + request.getUsername());
                String profilePic2 = ApiClient.INSTANCE.getFullMediaUrl(request.getProfilePic());
                if (profilePic2 == null || StringsKt.isBlank(profilePic2)) {
                    binding2.ivAvatar.setVisibility(8);
                    binding2.tvAvatarInitial.setVisibility(0);
                    str = "U";
                    // Same initial rule as the member rows, applied to whichever name was
                    // displayed.
                    for (int index = 0; index < capitalisedName.length(); index++) {
                        char ch = capitalisedName.charAt(index);
                        if (Character.isLetterOrDigit(ch)) {
                            str = String.valueOf(ch).toUpperCase(Locale.ROOT);
                            break;
                        }
                    }
                    binding2.tvAvatarInitial.setText(str);
                } else {
                    binding2.tvAvatarInitial.setVisibility(8);
                    binding2.ivAvatar.setVisibility(0);
                    RequestBuilder<Drawable> avatarRequest2 = (RequestBuilder<Drawable>) Glide.with(binding2.getRoot().getContext()).load(MessageContentHelper.toGlideModel(profilePic2)).circleCrop();
                    avatarRequest2.into(binding2.ivAvatar);
                }
                // Approve and reject share one listener class; byte 0 is attached to the approve
                // button and byte 1 to reject, both with the dialog and the request.
                binding2.btnApprove.setOnClickListener(new JoinRequestActionListener(dialog, request, (byte) 0));
                binding2.btnReject.setOnClickListener(new JoinRequestActionListener(dialog, request, (byte) 1));
                break;
            case 2:
                AlbumItemViewHolder holder4 = (AlbumItemViewHolder) holder;
                GroupedAlbumActivity albumActivity = (GroupedAlbumActivity) this.owner;
                ChatMessage message = (ChatMessage) albumActivity.messages.get(position);
                ItemAlbumSingleColumnBinding binding3 = holder4.binding;
                boolean videoMsg = message.isVideoMessage();
                // Selection is stored by adapter position, so it refers to places in the list, not
                // to message objects.
                boolean isSelected = albumActivity.selectedPositions.contains(position);
                // In selection mode a selected tile gets a filled check and a 2dp brand stroke, an
                // unselected one an empty circle and a 1dp divider stroke.
                if (albumActivity.selectionMode) {
                    binding3.layoutSelectionCheck.setVisibility(0);
                    if (isSelected) {
                        binding3.viewSelectionCircle.setBackgroundResource(R.drawable.bg_media_selection_selected);
                        binding3.ivSelectionCheck.setVisibility(0);
                        binding3.cardMediaRoot.setStrokeColor(ContextCompat.getColor(albumActivity, R.color.brand_primary));
                        binding3.cardMediaRoot.setStrokeWidth(albumActivity.dpToPx(2));
                    } else {
                        binding3.viewSelectionCircle.setBackgroundResource(R.drawable.bg_media_selection_unselected);
                        binding3.ivSelectionCheck.setVisibility(8);
                        binding3.cardMediaRoot.setStrokeColor(ContextCompat.getColor(albumActivity, R.color.chat_divider));
                        binding3.cardMediaRoot.setStrokeWidth(albumActivity.dpToPx(1));
                    }
                } else {
                    // Outside selection mode the stroke is reset as well, since a reused holder
                    // may still carry the 2dp stroke from a selected row.
                    binding3.layoutSelectionCheck.setVisibility(8);
                    binding3.cardMediaRoot.setStrokeColor(ContextCompat.getColor(albumActivity, R.color.chat_divider));
                    binding3.cardMediaRoot.setStrokeWidth(albumActivity.dpToPx(1));
                }
                if (videoMsg) {
                    binding3.badgeVideo.setVisibility(0);
                    String vDuration = message.getVideoDuration();
                    // A null or blank duration shows the word "Video" on the badge.
                    binding3.tvDuration.setText((vDuration == null || StringsKt.isBlank(vDuration)) ? "Video" : vDuration);
                } else {
                    binding3.badgeVideo.setVisibility(8);
                }
                // The counter is one-based: position 0 of five messages reads "1 / 5".
                binding3.tvIndexCounter.setText((position + 1) + " / " + albumActivity.messages.size());
                String rawCaption = message.getMessage();
                // The caption is trimmed first, so null or whitespace-only text hides the caption
                // view.
                String cleanCaption = rawCaption != null ? StringsKt.trim(rawCaption).toString() : null;
                if (cleanCaption == null) {
                    cleanCaption = "";
                }
                if (cleanCaption.length() > 0) {
                    binding3.tvCaption.setVisibility(0);
                    binding3.tvCaption.setText(cleanCaption);
                } else {
                    binding3.tvCaption.setVisibility(8);
                }
                // Resolved before the upload checks; it is reused later as a source for the
                // preview image.
                String localPath = albumActivity.resolveLocalMediaPath(message);
                // Upload state takes precedence over playback: pending shows the progress ring,
                // failed shows retry, and only a settled message can show the play overlay.
                if (message.isPendingUpload()) {
                    binding3.layoutPlayVideo.setVisibility(8);
                    binding3.layoutDownload.setVisibility(0);
                    binding3.pbDownload.setState(DownloadState2.DOWNLOADING);
                    binding3.pbDownload.setProgress(message.getUploadProgress(), false);
                    // The listener receives the message, this adapter, the position and the
                    // activity; byte 0 is used while uploading and byte 1 after a failure.
                    binding3.pbDownload.setOnClickListener(new UploadRetryClickListener(message, this, position, albumActivity, (byte) 0));
                } else if (message.isFailedUpload()) {
                    binding3.layoutPlayVideo.setVisibility(8);
                    binding3.layoutDownload.setVisibility(0);
                    binding3.pbDownload.setState(DownloadState2.RETRY);
                    binding3.pbDownload.setOnClickListener(new UploadRetryClickListener(message, this, position, albumActivity, (byte) 1));
                } else {
                    // For settled messages the download layout is hidden and the play overlay
                    // appears only for videos.
                    binding3.layoutDownload.setVisibility(8);
                    if (videoMsg) {
                        binding3.layoutPlayVideo.setVisibility(0);
                        binding3.layoutPlayVideo.setOnClickListener(new VideoPlayClickListener(albumActivity, position, binding3, (byte) 0));
                    } else {
                        binding3.layoutPlayVideo.setVisibility(8);
                    }
                }
                if (videoMsg) {
                    // The preview comes from thumbnailPath, then videoThumbnail; a blank value
                    // yields no thumbnail URL.
                    String thumbPath = message.getThumbnailPath();
                    if (thumbPath == null) {
                        thumbPath = message.getVideoThumbnail();
                    }
                    String fullThumbUrl = (thumbPath == null || StringsKt.isBlank(thumbPath)) ? null : ApiClient.INSTANCE.getFullMediaUrl(thumbPath);
                    // Without a local file the remote video address is used instead, taken from
                    // videoPath or else filePath.
                    if (localPath == null) {
                        String actualUrl = message.getVideoPath();
                        if (actualUrl == null) {
                            actualUrl = message.getFilePath();
                        }
                        localPath = ApiClient.INSTANCE.getFullMediaUrl(actualUrl);
                    }
                    // Preview order: remote thumbnail, then a bitmap cached under the video path,
                    // then a frame pulled from the video, and otherwise an empty view.
                    if (fullThumbUrl != null && !StringsKt.isBlank(fullThumbUrl)) {
                        RequestBuilder<Drawable> requestBuilderDiskCacheStrategy = Glide.with(albumActivity).load((Object) MessageContentHelper.toGlideModel(fullThumbUrl)).diskCacheStrategy(DiskCacheStrategy.ALL);
                        requestBuilderDiskCacheStrategy.centerCrop().into(binding3.ivMedia);
                    } else if (localPath != null && !StringsKt.isBlank(localPath)) {
                        Bitmap cachedBitmap = (Bitmap) BitmapCache.cache.get(localPath);
                        if (cachedBitmap != null) {
                            // Clearing first cancels any Glide load still pending for this
                            // recycled view, so it cannot later replace the cached bitmap.
                            Glide.with(albumActivity).clear(binding3.ivMedia);
                            binding3.ivMedia.setImageBitmap(cachedBitmap);
                        } else {
                            // preview frame taken at one second into the video
                            RequestBuilder<Bitmap> requestBuilderFrame = Glide.with(albumActivity).asBitmap().load((Object) MessageContentHelper.toGlideModel(localPath)).frame(1000000L);
                            RequestBuilder<Bitmap> requestBuilderDiskCacheStrategy2 = requestBuilderFrame.diskCacheStrategy(DiskCacheStrategy.ALL);
                            requestBuilderDiskCacheStrategy2.centerCrop().into(binding3.ivMedia);
                        }
                    } else {
                        // Clearing leaves the tile blank instead of showing the previous row's
                        // image.
                        Glide.with(albumActivity).clear(binding3.ivMedia);
                    }
                } else {
                    // For images a thumbnail URL wins over the local file; with neither, imagePath
                    // or filePath is turned into a URL, and the raw imagePath is kept if that
                    // gives null.
                    ApiClient client = ApiClient.INSTANCE;
                    String thumbPath2 = message.getThumbnailPath();
                    String fullImageUrl = client.getFullMediaUrl(thumbPath2);
                    if (fullImageUrl != null) {
                        localPath = fullImageUrl;
                    } else if (localPath == null) {
                        String actualUrl2 = message.getImagePath();
                        if (actualUrl2 == null) {
                            actualUrl2 = message.getFilePath();
                        }
                        localPath = client.getFullMediaUrl(actualUrl2);
                        if (localPath == null) {
                            localPath = message.getImagePath();
                        }
                    }
                    // localPath may still be null here, in which case null is passed to Glide as
                    // the model.
                    RequestBuilder<Drawable> requestBuilderDiskCacheStrategy3 = Glide.with(albumActivity).load(localPath != null ? MessageContentHelper.toGlideModel(localPath) : null).diskCacheStrategy(DiskCacheStrategy.ALL);
                    requestBuilderDiskCacheStrategy3.centerCrop().into(binding3.ivMedia);
                }
                // Tap and long press on the whole tile go to the activity with the position; the
                // check area has its own listener, byte 0.
                holder4.itemView.setOnClickListener(new VideoPlayClickListener(albumActivity, position, binding3, (byte) 1));
                holder4.itemView.setOnLongClickListener(new AlbumItemLongClickListener(albumActivity, position));
                binding3.layoutSelectionCheck.setOnClickListener(new ItemClickListener(albumActivity, position, (byte) 0));
                break;
            case 3:
                MediaTabsViewHolder holder5 = (MediaTabsViewHolder) holder;
                // Kind 3 always has exactly three pages, each holding its own nested list.
                PageMediaLinksDocsBinding pageMediaLinksDocsBinding = holder5.binding;
                AmbientParticlesView ambientParticlesView = pageMediaLinksDocsBinding.ambientPageParticlesView;
                MediaLinksDocsActivity mediaLinksDocsActivity = (MediaLinksDocsActivity) holder5.adapter.owner;
                ChatRepository chatRepository2 = mediaLinksDocsActivity.helper;
                if (chatRepository2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("repository");
                    throw null;
                }
                // The particle palette is reapplied from the repository's theme every time a page
                // is bound.
                ambientParticlesView.applyPalette(chatRepository2.getVipTheme());
                // Page 0 is the media grid, page 1 links and page 2 documents; each page gets its
                // nested adapter from the activity's matching loader.
                if (position != 0) {
                    if (position == 1) {
                        pageMediaLinksDocsBinding.rvContent.setLayoutManager(new LinearLayoutManager(mediaLinksDocsActivity));
                        pageMediaLinksDocsBinding.rvContent.setAdapter((LinkItemsAdapter) mediaLinksDocsActivity.linkLoader.getValue());
                        // An empty link list shows the placeholder with its own icon and texts and
                        // hides the list, otherwise the reverse.
                        if (mediaLinksDocsActivity.linkItems.isEmpty()) {
                            pageMediaLinksDocsBinding.layoutEmpty.setVisibility(0);
                            pageMediaLinksDocsBinding.rvContent.setVisibility(8);
                            pageMediaLinksDocsBinding.tvEmptyIcon.setText("🔗");
                            pageMediaLinksDocsBinding.tvEmptyTitle.setText("No Links Shared");
                            pageMediaLinksDocsBinding.tvEmptySubtitle.setText("Links and URLs shared in this chat will appear here.");
                        } else {
                            pageMediaLinksDocsBinding.layoutEmpty.setVisibility(8);
                            pageMediaLinksDocsBinding.rvContent.setVisibility(0);
                        }
                    } else if (position == 2) {
                        pageMediaLinksDocsBinding.rvContent.setLayoutManager(new LinearLayoutManager(mediaLinksDocsActivity));
                        pageMediaLinksDocsBinding.rvContent.setAdapter((SharedDocAdapter) mediaLinksDocsActivity.docLoader.getValue());
                        // Same empty-state swap as the links page, with document texts.
                        if (mediaLinksDocsActivity.docItems.isEmpty()) {
                            pageMediaLinksDocsBinding.layoutEmpty.setVisibility(0);
                            pageMediaLinksDocsBinding.rvContent.setVisibility(8);
                            pageMediaLinksDocsBinding.tvEmptyIcon.setText("📄");
                            pageMediaLinksDocsBinding.tvEmptyTitle.setText("No Documents Shared");
                            pageMediaLinksDocsBinding.tvEmptySubtitle.setText("Documents and files shared in this chat will appear here.");
                        } else {
                            pageMediaLinksDocsBinding.layoutEmpty.setVisibility(8);
                            pageMediaLinksDocsBinding.rvContent.setVisibility(0);
                        }
                    }
                } else {
                    // Media uses a three-column grid while links and documents use a single
                    // column.
                    pageMediaLinksDocsBinding.rvContent.setLayoutManager(new GridLayoutManager(mediaLinksDocsActivity, 3));
                    pageMediaLinksDocsBinding.rvContent.setAdapter((MediaItemsAdapter) mediaLinksDocsActivity.mediaLoader.getValue());
                    // Same empty-state swap, with media texts.
                    if (mediaLinksDocsActivity.mediaItems.isEmpty()) {
                        pageMediaLinksDocsBinding.layoutEmpty.setVisibility(0);
                        pageMediaLinksDocsBinding.rvContent.setVisibility(8);
                        pageMediaLinksDocsBinding.tvEmptyIcon.setText("🖼️");
                        pageMediaLinksDocsBinding.tvEmptyTitle.setText("No Media Shared");
                        pageMediaLinksDocsBinding.tvEmptySubtitle.setText("Photos and videos shared in this chat will appear here.");
                    } else {
                        pageMediaLinksDocsBinding.layoutEmpty.setVisibility(8);
                        pageMediaLinksDocsBinding.rvContent.setVisibility(0);
                    }
                }
                break;
            case 4:
                MediaPickerViewHolder holder6 = (MediaPickerViewHolder) holder;
                MediaPickerActivity activity = (MediaPickerActivity) this.owner;
                ItemMediaPickerGridBinding binding4 = holder6.binding;
                // Position 0 is always the camera tile, so media items sit one place later: three
                // filtered items give a count of 4 and position 1 shows item 0.
                if (position == 0) {
                    binding4.layoutCameraTile.setVisibility(0);
                    binding4.ivMediaThumb.setVisibility(8);
                    binding4.layoutSelectionBadge.setVisibility(8);
                    binding4.layoutVideoBadge.setVisibility(8);
                    holder6.itemView.setOnClickListener(new CameraTileClickListener(activity, (byte) 7));
                    // The long press is cleared because a reused holder may still carry a media
                    // item's long-press listener.
                    holder6.itemView.setOnLongClickListener(null);
                } else {
                    PickerMediaItem item = (PickerMediaItem) activity.filteredMedia.get(position - 1);
                    binding4.layoutCameraTile.setVisibility(8);
                    binding4.ivMediaThumb.setVisibility(0);
                    binding4.layoutSelectionBadge.setVisibility(0);
                    Glide.with(activity).load(item.uri).centerCrop().into(binding4.ivMediaThumb);
                    if (item.isVideo) {
                        binding4.layoutVideoBadge.setVisibility(0);
                        TextView textView = binding4.tvMediaDuration;
                        // Milliseconds become mm:ss with negatives clamped to zero: 125000 ms
                        // gives "02:05", and 3725000 ms gives "62:05", since minutes are not
                        // folded into hours.
                        long seconds = item.durationMs / 1000;
                        if (seconds < 0) {
                            seconds = 0;
                        }
                        String strFormat = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)}, 2));
                        textView.setText(strFormat);
                    } else {
                        binding4.layoutVideoBadge.setVisibility(8);
                    }
                    // Finds where this item sits in the selection, matching by id or equal uri,
                    // and ends at -1 when it is not selected.
                    Iterator it3 = activity.selectedMedia.iterator();
                    int indexOfSelected = 0;
                    while (true) {
                        if (!it3.hasNext()) {
                            indexOfSelected = -1;
                            break;
                        }
                        Object next = it3.next();
                        PickerMediaItem mediaItem2 = (PickerMediaItem) next;
                        if (mediaItem2.id == item.id || Intrinsics.areEqual(mediaItem2.uri, item.uri)) {
                            break;
                        }
                        indexOfSelected++;
                    }
                    // The badge number is that index plus one, so it shows the order in which
                    // items were selected: the third selected item shows "3".
                    if (indexOfSelected >= 0) {
                        Context context = holder6.itemView.getContext();
                        // A ChatRepository is built from the context on each bind of a selected
                        // item, only to read the theme for the ring colour.
                        ChatRepository helper = new ChatRepository(context);
                        String themeKey = helper.getVipTheme();
                        int color = ChatThemes.getTextColor(context, themeKey);
                        float density = context.getResources().getDisplayMetrics().density;
                        // Shape 1 is an oval filled with the theme text colour and given a white
                        // stroke of 1.5dp: at density 2.0 that is 3 px.
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(1);
                        gradientDrawable.setColor(color);
                        gradientDrawable.setStroke((int) (1.5f * density), -1);
                        holder6.binding.viewSelectionRing.setBackground(gradientDrawable);
                        holder6.binding.tvSelectionNumber.setText(String.valueOf(indexOfSelected + 1));
                        holder6.binding.tvSelectionNumber.setVisibility(0);
                    } else {
                        // Unselected items reset ring, number and visibility, undoing what a
                        // previously selected row set on this holder.
                        holder6.binding.viewSelectionRing.setBackgroundResource(R.drawable.bg_selection_circle_unselected);
                        holder6.binding.tvSelectionNumber.setText("");
                        holder6.binding.tvSelectionNumber.setVisibility(8);
                    }
                    // The badge tap (byte 0) and the tile tap (byte 1) use the same listener class
                    // with the same item; the long press has its own class.
                    holder6.binding.layoutSelectionBadge.setOnClickListener(new MediaPickerClickListener(activity, item, (byte) 0));
                    holder6.itemView.setOnClickListener(new MediaPickerClickListener(activity, item, (byte) 1));
                    holder6.itemView.setOnLongClickListener(new MediaPickerLongClickListener(activity, item, (byte) 1));
                }
                break;
            case 5:
                StudioThumbnailViewHolder holder7 = (StudioThumbnailViewHolder) holder;
                PulseStudioActivity activity2 = (PulseStudioActivity) this.owner;
                ItemStudioMediaThumbnailBinding binding5 = holder7.binding;
                PulseStudioItem item2 = (PulseStudioItem) activity2.mediaItems.get(position);
                // Only the item at the activity's selectedIndex shows the active ring.
                boolean isSelected2 = position == activity2.selectedIndex;
                binding5.viewActiveRing.setVisibility(isSelected2 ? 0 : 8);
                // The badge is one-based, so the first thumbnail reads "1".
                binding5.tvIndexBadge.setText(String.valueOf(position + 1));
                binding5.ivVideoBadge.setVisibility(item2.isVideo ? 0 : 8);
                Glide.with(activity2).load(item2.uri).centerCrop().into(binding5.ivThumbnail);
                // The tap listener receives this adapter together with the activity and the
                // position.
                holder7.itemView.setOnClickListener(new DispatchClickListener(activity2, position, this));
                // The remove button goes through ItemClickListener with byte 1, while the album's
                // check area uses byte 0.
                binding5.btnRemoveItem.setOnClickListener(new ItemClickListener(activity2, position, (byte) 1));
                break;
            default:
                PulseViewerViewHolder holder8 = (PulseViewerViewHolder) holder;
                // For the default kind the owner is the item list itself.
                PulseViewerItem item3 = (PulseViewerItem) ((List) this.owner).get(position);
                ItemPulseViewerBinding itemPulseViewerBinding = holder8.binding;
                String nameToDisplay = item3.getFullName();
                // A null or blank full name is replaced by "@" plus the username.
                if (nameToDisplay == null || StringsKt.isBlank(nameToDisplay)) {
                    nameToDisplay = ("@" + item3.getUsername());
                }
                itemPulseViewerBinding.tvViewerName.setText(nameToDisplay);
                String timeToDisplay = item3.getLastViewedAt();
                if (timeToDisplay != null && !StringsKt.isBlank(timeToDisplay)) {
                    try {
                        // Timestamps are read as "yyyy-MM-dd HH:mm:ss" in UTC with US digits, so
                        // the device locale and zone do not change parsing.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date date = sdf.parse(timeToDisplay);
                        if (date != null) {
                            // Whole seconds since viewing, cut down step by step: 90 s gives "1m
                            // ago", 7200 s gives "2h ago" and 100000 s gives 27 h and so "1d ago";
                            // a time in the future gives a negative value and "Just now".
                            long diffInSeconds = (System.currentTimeMillis() - date.getTime()) / 1000;
                            long minutes = diffInSeconds / 60;
                            long hours = minutes / 60;
                            long days = hours / 24;
                            if (diffInSeconds < 60) {
                                timeToDisplay = "Just now";
                            } else if (minutes < 60) {
                                timeToDisplay = minutes + "m ago";
                            } else if (hours < 24) {
                                timeToDisplay = hours + "h ago";
                            } else {
                                timeToDisplay = days + "d ago";
                            }
                        }
                    } catch (Exception unused) {
                        // an unparseable timestamp is shown as received
                    }
                } else {
                    // A missing or blank timestamp is shown as "Just now".
                    timeToDisplay = "Just now";
                }
                itemPulseViewerBinding.tvViewerTime.setText(timeToDisplay);
                int viewTimes = item3.getViewCount();
                // A count of 0 or 1 both read "1x"; only counts above 1 are shown as they are, for
                // example "3x".
                itemPulseViewerBinding.tvViewFrequency.setText(viewTimes > 1 ? "👁️ " + viewTimes + "x" : "👁️ 1x");
                String profilePicUrl = ApiClient.INSTANCE.getFullMediaUrl(item3.getProfilePic());
                if (profilePicUrl == null || StringsKt.isBlank(profilePicUrl)) {
                    itemPulseViewerBinding.ivViewerAvatar.setVisibility(8);
                    itemPulseViewerBinding.tvViewerInitial.setVisibility(0);
                    str = "U";
                    // The display name may start with "@", which is skipped as not a letter or
                    // digit: "@sam" gives "S".
                    for (int index = 0; index < nameToDisplay.length(); index++) {
                        char ch = nameToDisplay.charAt(index);
                        if (Character.isLetterOrDigit(ch)) {
                            str = String.valueOf(ch).toUpperCase(Locale.ROOT);
                            break;
                        }
                    }
                    itemPulseViewerBinding.tvViewerInitial.setText(str);
                } else {
                    itemPulseViewerBinding.tvViewerInitial.setVisibility(8);
                    itemPulseViewerBinding.ivViewerAvatar.setVisibility(0);
                    // Unlike the other avatars, this URL is given to Glide directly, without
                    // toGlideModel.
                    RequestBuilder<Drawable> avatarRequest3 = (RequestBuilder<Drawable>) Glide.with(holder8.itemView.getContext()).load(profilePicUrl).circleCrop();
                    avatarRequest3.into(itemPulseViewerBinding.ivViewerAvatar);
                    break;
                }
                break;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ItemGroupMemberBinding itemgroupmemberbindingInflate = ItemGroupMemberBinding.inflate(inflater, parent, false);
                return new GroupMemberViewHolder(this, itemgroupmemberbindingInflate);
            case 1:
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                ItemGroupJoinRequestBinding itemgroupjoinrequestbindingInflate = ItemGroupJoinRequestBinding.inflate(inflater2, parent, false);
                return new JoinRequestViewHolder(this, itemgroupjoinrequestbindingInflate);
            case 2:
                LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
                ItemAlbumSingleColumnBinding itemAlbumSingleColumnBindingInflate = ItemAlbumSingleColumnBinding.inflate(inflater3, parent, false);
                return new AlbumItemViewHolder(itemAlbumSingleColumnBindingInflate);
            case 3:
                LayoutInflater inflater4 = LayoutInflater.from(parent.getContext());
                PageMediaLinksDocsBinding pageMediaLinksDocsBindingInflate = PageMediaLinksDocsBinding.inflate(inflater4, parent, false);
                return new MediaTabsViewHolder(this, pageMediaLinksDocsBindingInflate);
            case 4:
                LayoutInflater inflater5 = LayoutInflater.from(parent.getContext());
                ItemMediaPickerGridBinding itemMediaPickerGridBindingInflate = ItemMediaPickerGridBinding.inflate(inflater5, parent, false);
                return new MediaPickerViewHolder(itemMediaPickerGridBindingInflate);
            case 5:
                LayoutInflater inflater6 = LayoutInflater.from(parent.getContext());
                ItemStudioMediaThumbnailBinding itemStudioMediaThumbnailBindingInflate = ItemStudioMediaThumbnailBinding.inflate(inflater6, parent, false);
                return new StudioThumbnailViewHolder(itemStudioMediaThumbnailBindingInflate);
            default:
                LayoutInflater inflater7 = LayoutInflater.from(parent.getContext());
                ItemPulseViewerBinding itemPulseViewerBindingInflate = ItemPulseViewerBinding.inflate(inflater7, parent, false);
                return new PulseViewerViewHolder(itemPulseViewerBindingInflate);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((GroupDetailsDialogFragment) this.owner).members.size();
            case 1:
                return ((GroupJoinRequestsDialog) this.owner).requests.size();
            case 2:
                return ((GroupedAlbumActivity) this.owner).messages.size();
            case 3:
                return 3;
            case 4:
                return ((MediaPickerActivity) this.owner).filteredMedia.size() + 1;
            case 5:
                return ((PulseStudioActivity) this.owner).mediaItems.size();
            default:
                return ((List) this.owner).size();
        }
    }

    /**
     * A plain list of viewer items; kind 6 routes every switch to its default branch.
     */
    public MixedContentAdapter(ArrayList arrayList) {
        this.kind = 6;
        this.owner = arrayList;
    }

    /**
     * The caller must pass an owner of the type the byte expects, as listed in the switches, or
     * the first count or bind fails.
     */
    public MixedContentAdapter(Object obj, byte b) {
        this.kind = b;
        this.owner = obj;
    }

    /**
     * Album adapter: kind 2 with the activity as owner, whose messages and selection fields are
     * read on every bind.
     */
    public MixedContentAdapter(GroupedAlbumActivity groupedAlbumActivity) {
        this.kind = 2;
        this.owner = groupedAlbumActivity;
        SharedPreferences sharedPrefs = groupedAlbumActivity.getSharedPreferences("GlobalChatPrefs", 0);
        String savedUsername = sharedPrefs.getString("username", "");
        if (savedUsername != null) {
            StringsKt.trim(savedUsername).toString();
        }
    }
}
