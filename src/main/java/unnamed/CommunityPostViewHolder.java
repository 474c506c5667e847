/*
 * Binds one community post row: it turns a post's age and country into one caption line and keeps
 * the like and save buttons in step with the post object. A like tap flips the post's liked flag
 * and count in place, redraws the like button through bindLikeState, plays the heart animation
 * only when the post becomes liked, and then hands the changed post to the adapter's onFollowClick
 * callback. The holder keeps no post of its own; each method works on the post passed in.
 */
package unnamed;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.databinding.ItemCommunityPostBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

public final class CommunityPostViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter whose onFollowClick callback receives the post after each like toggle.
     */
    public final CommunityPostAdapter likeListener;
    public CommunityPostAction2 pageCallback;
    public final ItemCommunityPostBinding binding;

    public CommunityPostViewHolder(CommunityPostAdapter likeListener, ItemCommunityPostBinding binding) {
        super(binding.getRoot());
        this.likeListener = likeListener;
        this.binding = binding;
    }
    /**
     * Picks a time source in order: created_timestamp, then created_time, both read as seconds and
     * multiplied into milliseconds, then the created_at string; with none usable, or when parsing
     * throws, it uses the current time, which yields "Just now".
     */
    public static String formatTimeAgo(CommunityPost post) {
        long ts;
        if (post.getCreated_timestamp() != null && post.getCreated_timestamp() > 0) {
            ts = post.getCreated_timestamp() * 1000L;
        } else if (post.getCreated_time() != null && post.getCreated_time() > 0) {
            ts = post.getCreated_time() * 1000L;
        } else if (post.getCreated_at() != null && !StringsKt.isBlank(post.getCreated_at())) {
            try {
                String dateString = post.getCreated_at();
                Date date;
                SimpleDateFormat sdf;
                // A trailing Z is parsed as UTC; a T without Z is parsed as UTC after cutting
                // everything from the first dot, dropping fractional seconds; a space-separated
                // value is read as GMT+03:00.
                if (StringsKt.endsWith(dateString, "Z", false)) {
                    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    date = sdf.parse(dateString);
                } else if (StringsKt.contains(dateString, "T", false)) {
                    sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    date = sdf.parse(StringsKt.substringBefore(dateString, ".", dateString));
                } else {
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
                    date = sdf.parse(dateString);
                }
                ts = date != null ? date.getTime() : System.currentTimeMillis();
            } catch (Exception e) {
                ts = System.currentTimeMillis();
            }
        } else {
            ts = System.currentTimeMillis();
        }

        long now = System.currentTimeMillis();
        // Clamped at zero, so a timestamp in the future counts as zero seconds old and shows "Just
        // now".
        long diff = Math.max(0L, now - ts);

        long seconds = diff / 1000L;
        long minutes = seconds / 60L;
        long hours = minutes / 60L;

        // Calendar days use the device's default time zone, so "same day" and "yesterday" follow
        // local midnight, not elapsed hours.
        Calendar nowCal = Calendar.getInstance();
        Calendar postCal = Calendar.getInstance();
        postCal.setTimeInMillis(ts);

        int nowYear = nowCal.get(Calendar.YEAR);
        int postYear = postCal.get(Calendar.YEAR);
        int nowDay = nowCal.get(Calendar.DAY_OF_YEAR);
        int postDay = postCal.get(Calendar.DAY_OF_YEAR);

        boolean sameYear = nowYear == postYear;
        boolean sameDay = sameYear && nowDay == postDay;
        // Across a year boundary, yesterday means today is day 1 and the post fell on the last day
        // of the previous year; getActualMaximum returns 366 in a leap year, so either year length
        // works.
        boolean yesterday = sameYear
                ? (nowDay - postDay == 1)
                : ((nowYear - postYear == 1) &&
                   nowDay == 1 &&
                   postCal.getActualMaximum(Calendar.DAY_OF_YEAR) == postDay);

        String timeText;
        Date postDate = new Date(ts);

        // Worked order: 45 s gives "Just now"; 90 min on the same day gives hours 1 and "1 hour
        // ago"; a post from 22:00 seen at 01:00 is 3 hours old but on the previous day, so it
        // falls through to "Yesterday"; older posts this year show day and month, earlier years
        // add the year.
        if (seconds < 60) {
            timeText = "Just now";
        } else if (minutes < 60) {
            timeText = minutes == 1 ? "1 minute ago" : (minutes + " minutes ago");
        } else if (hours < 24 && sameDay) {
            timeText = hours == 1 ? "1 hour ago" : (hours + " hours ago");
        } else if (yesterday) {
            timeText = "Yesterday";
        } else if (sameYear) {
            SimpleDateFormat shortFmt = new SimpleDateFormat("d MMM", Locale.ENGLISH);
            timeText = shortFmt.format(postDate);
        } else {
            SimpleDateFormat longFmt = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
            timeText = longFmt.format(postDate);
        }

        // The country field wins over country_code; a two-letter value is read as a region code
        // and shown as its country name in the device locale, e.g. "DE" becomes Germany in
        // English, while other values are shown as given. An empty result leaves the time text
        // alone; otherwise a spaced bullet joins the two.
        String postCountry = post.getCountry() != null ? post.getCountry() : post.getCountry_code();
        String countryName = postCountry == null ? "" : (postCountry.length() == 2 ? new java.util.Locale("", postCountry).getDisplayCountry() : postCountry);
        return countryName.length() > 0 ? timeText + "  \u2022  " + countryName : timeText;
    }

    /**
     * The post is changed in place before the callback runs, so the row shows the new state at
     * once; unliking never takes the count below zero.
     */
    public final void toggleLike(CommunityPost post) {
        binding.getRoot().performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        post.set_liked(!post.is_liked());
        if (post.is_liked()) {
            post.setLikes_count(post.getLikes_count() + 1);
            playLikeAnimation();
        } else {
            post.setLikes_count(Math.max(0, post.getLikes_count() - 1));
        }
        bindLikeState(post);
        likeListener.onFollowClick.invoke(post);
    }

    /**
     * Cancels running animations on the four views first, so a quick second tap restarts from the
     * reset values below instead of blending with a half-finished run.
     */
    public final void playLikeAnimation() {
        ItemCommunityPostBinding b = binding;

        b.layoutHeartPopContainer.animate().cancel();
        b.ivHeartPop.animate().cancel();
        b.viewHeartRipple.animate().cancel();
        b.ivLikeIcon.animate().cancel();

        View icon = b.ivLikeIcon;
        View ripple = b.viewHeartRipple;
        icon.performHapticFeedback(HapticFeedbackConstants.CONFIRM);
        // A hardware layer lets the icon's scale and rotation animate without redrawing its
        // content on each frame.
        icon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (ripple != null) {
            ripple.setVisibility(View.VISIBLE);
            ripple.setScaleX(0.6f);
            ripple.setScaleY(0.6f);
            ripple.setRotation(0f);
            ripple.setAlpha(0.95f);

            ripple.animate()
                    .scaleX(2.3f)
                    .scaleY(2.3f)
                    .rotation(45f)
                    .alpha(0f)
                    .setDuration(550)
                    .setInterpolator(new DecelerateInterpolator(2.2f))
                    .withEndAction(new ActionRunnable(ripple, (byte) 15))
                    .start();
        }

        icon.animate().cancel();
        icon.setScaleX(0.72f);
        icon.setScaleY(0.72f);
        icon.setRotation(-14f);

        // The icon starts small and tilted at 0.72 and -14 degrees, and overshoot tension 3.2
        // swings it past 1.42 scale before it settles there.
        icon.animate()
                .scaleX(1.42f)
                .scaleY(1.42f)
                .rotation(10f)
                .setDuration(220)
                .setInterpolator(new OvershootInterpolator(3.2f))
                .withEndAction(new ActionRunnable(icon, (byte) 16))
                .start();

        // The pop container is shown fully opaque and unshifted on every run, so a previous run's
        // fade or slide does not carry over.
        b.layoutHeartPopContainer.setVisibility(View.VISIBLE);
        b.layoutHeartPopContainer.setAlpha(1f);
        b.layoutHeartPopContainer.setTranslationY(0f);

        b.viewHeartRipple.setScaleX(0.4f);
        b.viewHeartRipple.setScaleY(0.4f);
        b.viewHeartRipple.setAlpha(0.9f);

        b.viewHeartRipple.animate()
                .scaleX(1.8f)
                .scaleY(1.8f)
                .alpha(0f)
                .setDuration(600)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        // The large heart starts invisible at zero scale and grows with overshoot to 1.35; its end
        // action receives the whole binding.
        b.ivHeartPop.setScaleX(0f);
        b.ivHeartPop.setScaleY(0f);
        b.ivHeartPop.setAlpha(0f);
        b.ivHeartPop.setRotation(-12f);

        b.ivHeartPop.animate()
                .scaleX(1.35f)
                .scaleY(1.35f)
                .alpha(1f)
                .rotation(4f)
                .setDuration(300)
                .setInterpolator(new OvershootInterpolator(2.8f))
                .withEndAction(new HeartPopAnimRunnable(b, (byte) 0))
                .start();
    }

    /**
     * Liked posts get the filled heart with red tint and red count text, others the outline heart
     * in the primary text color; the count text is always rewritten from the post.
     */
    public final void bindLikeState(CommunityPost post) {
        Context context = binding.getRoot().getContext();
        if (post.is_liked()) {
            binding.ivLikeIcon.setImageResource(R.drawable.ic_community_heart_filled);
            binding.ivLikeIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.nothing_red));
            binding.tvLikesCount.setTextColor(ContextCompat.getColor(context, R.color.nothing_red));
        } else {
            binding.ivLikeIcon.setImageResource(R.drawable.ic_community_heart);
            binding.ivLikeIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.nothing_text_primary));
            binding.tvLikesCount.setTextColor(ContextCompat.getColor(context, R.color.nothing_text_primary));
        }
        binding.tvLikesCount.setText(String.valueOf(post.getLikes_count()));
    }

    /**
     * Only the bookmark drawable depends on the saved flag; both states use the same primary text
     * tint, and the saves count is always rewritten.
     */
    public final void bindSaveState(CommunityPost post) {
        Context context = binding.getRoot().getContext();
        if (post.is_saved()) {
            binding.ivSaveIcon.setImageResource(R.drawable.ic_community_bookmark_filled);
            binding.ivSaveIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.nothing_text_primary));
        } else {
            binding.ivSaveIcon.setImageResource(R.drawable.ic_community_bookmark);
            binding.ivSaveIcon.setImageTintList(ContextCompat.getColorStateList(context, R.color.nothing_text_primary));
        }
        binding.tvSavesCount.setText(String.valueOf(post.getSaves_count()));
    }
}
