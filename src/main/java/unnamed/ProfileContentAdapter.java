/*
 * One RecyclerView ListAdapter that serves three profile lists: the call log, profile highlights
 * and the user's post grid. The constructor chosen fixes the kind, the diff callback and the click
 * function. onCreateViewHolder inflates the binding for that kind, and onBindViewHolder casts both
 * the holder and getItem(i) to that kind's types. The submitted items must therefore match the
 * kind, or the cast fails. On recycling, only call-log holders reset their animation state and
 * clear their avatar; the other kinds just use the default.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.CallLogEntry;
import com.melroza.gc365.api.CommunityMedia;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.api.PulseHighlightItem;
import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.databinding.ItemCallLogBinding;
import com.melroza.gc365.databinding.ItemProfileHighlightBinding;
import com.melroza.gc365.databinding.ItemUserPostGridBinding;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileContentAdapter extends androidx.recyclerview.widget.ListAdapter {
    /**
     * The diff callbacks are shared statics. Each constructor passes the one that matches the item
     * type its kind binds.
     */
    public static final ChatItemDiffCallback CALL_LOG_DIFF = new ChatItemDiffCallback((byte) 1);
    public static final ChatItemDiffCallback HIGHLIGHT_DIFF = new ChatItemDiffCallback((byte) 5);
    public static final ChatItemDiffCallback POST_DIFF = new ChatItemDiffCallback((byte) 6);
    // 0 = call log, 1 = profile highlights, 2 = user post grid
    public final byte kind;
    /**
     * The click function supplied at construction. Its static type differs by constructor, and the
     * holders reach it through the adapter.
     */
    public final kotlin.Function onItemClick;

    /**
     * Highlights list, kind 1.
     */
    public ProfileContentAdapter(SocialProfileCallback socialProfileCallback) {
        super(HIGHLIGHT_DIFF);
        this.kind = 1;
        this.onItemClick = socialProfileCallback;
    }

    /**
     * Call-log list, kind 0.
     */
    public ProfileContentAdapter(DispatchingFunction dispatchingFunction) {
        super(CALL_LOG_DIFF);
        this.kind = 0;
        this.onItemClick = dispatchingFunction;
    }

    /**
     * Post-grid list, kind 2.
     */
    public ProfileContentAdapter(Function1 function1) {
        super(POST_DIFF);
        this.kind = 2;
        this.onItemClick = function1;
    }

    /**
     * Fills one row according to kind. The view type i passed to onCreateViewHolder is never
     * consulted, so a given adapter always yields one layout.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder gVar, int i) {
        switch (this.kind) {
            case 0: {
                CallLogViewHolder holder = (CallLogViewHolder) gVar;
                // A reused holder may still be animating or be offset or faded from an earlier
                // item. Cancelling the animation and resetting translation and alpha makes the row
                // start fully visible in place.
                holder.itemView.animate().cancel();
                holder.itemView.setTranslationY(0.0f);
                holder.itemView.setTranslationX(0.0f);
                holder.itemView.setAlpha(1.0f);
                CallLogEntry callLogEntry = (CallLogEntry) getItem(i);
                ProfileContentAdapter profileContentAdapter = holder.adapter;
                ItemCallLogBinding itemCallLogBinding = holder.binding;
                Context context = itemCallLogBinding.getRoot().getContext();
                // A null or blank display name falls back to the target username. That fallback is
                // also the name handed to the chat invoker below.
                String targetName = callLogEntry.getDisplayName();
                if (targetName == null || StringsKt.isBlank(targetName)) {
                    targetName = callLogEntry.getTargetUsername();
                }
                // A row counts as the assistant when the username equals one of three ids,
                // ignoring case, or the name contains either phrase, ignoring case. For example,
                // username "AI" matches, but "aiden" does not, because the username test is
                // equality rather than containment.
                boolean backgroundFlag = StringsKt.equals(callLogEntry.getTargetUsername(), "ai", true) || StringsKt.equals(callLogEntry.getTargetUsername(), "globalai", true) || StringsKt.equals(callLogEntry.getTargetUsername(), "assistant", true) || StringsKt.contains(targetName, "GlobalAI", true) || StringsKt.contains(targetName, "AI Assistant", true);
                String displayText = targetName;
                if (backgroundFlag) {
                    displayText = "GlobalAI Assistant 👑";
                }
                itemCallLogBinding.tvCallerName.setText(displayText);
                if (backgroundFlag) {
                    // Assistant rows show an emoji in the initial view instead of a photo. The
                    // image view is cleared and hidden so no avatar from an earlier row stays on
                    // screen.
                    holder.clearAvatar();
                    itemCallLogBinding.ivAvatar.setVisibility(8);
                    itemCallLogBinding.tvAvatarInitial.setVisibility(0);
                    itemCallLogBinding.tvAvatarInitial.setBackground(null);
                    itemCallLogBinding.tvAvatarInitial.setText("🤖");
                    itemCallLogBinding.tvAvatarInitial.setTextSize(28.0f);
                    itemCallLogBinding.tvAvatarInitial.setGravity(17);
                } else {
                    // Size, background, color and gravity are set again because a recycled holder
                    // may still carry the assistant styling: text size 28 and no background.
                    itemCallLogBinding.tvAvatarInitial.setTextSize(17.0f);
                    itemCallLogBinding.tvAvatarInitial.setBackgroundResource(R.drawable.bg_avatar_circle);
                    itemCallLogBinding.tvAvatarInitial.setTextColor(-1);
                    itemCallLogBinding.tvAvatarInitial.setGravity(17);
                    String profilePic = callLogEntry.getProfilePic();
                    // A stored profile path is resolved to a full URL. A null or blank result
                    // means the row shows a letter instead of a photo.
                    String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(profilePic);
                    if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
                        holder.clearAvatar();
                        itemCallLogBinding.ivAvatar.setVisibility(8);
                        itemCallLogBinding.tvAvatarInitial.setVisibility(0);
                        // First letter or digit of the shown name, else of the username
                        Character ch = null;
                        // Example: a shown name of "  @bob" gives "B". A name of "!!!" with
                        // username "x1" gives "X". If neither string has a letter or digit, the
                        // row shows "U".
                        for (int index = 0; index < displayText.length(); index++) {
                            char charAt = displayText.charAt(index);
                            if (Character.isLetterOrDigit(charAt)) {
                                ch = charAt;
                                break;
                            }
                        }
                        String s2;
                        if (ch == null) {
                            String target = callLogEntry.getTargetUsername();
                            for (int index = 0; index < target.length(); index++) {
                                char charAt = target.charAt(index);
                                if (Character.isLetterOrDigit(charAt)) {
                                    ch = charAt;
                                    break;
                                }
                            }
                            if (ch != null) {
                                s2 = ch.toString().toUpperCase(Locale.ROOT);
                            } else {
                                s2 = "U";
                            }
                        } else {
                            s2 = ch.toString().toUpperCase(Locale.ROOT);
                        }
                        itemCallLogBinding.tvAvatarInitial.setText(s2);
                    } else {
                        // The photo view is shown and the letter hidden, and Glide loads the image
                        // resized to 120 by 120 pixels into the avatar.
                        itemCallLogBinding.tvAvatarInitial.setVisibility(8);
                        itemCallLogBinding.ivAvatar.setVisibility(0);
                        ((RequestBuilder) Glide.with(context).load(fullMediaUrl).override(120, 120).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(itemCallLogBinding.ivAvatar);
                    }
                }
                // Both avatar views share one invoker built from this entry, the assistant flag
                // and the resolved name, so tapping the photo or the letter gives the same result.
                StartChatInvoker startChatInvoker = new StartChatInvoker(context, backgroundFlag, callLogEntry, targetName);
                itemCallLogBinding.ivAvatar.setOnClickListener(new InvokeClickListener(startChatInvoker, (byte) 0));
                itemCallLogBinding.tvAvatarInitial.setOnClickListener(new InvokeClickListener(startChatInvoker, (byte) 1));
                // Missed takes priority over direction, so a missed incoming call shows the missed
                // icon and a red name. The direction must equal "incoming" exactly; any other
                // value, including null, shows the outgoing icon.
                boolean missed = callLogEntry.isMissed();
                boolean isIncoming = Intrinsics.areEqual(callLogEntry.getDirection(), "incoming");
                if (missed) {
                    itemCallLogBinding.ivCallDirection.setImageResource(R.drawable.ic_call_missed);
                    itemCallLogBinding.ivCallDirection.setColorFilter(ContextCompat.getColor(context, R.color.ink_primary_dark));
                    // Only missed calls turn the name red. The other two branches set it back to
                    // the primary ink color so a recycled row does not stay red.
                    itemCallLogBinding.tvCallerName.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
                } else if (isIncoming) {
                    itemCallLogBinding.ivCallDirection.setImageResource(R.drawable.ic_call_incoming);
                    itemCallLogBinding.ivCallDirection.setColorFilter(ContextCompat.getColor(context, R.color.chat_green));
                    itemCallLogBinding.tvCallerName.setTextColor(ContextCompat.getColor(context, R.color.ink_primary_dark));
                } else {
                    itemCallLogBinding.ivCallDirection.setImageResource(R.drawable.ic_call_outgoing);
                    itemCallLogBinding.ivCallDirection.setColorFilter(ContextCompat.getColor(context, R.color.chat_green));
                    itemCallLogBinding.tvCallerName.setTextColor(ContextCompat.getColor(context, R.color.ink_primary_dark));
                }
                TextView textView = itemCallLogBinding.tvCallTime;
                Date timestamp = new Date(callLogEntry.getTimestamp());
                // The time is lowercased in the default locale and placed after the relative date
                // with a comma. Both branches give the same shape, for example "Today, " followed
                // by the time.
                String timeText = DateFormatter.getTimeFormat().format(timestamp);
                Locale locale = Locale.getDefault();
                String lowerCasePresence = timeText.toLowerCase(locale);
                String textBack = DateFormatter.formatRelativeDate(timestamp);
                textView.setText(textBack.equals("Today") ? "Today, ".concat(lowerCasePresence) : textBack + ", " + lowerCasePresence);
                // Example: 125 seconds gives 2 minutes and 5 seconds, shown as "• 2m 5s". 45
                // seconds shows "• 45s". A zero or negative duration hides the field.
                if (callLogEntry.getDurationSeconds() > 0) {
                    int minutes = callLogEntry.getDurationSeconds() / 60;
                    int seconds = callLogEntry.getDurationSeconds() % 60;
                    String durationText = minutes > 0 ? "• " + minutes + "m " + seconds + "s" : "• " + seconds + "s";
                    itemCallLogBinding.tvCallDuration.setText(durationText);
                    itemCallLogBinding.tvCallDuration.setVisibility(0);
                } else {
                    itemCallLogBinding.tvCallDuration.setVisibility(8);
                }
                // The video flag picks the call-back icon and is passed to both listeners, so a
                // call back uses the same media type as the logged call.
                boolean isVideoBackground2 = callLogEntry.isVideo();
                if (isVideoBackground2) {
                    itemCallLogBinding.btnCallBack.setImageResource(R.drawable.ic_chat_videocall);
                } else {
                    itemCallLogBinding.btnCallBack.setImageResource(R.drawable.ic_chat_call);
                }
                // The call-back button and the whole row each get a listener for the same entry.
                // The byte tag tells the two apart.
                itemCallLogBinding.btnCallBack.setOnClickListener(new CallBackClickListener(profileContentAdapter, callLogEntry, isVideoBackground2, (byte) 0));
                itemCallLogBinding.getRoot().setOnClickListener(new CallBackClickListener(profileContentAdapter, callLogEntry, isVideoBackground2, (byte) 1));
                return;
            }
            case 1: {
                HighlightViewHolder highlightHolder = (HighlightViewHolder) gVar;
                PulseHighlightItem pulseHighlightItem = (PulseHighlightItem) getItem(i);
                ItemProfileHighlightBinding itemProfileHighlightBinding = highlightHolder.binding;
                // A null or blank title is treated as missing and replaced by "Highlights".
                String displayTitle = pulseHighlightItem.getTitle();
                String title = displayTitle;
                if (displayTitle != null) {
                    title = displayTitle;
                    if (StringsKt.isBlank(displayTitle)) {
                        title = null;
                    }
                }
                String title2 = title;
                if (title == null) {
                    title2 = "Highlights";
                }
                itemProfileHighlightBinding.tvHighlightTitle.setText(title2);
                // A blank cover URL counts as missing. The pulse's media is then tried, and if
                // there is no pulse the URL stays null.
                String profileCoverUrl = pulseHighlightItem.getCoverUrl();
                String mediaUrl = profileCoverUrl;
                if (profileCoverUrl != null) {
                    mediaUrl = profileCoverUrl;
                    if (StringsKt.isBlank(profileCoverUrl)) {
                        mediaUrl = null;
                    }
                }
                // Without a cover, fall back to the pulse's own media
                if (mediaUrl == null) {
                    PulseItem pulse = pulseHighlightItem.getPulse();
                    if (pulse != null) {
                        mediaUrl = pulse.getMediaUrl();
                    }
                }
                // When the URL resolves, the cover image is shown with a circle placeholder while
                // Glide loads it. Otherwise the cover is hidden and a one-character initial is
                // shown instead.
                String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(mediaUrl);
                if (fullMediaUrl != null && !StringsKt.isBlank(fullMediaUrl)) {
                    itemProfileHighlightBinding.ivHighlightCover.setVisibility(0);
                    itemProfileHighlightBinding.tvHighlightInitial.setVisibility(8);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(itemProfileHighlightBinding.getRoot().getContext()).load(fullMediaUrl)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(R.drawable.bg_avatar_circle)).into(itemProfileHighlightBinding.ivHighlightCover);
                } else {
                    itemProfileHighlightBinding.ivHighlightCover.setVisibility(8);
                    itemProfileHighlightBinding.tvHighlightInitial.setVisibility(0);
                    TextView textView2 = itemProfileHighlightBinding.tvHighlightInitial;
                    // The initial is the first character of the title, uppercased. For the
                    // fallback title that is "H".
                    Character fChar = StringsKt.firstOrNull(title2);
                    String fWord = "★";
                    if (fChar != null) {
                        fWord = fChar.toString().toUpperCase(Locale.ROOT);
                    }
                    textView2.setText(fWord);
                }
                // A tap routes this highlight item, together with the adapter, through
                // ClickRouter.
                itemProfileHighlightBinding.getRoot().setOnClickListener(new ClickRouter(highlightHolder.adapter, pulseHighlightItem, (byte) 28));
                return;
            }
            default: {
                PostGridViewHolder postHolder = (PostGridViewHolder) gVar;
                CommunityPost communityPost = (CommunityPost) getItem(i);
                ItemUserPostGridBinding itemUserPostGridBinding = postHolder.binding;
                // Only the first media item of the post is used for the thumbnail. With no media
                // list, or an empty one, media stays null and the placeholder is shown.
                List<CommunityMedia> post = communityPost.getMedia();
                CommunityMedia media = null;
                if (post != null) {
                    media = (CommunityMedia) CollectionsKt.firstOrNull(post);
                }
                // Prefer the thumbnail, else the media itself
                String thumbUrl = null;
                // A blank thumbnail URL is treated as missing, so the media URL is used instead.
                if (media != null) {
                    thumbUrl = media.getThumb_url();
                    if (thumbUrl != null && StringsKt.isBlank(thumbUrl)) {
                        thumbUrl = null;
                    }
                    if (thumbUrl == null) {
                        thumbUrl = media.getMedia_url();
                    }
                }
                String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(thumbUrl);
                if (fullMediaUrl != null && !StringsKt.isBlank(fullMediaUrl)) {
                    Glide.with(itemUserPostGridBinding.getRoot().getContext()).load(fullMediaUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(itemUserPostGridBinding.ivPostThumbnail);
                } else {
                    // A fixed drawable fills the cell when nothing resolves, so a recycled cell
                    // does not keep another post's thumbnail.
                    itemUserPostGridBinding.ivPostThumbnail.setImageResource(R.drawable.bg_nothing_pill);
                }
                String type = null;
                if (media != null) {
                    type = media.getMedia_type();
                }
                // Only the first item's type is checked, and the video mark takes precedence over
                // the multi-item mark. Three images show the multi-item mark; a video first among
                // three shows the video mark.
                boolean isVideo = Intrinsics.areEqual(type, "video");
                List<CommunityMedia> allMedia = communityPost.getMedia();
                boolean hasMultiple = (allMedia != null ? allMedia.size() : 0) > 1;
                if (isVideo) {
                    itemUserPostGridBinding.tvMediaIndicator.setVisibility(0);
                    itemUserPostGridBinding.tvMediaIndicator.setText("🎬");
                } else {
                    View tvMediaIndicator = itemUserPostGridBinding.tvMediaIndicator;
                    if (hasMultiple) {
                        tvMediaIndicator.setVisibility(0);
                        itemUserPostGridBinding.tvMediaIndicator.setText("📑");
                    } else {
                        tvMediaIndicator.setVisibility(8);
                    }
                }
                // A tap on the cell passes this post, together with the adapter, to
                // MultiActionClickListener2.
                itemUserPostGridBinding.getRoot().setOnClickListener(new MultiActionClickListener2(postHolder.adapter, communityPost, (byte) 11));
                return;
            }
        }
    }

    /**
     * The layout depends only on kind. Each binding is inflated without attaching to the parent,
     * because the RecyclerView attaches item views itself.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                ItemCallLogBinding itemCallLogBinding = ItemCallLogBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new CallLogViewHolder(this, itemCallLogBinding);
            case 1:
                ItemProfileHighlightBinding itemProfileHighlightBinding = ItemProfileHighlightBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new HighlightViewHolder(this, itemProfileHighlightBinding);
            default:
                ItemUserPostGridBinding itemUserPostGridBinding = ItemUserPostGridBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new PostGridViewHolder(this, itemUserPostGridBinding);
        }
    }

    /**
     * Call-log holders get the same animation reset as at bind time and have their avatar cleared,
     * so a detached row keeps no image or offset. The other kinds only run the default recycling.
     */
    @Override
    public void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder gVar) {
        switch (this.kind) {
            case 0:
                CallLogViewHolder holder = (CallLogViewHolder) gVar;
                super.onViewRecycled(holder);
                holder.itemView.animate().cancel();
                holder.itemView.setTranslationY(0.0f);
                holder.itemView.setTranslationX(0.0f);
                holder.itemView.setAlpha(1.0f);
                holder.clearAvatar();
                return;
            default:
                super.onViewRecycled(gVar);
                return;
        }
    }
}
