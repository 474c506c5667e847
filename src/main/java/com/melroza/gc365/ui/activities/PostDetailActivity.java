/*
 * Shows one community post and lets the user like, save, share, comment on and follow from it.
 * onCreate applies the stored theme and inflates the layout. It then binds a post parsed from the
 * launching intent's JSON extra, or fetches one by id when none was passed. bindPost redraws the
 * embedded post-item layout from a post, and the like, save, share and comment handlers change
 * that post and redraw parts of it. The shared fields binding, repository and currentPost are set
 * in onCreate, so no other method may run before it. returnUpdatedPost puts currentPost into the
 * activity result so the caller can receive the changed post.
 */
package com.melroza.gc365.ui.activities;

import unnamed.AppSystemKt;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.CommunityMedia;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.databinding.ActivityPostDetailBinding;
import com.melroza.gc365.databinding.ItemCommunityPostBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.BottomSheetDialog2;
import unnamed.ChatRepository;
import androidx.core.content.ContextCompat;
import unnamed.CommentsBottomSheet;
import unnamed.CommunityPostAction2;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.HeartPopAnimRunnable;
import androidx.core.math.MathUtils;
import unnamed.MultiTypeAdapter3;
import unnamed.OnActionCallback;
import unnamed.PostDetailMenuClickListener;
import unnamed.PostActionSuspendLambda;
import unnamed.PostButtonClickListener;
import unnamed.PostDetailFetcher;
import unnamed.PostLikeAction;
import unnamed.PostLongClickListener;
import unnamed.PostReactionCoroutine;
import unnamed.StringFormatter;
import kotlin.collections.CollectionsKt;
import unnamed.ToolbarUtils;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import androidx.core.text.HtmlCompat;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Shows a single community post and its actions.
 */
public final class PostDetailActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int stable = 0;

    /**
     * Assigned in onCreate before anything else reads it; every other method reaches its views
     * through this binding.
     */
    public ActivityPostDetailBinding binding;
    public ChatRepository repository;
    /**
     * Comes from the launching intent and is 0 when the extra is missing, which onCreate treats as
     * having no id to fetch.
     */
    public long postId;
    /**
     * Set here from the intent JSON and serialized back by returnUpdatedPost; while it is null, no
     * result is ever set.
     */
    public CommunityPost currentPost;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Load theme preference
        int themeMode = getSharedPreferences("GlobalChatPrefs", MODE_PRIVATE)
            .getInt("theme_mode", 0);
        // Runs before super.onCreate and inflation, so the saved mode, or 0 when nothing was
        // stored, is in place before any view exists.
        AppSystemKt.applyThemeMode(themeMode);

        super.onCreate(savedInstanceState);
        binding = ActivityPostDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ToolbarUtils.setupToolbar(this, binding.toolbarPostDetail);
        repository = new ChatRepository(this);

        // The result is stored before finish so the caller receives the current post state when
        // the user leaves through the toolbar arrow.
        binding.toolbarPostDetail.setNavigationOnClickListener(v -> {
            returnUpdatedPost();
            finish();
        });

        // A missing extra yields 0L, which fails the postId > 0 check below, so no fetch is
        // started for it.
        postId = getIntent().getLongExtra("EXTRA_POST_ID", 0L);
        String postJson = getIntent().getStringExtra("EXTRA_POST_JSON");

        // Bind the post passed in as JSON, if any
        if (postJson != null && !StringsKt.isBlank(postJson)) {
            // Malformed JSON is swallowed here; currentPost then stays null and the id-based fetch
            // below takes over.
            try {
                currentPost = (CommunityPost) new Gson().fromJson(postJson, CommunityPost.class);
                if (currentPost != null) {
                    bindPost(currentPost);
                }
            } catch (Exception ignored) {}
        }

        // Setup SwipeRefreshLayout
        binding.swipeRefreshPostDetail.setColorSchemeResources(R.color.nothing_red, R.color.chat_teal);
        // Pull-to-refresh reloads on every swipe, even when a post came in as JSON or the id is 0.
        binding.swipeRefreshPostDetail.setOnRefreshListener(() -> {
            loadPost();
        });

        // Fetch the post when none was passed in
        if (currentPost == null && postId > 0) {
            // A post that arrived as JSON is shown without a network call at startup; only a
            // missing or unparsable post with a positive id triggers a fetch.
            loadPost();
        }
    }

    public final void loadPost() {
        String token = repository.getAuthToken();
        // A null token becomes the empty string, so the fetcher always receives a non-null value.
        if (token == null) token = "";

        // Display initial spinner if no cached post content is available
        binding.pbLoading.setVisibility(currentPost == null ? View.VISIBLE : View.GONE);

        // Launched in the activity's lifecycle scope, so the coroutine is cancelled when the
        // activity is destroyed; the fetcher is given this activity and the token.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new PostDetailFetcher(this, token, null));
    }

    /**
     * Can run many times on the same layout, for example after View anyway, so every view is set
     * in both branches and every listener is replaced rather than assumed absent.
     */
    public final void bindPost(CommunityPost post) {
        ItemCommunityPostBinding pb = binding.layoutPostItem;
        String currentUsername = repository.getUsername();
        String postAuthorName = post.getDisplayName();

        // Set toolbar subtitle
        binding.toolbarPostDetail.setSubtitle("@" + post.getUsername());

        // Basic author naming
        pb.tvPostFullName.setText(postAuthorName);

        // Follow button handling
        boolean isSelf = StringsKt.equals(post.getUsername(), currentUsername, true);
        // The username match ignores case, so "Bob" and "bob" count as the same user; the button
        // is hidden for one's own post or an author already followed.
        if (isSelf || post.is_following()) {
            pb.btnPostFollow.setVisibility(View.GONE);
        } else {
            pb.btnPostFollow.setVisibility(View.VISIBLE);
            pb.btnPostFollow.setText("+ Follow");
            pb.btnPostFollow.setBackgroundResource(R.drawable.bg_call_btn_active_blue);
            pb.btnPostFollow.setTextColor(ContextCompat.getColor(this, R.color.white));

            // Each listener built in this method receives the activity, the post and its own byte
            // tag.
            pb.btnPostFollow.setOnClickListener(new PostDetailMenuClickListener(this, post, (byte) 0));
        }

        // Author profile click
        pb.layoutAuthorProfile.setOnClickListener(new PostDetailMenuClickListener(this, post, (byte) 3));

        // Vip badge styling
        String badgeType = post.getVip_badge_emoji();
        // Lowercasing with Locale.ROOT lets "DIAMOND" match. Any value other than diamond or none,
        // including null, falls through to the crown.
        String vipBadgeType = badgeType != null ? badgeType.toLowerCase(Locale.ROOT) : null;
        String badgeText = Intrinsics.areEqual(vipBadgeType, "diamond") ? "💎" : (Intrinsics.areEqual(vipBadgeType, "none") ? "" : "👑");
        pb.tvPostVipBadge.setText(badgeText);
        // A VIP post whose badge is "none" gets an empty string here and stays hidden.
        pb.tvPostVipBadge.setVisibility((post.is_vip() && badgeText.length() > 0) ? View.VISIBLE : View.GONE);

        // Human relative formatting
        long currentTimeMs = System.currentTimeMillis();
        // The creation time is taken from created_timestamp in seconds, then created_time in
        // seconds, then the created_at string; for example, 1700000000 becomes 1700000000000 ms.
        long ts = post.getCreated_timestamp() != null ? post.getCreated_timestamp() : 0L;
        long createdTimeMs;

        if (ts > 0) {
            Long longTs = post.getCreated_timestamp();
            createdTimeMs = (longTs != null ? longTs : 0L) * 1000L;
        } else if ((post.getCreated_time() != null ? post.getCreated_time() : 0L) > 0) {
            Long createdTime = post.getCreated_time();
            createdTimeMs = (createdTime != null ? createdTime : 0L) * 1000L;
        } else {
            // Defaults to now, so a missing or unparsable created_at shows "Just now" instead of
            // failing.
            createdTimeMs = currentTimeMs;
            String createdAtString = post.getCreated_at();
            if (createdAtString != null && !StringsKt.isBlank(createdAtString)) {
                try {
                    // The string is read in the device's default time zone and locale, because it
                    // carries no zone of its own.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date parsedDate = sdf.parse(post.getCreated_at());
                    if (parsedDate != null) {
                        createdTimeMs = parsedDate.getTime();
                    }
                } catch (Exception ignored) {}
            }
        }

        // Times in the future are clamped to a difference of 0, which shows "Just now" instead of
        // a negative age.
        long diffMs = Math.max(0, currentTimeMs - createdTimeMs);
        long totalSec = diffMs / 1000;
        long totalMin = totalSec / 60;
        long totalHrs = totalMin / 60;
        long totalDays = totalHrs / 24;

        String relativeTimeStr;
        // Example: a difference of 7,500,000 ms gives 7500 s, 125 min and 2 h, so the text is "2h
        // ago". From 7 days on, it falls through to a month-and-day date instead.
        if (totalSec < 60) relativeTimeStr = "Just now";
        else if (totalMin < 60) relativeTimeStr = totalMin + "m ago";
        else if (totalHrs < 24) relativeTimeStr = totalHrs + "h ago";
        else if (totalDays < 7) relativeTimeStr = totalDays + "d ago";
        else {
            SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
            relativeTimeStr = monthDayFormat.format(new Date(createdTimeMs));
        }
        pb.tvPostTime.setText(relativeTimeStr);

        // Author avatar loading
        String absoluteUrl = ApiClient.INSTANCE.getFullMediaUrl(post.getProfile_pic());
        // A null or blank URL from getFullMediaUrl falls back to the initial-letter avatar.
        if (absoluteUrl != null && !StringsKt.isBlank(absoluteUrl)) {
            pb.tvPostAvatarInitial.setVisibility(View.GONE);
            pb.ivPostAvatar.setVisibility(View.VISIBLE);
            ((RequestBuilder) Glide.with(this).load(absoluteUrl).circleCrop()).into(pb.ivPostAvatar);
        } else {
            pb.ivPostAvatar.setVisibility(View.GONE);
            pb.tvPostAvatarInitial.setVisibility(View.VISIBLE);

            // Takes the first letter or digit of the display name, so "  _bob" gives 'b', shown as
            // "B". A name with none shows "U".
            Character firstLetterChar = null;
            for (int i = 0; i < postAuthorName.length(); i++) {
                char c = postAuthorName.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    firstLetterChar = c;
                    break;
                }
            }

            String letter = firstLetterChar != null
                ? StringFormatter.characterToString(firstLetterChar).toUpperCase(Locale.ROOT)
                : "U";
            pb.tvPostAvatarInitial.setText(letter);
        }

        // bind media carousel
        List<CommunityMedia> mediaList = post.getMedia();
        // Null media is treated like an empty list, which hides the media card below.
        if (mediaList == null) mediaList = CollectionsKt.emptyList();

        if (!mediaList.isEmpty()) {
            pb.cardMediaContainer.setVisibility(View.VISIBLE);

            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            CommunityMedia firstMedia = (CommunityMedia) CollectionsKt.first(mediaList);
            
            // Only the first item sets the card's shape. For example, 1080x1350 gives 0.8,
            // 4000x1000 gives 4.0 clamped to 1.91, and a missing dimension keeps it square.
            float ratio = 1.0f;
            if (firstMedia.getWidth() > 0 && firstMedia.getHeight() > 0) {
                float symmetricRatio = (float) firstMedia.getWidth() / firstMedia.getHeight();
                ratio = MathUtils.clamp(symmetricRatio, 0.75f, 1.91f);
            }

            // The 540, 220 and 16 dp limits are converted to pixels with the screen density.
            int maxHeight = (int) (540 * getResources().getDisplayMetrics().density);
            int minHeight = (int) (220 * getResources().getDisplayMetrics().density);
            int horizontalPadding = (int) (16 * getResources().getDisplayMetrics().density);
            int contentWidth = screenWidth - horizontalPadding;
            if (contentWidth < 100) contentWidth = 100;

            // Example: on a 1080 px screen at density 3, the content width is 1032. A ratio of 0.8
            // gives 1290, inside the 660–1620 range, while 1.91 gives 540, which is raised to 660.
            int calculatedHeight = (int) (contentWidth / ratio);
            int finalHeight = MathUtils.clamp(calculatedHeight, minHeight, maxHeight);

            ViewGroup.LayoutParams params = pb.cardMediaContainer.getLayoutParams();
            params.height = finalHeight;
            pb.cardMediaContainer.setLayoutParams(params);

            boolean isGloballyShielded = post.isContentShielded();
            pb.layoutShieldOverlay.setVisibility(isGloballyShielded ? View.VISIBLE : View.GONE);
            // While shielded, the carousel is nearly transparent and cannot be swiped, so the
            // overlay is what the user sees.
            pb.vpMediaCarousel.setAlpha(isGloballyShielded ? 0.04f : 1.0f);
            pb.vpMediaCarousel.setUserInputEnabled(!isGloballyShielded);

            // The adapter gets the media list and a PostLikeAction that holds the shield flag,
            // this activity and the post.
            MultiTypeAdapter3 carousel = new MultiTypeAdapter3(mediaList, new PostLikeAction(isGloballyShielded, this, post, (byte) 1), (byte) 2);
            pb.vpMediaCarousel.setAdapter(carousel);

            // The counter starts at "1/n", here "1/" plus the list size, and the page-change
            // callback is given the binding and the list. Single items and shielded posts show no
            // counter.
            if (mediaList.size() > 1 && !isGloballyShielded) {
                pb.tvMediaPageIndicator.setVisibility(View.VISIBLE);
                pb.tvMediaPageIndicator.setText("1/" + mediaList.size());
                pb.vpMediaCarousel.registerOnPageChangeCallback(new CommunityPostAction2(pb, mediaList, (byte) 1));
            } else {
                pb.tvMediaPageIndicator.setVisibility(View.GONE);
            }
        } else {
            pb.cardMediaContainer.setVisibility(View.GONE);
            // Without media, the overlay is still shown for a shielded post, so the View anyway
            // button stays reachable.
            pb.layoutShieldOverlay.setVisibility(post.isContentShielded() ? View.VISIBLE : View.GONE);
        }
        pb.btnPostViewAnyway.setOnClickListener(v -> {
            // Marks the post as temporarily unshielded, then rebinds it so every view that depends
            // on the shield state is recomputed from the post.
            post.setTemporarilyUnshielded(true);
            bindPost(post);
        });

        // Action row state
        boolean isPostShielded = post.isContentShielded();
        // Redraws the like and save icons and counts from the post's current flags.
        updateLikeState(post);
        updateSaveState(post);
        pb.tvCommentsCount.setText(String.valueOf(post.getComments_count()));

        // Disable interactive features if under shielded moderation status
        pb.btnLike.setEnabled(!isPostShielded);
        pb.btnComment.setEnabled(!isPostShielded);
        pb.btnShare.setEnabled(!isPostShielded);
        // btnForward may be null in the generated binding, so it is checked before use here and
        // when its listener is set.
        if (pb.btnForward != null) pb.btnForward.setEnabled(!isPostShielded);
        pb.btnSave.setEnabled(!isPostShielded);

        // Adjust transparency of shielded action items
        pb.btnLike.setAlpha(isPostShielded ? 0.35f : 1.0f);
        pb.btnComment.setAlpha(isPostShielded ? 0.35f : 1.0f);
        pb.btnShare.setAlpha(isPostShielded ? 0.35f : 1.0f);
        pb.btnSave.setAlpha(isPostShielded ? 0.35f : 1.0f);

        // Each button listener also receives the shield flag, so it can act on it itself rather
        // than relying only on the disabled state.
        pb.btnLike.setOnClickListener(new PostButtonClickListener(isPostShielded, this, post, (byte) 4));
        pb.btnLike.setOnLongClickListener(new PostLongClickListener(isPostShielded, this, post, (byte) 1));
        pb.tvLikesCount.setOnClickListener(new PostButtonClickListener(isPostShielded, this, post, (byte) 5));
        pb.btnComment.setOnClickListener(new PostButtonClickListener(isPostShielded, this, post, (byte) 0));
        pb.btnShare.setOnClickListener(new PostButtonClickListener(isPostShielded, this, post, (byte) 1));
        if (pb.btnForward != null) {
            pb.btnForward.setOnClickListener(new PostButtonClickListener(isPostShielded, this, post, (byte) 2));
        }
        pb.btnSave.setOnClickListener(new PostButtonClickListener(isPostShielded, this, post, (byte) 3));

        // Caption, or a notice while the post is shielded
        if (isPostShielded) {
            pb.tvPostCaption.setVisibility(View.VISIBLE);
            // The username is HTML-escaped before being wrapped in bold, so markup inside a name
            // is shown as text rather than rendered.
            String warn = "<b>" + TextUtils.htmlEncode(String.valueOf(post.getUsername())) + "</b> <font color='#ef4444'>🔒 [Content hidden pending administrator review in admin.html]</font>";
            pb.tvPostCaption.setText(HtmlCompat.fromHtml(warn, 0));
        } else {
            String captionText = post.getCaption();
            if (captionText != null && !StringsKt.isBlank(captionText)) {
                pb.tvPostCaption.setVisibility(View.VISIBLE);
                // Both the username and the caption are escaped; only the bold tag added here is
                // interpreted as HTML.
                String formatted = "<b>" + TextUtils.htmlEncode(String.valueOf(post.getUsername())) + "</b> " + TextUtils.htmlEncode(captionText);
                pb.tvPostCaption.setText(HtmlCompat.fromHtml(formatted, 0));
            } else {
                pb.tvPostCaption.setVisibility(View.GONE);
            }
        }

        // visibility bindings for comments
        int currentComments = post.getComments_count();
        if (currentComments > 0) {
            pb.tvViewAllComments.setVisibility(View.VISIBLE);
            // Uses singular wording for exactly one comment, so 1 gives "View 1 comment" and 12
            // gives "View all 12 comments".
            pb.tvViewAllComments.setText(currentComments == 1 ? "View 1 comment" : "View all " + currentComments + " comments");
            pb.tvViewAllComments.setOnClickListener(new PostDetailMenuClickListener(this, post, (byte) 1));
        } else {
            pb.tvViewAllComments.setVisibility(View.GONE);
        }

        pb.btnPostMore.setOnClickListener(new PostDetailMenuClickListener(this, post, (byte) 2));
    }

    /**
     * Scales both views back to 0 before animating, so a repeated like restarts the pop. The heart
     * overshoots to 1.15 over 280 ms, with an end action built from the binding, while the ripple
     * grows to 1.4 and fades out over 400 ms.
     */
    public final void animateHeartPop() {
        ItemCommunityPostBinding pb = binding.layoutPostItem;
        pb.layoutHeartPopContainer.setVisibility(View.VISIBLE);

        pb.ivHeartPop.setScaleX(0f);
        pb.ivHeartPop.setScaleY(0f);
        pb.ivHeartPop.setAlpha(1f);

        pb.viewHeartRipple.setScaleX(0f);
        pb.viewHeartRipple.setScaleY(0f);
        pb.viewHeartRipple.setAlpha(0.8f);

        pb.ivHeartPop.animate()
            .scaleX(1.15f)
            .scaleY(1.15f)
            .setDuration(280)
            .setInterpolator(new OvershootInterpolator(2.5f))
            .withEndAction(new HeartPopAnimRunnable(pb, (byte) 0))
            .start();

        pb.viewHeartRipple.animate()
            .scaleX(1.4f)
            .scaleY(1.4f)
            .alpha(0f)
            .setDuration(400)
            .start();
    }

    /**
     * Only redraws from the post's is_liked and likes_count; it changes no data, so callers must
     * update the post first.
     */
    public final void updateLikeState(CommunityPost post) {
        ItemCommunityPostBinding pb = binding.layoutPostItem;
        if (post.is_liked()) {
            pb.ivLikeIcon.setImageResource(R.drawable.ic_community_heart_filled);
            pb.ivLikeIcon.setColorFilter(ContextCompat.getColor(this, R.color.nothing_red));
            pb.tvLikesCount.setTextColor(ContextCompat.getColor(this, R.color.nothing_red));
        } else {
            pb.ivLikeIcon.setImageResource(R.drawable.ic_community_heart);
            pb.ivLikeIcon.setColorFilter(ContextCompat.getColor(this, R.color.nothing_text_primary));
            pb.tvLikesCount.setTextColor(ContextCompat.getColor(this, R.color.nothing_text_primary));
        }
        pb.tvLikesCount.setText(String.valueOf(post.getLikes_count()));
    }

    /**
     * Mirrors updateLikeState for the saved flag and saves_count, and is likewise display-only.
     */
    public final void updateSaveState(CommunityPost post) {
        ItemCommunityPostBinding pb = binding.layoutPostItem;
        if (post.is_saved()) {
            pb.ivSaveIcon.setImageResource(R.drawable.ic_community_bookmark_filled);
            pb.ivSaveIcon.setColorFilter(ContextCompat.getColor(this, R.color.nothing_red));
            pb.tvSavesCount.setTextColor(ContextCompat.getColor(this, R.color.nothing_red));
        } else {
            pb.ivSaveIcon.setImageResource(R.drawable.ic_community_bookmark);
            pb.ivSaveIcon.setColorFilter(ContextCompat.getColor(this, R.color.nothing_text_primary));
            pb.tvSavesCount.setTextColor(ContextCompat.getColor(this, R.color.nothing_text_primary));
        }
        pb.tvSavesCount.setText(String.valueOf(post.getSaves_count()));
    }

    /**
     * Updates the post and the screen before any network call, and the request is launched
     * afterwards. For example, a liked post with 5 likes becomes unliked with 4, and the count
     * never drops below 0. The heart animation plays only when liking.
     */
    public final void toggleLike(CommunityPost post) {
        // Trigger tactile feedback
        binding.getRoot().performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

        boolean liked = !post.is_liked();
        post.set_liked(liked);
        if (liked) {
            post.setLikes_count(post.getLikes_count() + 1);
            animateHeartPop();
        } else {
            post.setLikes_count(Math.max(0, post.getLikes_count() - 1));
        }

        updateLikeState(post);
        // Refreshes the activity result right away, so leaving the screen reports the new like
        // state even if the coroutine has not finished.
        returnUpdatedPost();

        String token = repository.getAuthToken();
        if (token == null) token = "";
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostReactionCoroutine(post, this, token, null, (byte) 0));
    }

    /**
     * Builds a plain-text message from the username, the caption (empty when null) and the post
     * id, and offers it through the system share chooser.
     */
    public final void sharePostChooser(CommunityPost post) {
        String username = post.getUsername();
        String caption = post.getCaption();
        if (caption == null) caption = "";
        long id = post.getId();
        String body = "Check out this post by @" + username + " on GlobalChat365:\n\n" + caption + "\n\nhttps://social.example/community/p/" + id;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share Post via"));
    }

    /**
     * Sends the same message text as sharePostChooser, but with an explicit intent to
     * ShareTargetActivity instead of a chooser.
     */
    public final void shareToApp(CommunityPost post) {
        String username = post.getUsername();
        String caption = post.getCaption();
        if (caption == null) caption = "";
        long id = post.getId();
        String body = "Check out this post by @" + username + " on GlobalChat365:\n\n" + caption + "\n\nhttps://social.example/community/p/" + id;
        Intent intent = new Intent(this, ShareTargetActivity.class);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * The sheet receives the post id and the token (empty when null) as arguments, and a callback
     * holding the post and this activity for when a comment is posted.
     */
    public final void showComments(CommunityPost post) {
        String authToken = repository.getAuthToken();
        if (authToken == null) authToken = "";
        long postId = post.getId();
        CommentsBottomSheet commentsSheet = new CommentsBottomSheet();
        Bundle args = new Bundle();
        args.putLong("post_id", postId);
        args.putString("token", authToken);
        commentsSheet.setArguments(args);
        commentsSheet.onCommentPosted = new OnActionCallback(post, this, (byte) 6);
        commentsSheet.show(getSupportFragmentManager(), "CommentsSheet");
    }

    /**
     * Gets the same post id and token arguments as the comments sheet, but no callback is
     * attached.
     */
    public final void showLikes(CommunityPost post) {
        String authToken = repository.getAuthToken();
        if (authToken == null) authToken = "";
        long postId = post.getId();
        BottomSheetDialog2 likesSheet = new BottomSheetDialog2();
        Bundle args = new Bundle();
        args.putLong("post_id", postId);
        args.putString("token", authToken);
        likesSheet.setArguments(args);
        likesSheet.show(getSupportFragmentManager(), "LikesSheet");
    }

    public final void followUser(long userId, String username) {
        String authToken = repository.getAuthToken();
        if (authToken == null) authToken = "";
        // The lifecycle-scoped coroutine receives this activity, the token, the user's id and
        // username.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostActionSuspendLambda(this, authToken, userId, username, null));
    }

    /**
     * Does nothing while currentPost is null. Each call replaces the previous result, so the last
     * call before finishing decides what the caller gets.
     */
    public final void returnUpdatedPost() {
        if (currentPost != null) {
            Intent data = new Intent();
            data.putExtra("UPDATED_POST_JSON", new Gson().toJson(currentPost));
            setResult(RESULT_OK, data);
        }
    }
}
