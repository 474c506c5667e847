/*
 * Binds community feed posts into list rows and routes taps to the callbacks given to the
 * constructor. Each row shows the author header, a media carousel, the action buttons, the caption
 * and a comments link. Items are diffed with ChatItemDiffCallback.DEFAULT and read per row with
 * getItem. A full bind goes through onBindViewHolder(holder, position), while a
 * PAYLOAD_TIME_UPDATE payload refreshes only the relative time. Each view holder owns at most one
 * page-change callback on its carousel; every bind and every recycle unregisters the old one
 * first, so a stale callback never updates a reused row.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.CommunityMedia;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.databinding.ItemCommunityPostBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.core.math.MathUtils;
import kotlin.text.StringsKt;
import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityPostAdapter extends androidx.recyclerview.widget.ListAdapter {
    /**
     * Compared case-insensitively with each post's username to hide the follow button on the
     * current user's own posts.
     */
    public final String currentUsername;
    public final Function1 onFollowClick;
    public final Function1 onProfileClick;
    public final Function1 onLikeClick;
    public final Function1 onCommentClick;
    public final Function1 onShareClick;
    public final Function1 onMoreClick;
    public final Function2 extraCallback;

    public CommunityPostAdapter(String currentUsername, Function1 onFollowClick, Function1 onProfileClick, Function1 onLikeClick, Function1 onCommentClick, Function1 onShareClick, Function1 onMoreClick, Function2 extraCallback, int defaultMarker) {
        super(ChatItemDiffCallback.DEFAULT);
        // When bit 512 of defaultMarker is set, extraCallback becomes null whatever was passed, so
        // this field may be null.
        if ((defaultMarker & 512) != 0) {
            extraCallback = null;
        }
        this.currentUsername = currentUsername;
        this.onFollowClick = onFollowClick;
        this.onProfileClick = onProfileClick;
        this.onLikeClick = onLikeClick;
        this.onCommentClick = onCommentClick;
        this.onShareClick = onShareClick;
        this.onMoreClick = onMoreClick;
        this.extraCallback = extraCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        ItemCommunityPostBinding binding = ItemCommunityPostBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommunityPostViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        CommunityPostViewHolder communityPostViewHolder = (CommunityPostViewHolder) holder;
        // A time-only payload updates just the timestamp text and skips the full bind, so images,
        // the carousel and listeners are not reset; any other payload list falls through to the
        // full bind.
        if (payloads.contains("PAYLOAD_TIME_UPDATE")) {
            Object itemOrThrow = getItem(position);
            CommunityPost communityPost = (CommunityPost) itemOrThrow;
            communityPostViewHolder.binding.tvPostTime.setText(CommunityPostViewHolder.formatTimeAgo(communityPost));
            return;
        }
        super.onBindViewHolder(communityPostViewHolder, position, payloads);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        CommunityPostViewHolder communityPostViewHolder = (CommunityPostViewHolder) holder;
        super.onViewRecycled(communityPostViewHolder);
        // Dropping the carousel callback on recycle stops it from updating this row after the row
        // is rebound to another post.
        CommunityPostAction2 listener = communityPostViewHolder.pageCallback;
        if (listener != null) {
            // unregister the previous page-change callback from the carousel
            communityPostViewHolder.binding.vpMediaCarousel.unregisterOnPageChangeCallback(listener);
        }
        communityPostViewHolder.pageCallback = null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommunityPostViewHolder communityPostViewHolder = (CommunityPostViewHolder) holder;
        Object itemOrThrow = getItem(position);
        CommunityPost post = (CommunityPost) itemOrThrow;
        ItemCommunityPostBinding binding = communityPostViewHolder.binding;
        Context context = binding.getRoot().getContext();
        String fullName = post.getDisplayName();
        binding.tvPostFullName.setText(fullName);
        String username = post.getUsername();
        // likeListener holds the owning adapter, which supplies the current username and the
        // callbacks used by the click listeners below.
        CommunityPostAdapter adapter = communityPostViewHolder.likeListener;
        // The follow button shows only for other users' posts that are not yet followed; usernames
        // ABC and abc count as the same user because the comparison ignores case.
        if (!StringsKt.equals(username, adapter.currentUsername, true) && !post.is_following()) {
            binding.btnPostFollow.setVisibility(0);
            binding.btnPostFollow.setText("+ Follow");
            // The button background is a left-to-right gradient of the stored VIP theme's colors
            // with 16dp corners, and its text color comes from the palette built for the same
            // theme.
            ChatRepository prefManager = new ChatRepository((Context) Objects.requireNonNull(context));
            String emoji = prefManager.getVipTheme();
            List list = ChatThemes.THEMES;
            FullScreenThemePalette activePalette = ChatThemes.createTheme(context, emoji);
            VipThemeInfo themeInfo = ChatThemes.findTheme(emoji);
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, themeInfo.colors);
            gradientDrawable.setCornerRadius(16 * density);
            binding.btnPostFollow.setBackground(gradientDrawable);
            binding.btnPostFollow.setTextColor(activePalette.buttonTextColor);
            binding.btnPostFollow.setOnClickListener(new PostFollowClickListener(adapter, post, communityPostViewHolder));
        } else {
            binding.btnPostFollow.setVisibility(8);
        }
        // The author area uses ClickRouter with kind 6, given the row's context and post.
        binding.layoutAuthorProfile.setOnClickListener(new ClickRouter(context, post, (byte) 6));
        String vip_badge_emoji = post.getVip_badge_emoji();
        String badgeKey;
        // The badge key is lowercased with Locale.ROOT so matching does not depend on the device
        // locale: diamond gives a diamond emoji, none gives empty text, and anything else, null
        // included, gives a crown.
        if (vip_badge_emoji != null) {
            badgeKey = vip_badge_emoji.toLowerCase(Locale.ROOT);
        } else {
            badgeKey = null;
        }
        String icon;
        if (Intrinsics.areEqual(badgeKey, "diamond")) {
            icon = "💎";
        } else if (Intrinsics.areEqual(badgeKey, "none")) {
            icon = "";
        } else {
            icon = "👑";
        }
        binding.tvPostVipBadge.setText(icon);
        // The badge shows only for VIP posts with a non-empty icon, so a none badge stays hidden
        // even on a VIP post.
        binding.tvPostVipBadge.setVisibility(post.is_vip() && icon.length() > 0 ? 0 : 8);
        binding.tvPostTime.setText(CommunityPostViewHolder.formatTimeAgo(post));
        // The profile picture path is expanded to a full URL; a null or blank result shows the
        // initial placeholder instead of the image.
        String profilePic = ApiClient.INSTANCE.getFullMediaUrl(post.getProfile_pic());
        if (profilePic == null || StringsKt.isBlank(profilePic)) {
            binding.ivPostAvatar.setVisibility(8);
            binding.tvPostAvatarInitial.setVisibility(0);
            // first letter or digit of the display name
            Character ch = null;
            for (int idx = 0; idx < fullName.length(); idx++) {
                char charAt = fullName.charAt(idx);
                if (Character.isLetterOrDigit(charAt)) {
                    ch = charAt;
                    break;
                }
            }
            String upperCase;
            // A display name of @zed gives Z; a name with no letter or digit gives U.
            if (ch != null) {
                upperCase = String.valueOf(ch).toUpperCase(Locale.ROOT);
            } else {
                upperCase = "U";
            }
            binding.tvPostAvatarInitial.setText(upperCase);
        } else {
            binding.tvPostAvatarInitial.setVisibility(8);
            binding.ivPostAvatar.setVisibility(0);
            ((RequestBuilder) Glide.with(context).load(profilePic).circleCrop()).into(binding.ivPostAvatar);
        }
        // Null media is treated as an empty list, which leads to the no-media branch.
        List collection = post.getMedia();
        if (collection == null) {
            collection = CollectionsKt.emptyList();
        }
        if (!collection.isEmpty()) {
            binding.cardMediaContainer.setVisibility(0);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // Only the first media item decides the container height.
            CommunityMedia media = (CommunityMedia) CollectionsKt.first(collection);
            float aspectVal = 1.0f;
            // The ratio comes from the explicit aspect ratio when it is above 0.1, else from width
            // over height when both are positive, else stays 1.0; computed values are clamped to
            // 0.8..1.91.
            if (media.getAspect_ratio() > 0.1f) {
                aspectVal = MathUtils.clamp(media.getAspect_ratio(), 0.8f, 1.91f);
            } else if (media.getWidth() > 0 && media.getHeight() > 0) {
                aspectVal = MathUtils.clamp((float) media.getWidth() / media.getHeight(), 0.8f, 1.91f);
            }
            int i = (int) (540.0f * context.getResources().getDisplayMetrics().density);
            int i2 = (int) (220.0f * context.getResources().getDisplayMetrics().density);
            int width2 = width - ((int) (16 * context.getResources().getDisplayMetrics().density));
            if (width2 < 100) {
                width2 = 100;
            }
            ViewGroup.LayoutParams layoutParams = binding.cardMediaContainer.getLayoutParams();
            // Height is the screen width minus 16dp (at least 100px) divided by the ratio, clamped
            // between 220dp and 540dp; at width 1080 and density 3 that is 1032px, and with ratio
            // 1.0 it stays 1032, inside 660..1620.
            layoutParams.height = MathUtils.clamp((int) (width2 / aspectVal), i2, i);
            binding.cardMediaContainer.setLayoutParams(layoutParams);
            // A shielded post keeps the carousel nearly transparent and unswipeable under the
            // overlay, whose view-anyway button gets PostFollowClickListener kind 1.
            boolean isContentShielded = post.isContentShielded();
            binding.layoutShieldOverlay.setVisibility(isContentShielded ? 0 : 8);
            binding.btnPostViewAnyway.setOnClickListener(new PostFollowClickListener(post, adapter, communityPostViewHolder, (byte) 1));
            binding.vpMediaCarousel.setVisibility(0);
            binding.vpMediaCarousel.setAlpha(isContentShielded ? 0.04f : 1.0f);
            binding.vpMediaCarousel.setUserInputEnabled(!isContentShielded);
            // A new carousel adapter is built on every bind, with a PostLikeAction given the
            // shielded flag, the holder and the post.
            binding.vpMediaCarousel.setAdapter(new MultiTypeAdapter3(collection, new PostLikeAction(isContentShielded, communityPostViewHolder, post, (byte) 0), (byte) 2));
            // The old callback is removed before a new one is chosen, so a holder never has two
            // page callbacks registered.
            CommunityPostAction2 oldListener = communityPostViewHolder.pageCallback;
            if (oldListener != null) {
                binding.vpMediaCarousel.unregisterOnPageChangeCallback(oldListener);
            }
            communityPostViewHolder.pageCallback = null;
            // The page indicator and its callback exist only for unshielded posts with more than
            // one item, starting at 1/N, for example 1/3.
            if (collection.size() <= 1 || isContentShielded) {
                binding.tvMediaPageIndicator.setVisibility(8);
            } else {
                binding.tvMediaPageIndicator.setVisibility(0);
                binding.tvMediaPageIndicator.setText("1/" + collection.size());
                CommunityPostAction2 listener = new CommunityPostAction2(communityPostViewHolder, collection, (byte) 0);
                communityPostViewHolder.pageCallback = listener;
                binding.vpMediaCarousel.registerOnPageChangeCallback(listener);
            }
        } else {
            boolean isContentShielded2 = post.isContentShielded();
            CommunityPostAction2 listener2 = communityPostViewHolder.pageCallback;
            // A shielded post without media still shows a fixed 200dp card holding only the
            // overlay, so the overlay has room to appear; its view-anyway button uses kind 2.
            if (isContentShielded2) {
                if (listener2 != null) {
                    binding.vpMediaCarousel.unregisterOnPageChangeCallback(listener2);
                }
                communityPostViewHolder.pageCallback = null;
                binding.cardMediaContainer.setVisibility(0);
                ViewGroup.LayoutParams layoutParams2 = binding.cardMediaContainer.getLayoutParams();
                layoutParams2.height = (int) (200.0f * context.getResources().getDisplayMetrics().density);
                binding.cardMediaContainer.setLayoutParams(layoutParams2);
                binding.vpMediaCarousel.setVisibility(8);
                binding.tvMediaPageIndicator.setVisibility(8);
                binding.layoutShieldOverlay.setVisibility(0);
                binding.btnPostViewAnyway.setOnClickListener(new PostFollowClickListener(post, adapter, communityPostViewHolder, (byte) 2));
            } else {
                if (listener2 != null) {
                    binding.vpMediaCarousel.unregisterOnPageChangeCallback(listener2);
                }
                communityPostViewHolder.pageCallback = null;
                // An unshielded post without media hides the whole media card and overlay.
                binding.cardMediaContainer.setVisibility(8);
                binding.layoutShieldOverlay.setVisibility(8);
            }
        }
        boolean isContentShielded3 = post.isContentShielded();
        // Like and save visuals come from the holder's own binding methods.
        communityPostViewHolder.bindLikeState(post);
        communityPostViewHolder.bindSaveState(post);
        binding.tvCommentsCount.setText(String.valueOf(post.getComments_count()));
        View view = binding.btnLike;
        // A shielded post disables every action button; btnForward may be null in the binding, so
        // it is checked before each use.
        boolean z = !isContentShielded3;
        view.setEnabled(z);
        binding.btnComment.setEnabled(z);
        binding.btnShare.setEnabled(z);
        View view2 = binding.btnForward;
        if (view2 != null) {
            view2.setEnabled(z);
        }
        binding.btnSave.setEnabled(z);
        // Disabled buttons are dimmed to 35% opacity; btnForward gets no alpha change.
        binding.btnLike.setAlpha(isContentShielded3 ? 0.35f : 1.0f);
        binding.btnComment.setAlpha(isContentShielded3 ? 0.35f : 1.0f);
        binding.btnShare.setAlpha(isContentShielded3 ? 0.35f : 1.0f);
        binding.btnSave.setAlpha(isContentShielded3 ? 0.35f : 1.0f);
        // Every listener receives the shielded flag and the post, plus either the holder or the
        // adapter; the byte kind differs per button.
        binding.btnLike.setOnClickListener(new PostButtonListener(isContentShielded3, communityPostViewHolder, post, (byte) 5));
        binding.btnLike.setOnLongClickListener(new PostLongClickListener(isContentShielded3, adapter, post, (byte) 0));
        binding.tvLikesCount.setOnClickListener(new PostButtonListener(isContentShielded3, adapter, post, (byte) 0));
        binding.btnComment.setOnClickListener(new PostButtonListener(isContentShielded3, adapter, post, (byte) 1));
        binding.btnShare.setOnClickListener(new PostButtonListener(isContentShielded3, adapter, post, (byte) 2));
        View view3 = binding.btnForward;
        if (view3 != null) {
            view3.setOnClickListener(new PostButtonListener(isContentShielded3, adapter, post, (byte) 3));
        }
        binding.btnSave.setOnClickListener(new PostButtonListener(isContentShielded3, communityPostViewHolder, post, (byte) 4));
        // A shielded post replaces the caption with the bold username and a red review notice;
        // otherwise the caption is HTML-escaped before HtmlCompat parses it, so user text cannot
        // add markup, and a null or blank caption hides the line.
        if (isContentShielded3) {
            binding.tvPostCaption.setVisibility(0);
            binding.tvPostCaption.setText(HtmlCompat.fromHtml("<b>" + htmlEncodeUsername(post.getUsername()) + "</b> <font color='#ef4444'>🔒 [Content under review for community guidelines]</font>", 0));
        } else {
            String caption = post.getCaption();
            if (caption != null && !StringsKt.isBlank(caption)) {
                binding.tvPostCaption.setVisibility(0);
                binding.tvPostCaption.setText(HtmlCompat.fromHtml("<b>" + htmlEncodeUsername(post.getUsername()) + "</b> " + TextUtils.htmlEncode(caption), 0));
            } else {
                binding.tvPostCaption.setVisibility(8);
            }
        }
        if (post.getComments_count() > 0) {
            binding.tvViewAllComments.setVisibility(0);
            // A count of 1 gives View 1 comment and 5 gives View all 5 comments; zero hides the
            // link.
            binding.tvViewAllComments.setText(post.getComments_count() == 1 ? "View 1 comment" : "View all " + post.getComments_count() + " comments");
            binding.tvViewAllComments.setOnClickListener(new PostClickListener(adapter, post, (byte) 0));
        } else {
            binding.tvViewAllComments.setVisibility(8);
        }
        binding.btnPostMore.setOnClickListener(new PostClickListener(adapter, post, (byte) 1));
    }

    /**
     * Escapes the username for HTML; a null username becomes the literal text null.
     */
    private static String htmlEncodeUsername(String username) {
        return username == null ? String.valueOf((Object) null) : TextUtils.htmlEncode(username);
    }
}
