/*
 * Feeds a notification list that mixes section headers and social notifications, held as
 * HeaderItem and NotificationItem entries. getItemViewType maps headers to 0 and notifications to
 * 1, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills a notification
 * row with a relative age, an HTML body chosen by type, an avatar or initial, a tinted type badge,
 * an unread dot and one type-specific action. The six callbacks are stored here and reached
 * through the click listeners each bind creates, which receive this adapter. setFollowingState
 * changes the model in place and rebinds only the affected rows.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.SocialNotification;
import com.melroza.gc365.databinding.ItemInstagramNotificationBinding;
import com.melroza.gc365.databinding.ItemNotificationSectionHeaderBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.core.text.HtmlCompat;

public final class InstagramNotificationAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Holds HeaderItem and NotificationItem entries; any other ListItem kind gets the header view
     * type but is left unbound.
     */
    public final ArrayList notifications;
    public final NotificationCallback followListener;
    public final NotificationCallback reviewListener;
    public final NotificationCallback announcementListener;
    /**
     * Unlike the other callbacks this one is a DispatchingFunction; none of the six is called
     * directly in this class.
     */
    public final DispatchingFunction postClickListener;
    public final NotificationCallback avatarListener;
    public final NotificationCallback moderationListener;

    public InstagramNotificationAdapter(NotificationCallback followListener, NotificationCallback reviewListener, NotificationCallback announcementListener, DispatchingFunction postClickListener, NotificationCallback avatarListener, NotificationCallback moderationListener) {
        this.followListener = followListener;
        this.reviewListener = reviewListener;
        this.announcementListener = announcementListener;
        this.postClickListener = postClickListener;
        this.avatarListener = avatarListener;
        this.moderationListener = moderationListener;
        this.notifications = new ArrayList();
    }

    /**
     * Marks every notification from the given user as followed or not and rebinds each changed
     * row, so duplicates from one sender all update. The argument is only lowercased, while each
     * sender name is lowercased and trimmed, so "Bob" matches a sender stored as " bob ". A blank
     * argument does nothing.
     */
    public final void setFollowingState(String str, boolean z) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        if (StringsKt.isBlank(lowerCase)) {
            return;
        }
        ArrayList arrayList = this.notifications;
        Iterator it = arrayList.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object item = it.next();
            int i2 = i + 1;
            // Kotlin's indexed-loop guard: the index could only turn negative by overflowing int.
            if (i < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
            if (item instanceof NotificationItem) {
                SocialNotification socialNotification = ((NotificationItem) item).notification;
                String lowerCase2 = socialNotification.getSender_username().toLowerCase(Locale.ROOT);
                if (Intrinsics.areEqual(StringsKt.trim(lowerCase2).toString(), lowerCase)) {
                    socialNotification.set_following_sender(z);
                    notifyItemChanged(i);
                }
            }
            i = i2;
        }
    }

    @Override
    public final int getItemCount() {
        return this.notifications.size();
    }

    /**
     * 0 selects the section header layout and 1 the notification row; onCreateViewHolder treats
     * every value but 0 as a row.
     */
    @Override
    public final int getItemViewType(int i) {
        ListItem listItem = (ListItem) this.notifications.get(i);
        if (listItem instanceof HeaderItem) {
            return 0;
        }
        if (listItem instanceof NotificationItem) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder gVar, int i) {
        String strCharToString;
        String string;
        String body;
        // Headers only need their title; the cast relies on onCreateViewHolder having made a
        // SectionHeaderViewHolder for view type 0.
        ListItem listItem = (ListItem) this.notifications.get(i);
        if (listItem instanceof HeaderItem) {
            ((SectionHeaderViewHolder) gVar).binding.tvSectionTitle.setText(((HeaderItem) listItem).title);
            return;
        }
        if (!(listItem instanceof NotificationItem)) {
            return;
        }
        InstagramNotificationViewHolder instagramNotificationViewHolder = (InstagramNotificationViewHolder) gVar;
        SocialNotification socialNotification = ((NotificationItem) listItem).notification;
        socialNotification.getClass();
        InstagramNotificationAdapter instagramNotificationAdapter = instagramNotificationViewHolder.adapter;
        ItemInstagramNotificationBinding itemInstagramNotificationBinding = instagramNotificationViewHolder.binding;
        Context context = itemInstagramNotificationBinding.getRoot().getContext();
        String created_at = socialNotification.getCreated_at();
        String string2 = "";
        // A null or blank created_at leaves the age text empty, so the body ends with an empty
        // grey span.
        if (created_at != null && !StringsKt.isBlank(created_at)) {
            // The raw timestamp is shown when it cannot be turned into a relative age
            string2 = created_at;
            try {
                // Parsed in the device's default time zone and locale; text in another format
                // throws, which leaves the raw value in place.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(created_at);
                if (date != null) {
                    // Ages are truncated to the largest fitting unit. For example, 5,400,000 ms
                    // (90 minutes) is past one hour but under a day and shows "1h". A timestamp in
                    // the future gives a negative age and shows "now".
                    long time = System.currentTimeMillis() - date.getTime();
                    if (time < 60000) {
                        string = "now";
                    } else if (time < 3600000) {
                        string = (time / 60000) + "m";
                    } else if (time < 86400000) {
                        string = (time / 3600000) + "h";
                    } else if (time < 604800000) {
                        string = (time / 86400000) + "d";
                    } else {
                        // Anything from seven days up is shown in whole weeks; for example, 20
                        // days shows "2w".
                        string = (time / 604800000) + "w";
                    }
                    string2 = string;
                }
            } catch (Exception unused) {
            }
        }
        // The display name falls back from username to full name to "Someone", and it is
        // HTML-escaped before it goes into the markup.
        String sender_username;
        if (!StringsKt.isBlank(socialNotification.getSender_username())) {
            sender_username = socialNotification.getSender_username();
        } else if (socialNotification.getFull_name() != null && !StringsKt.isBlank(socialNotification.getFull_name())) {
            sender_username = socialNotification.getFull_name();
        } else {
            sender_username = "Someone";
        }
        String senderHtml = TextUtils.htmlEncode(sender_username);
        String type = socialNotification.getType();
        switch (type) {
            case "like":
                body = StringFormatter.concatFive("<b>", senderHtml, "</b> liked your post. <font color=\"#8E8E93\">", string2, "</font>");
                break;
            case "comment":
                // A comment without text gets a generic phrase instead of an empty quote.
                if (socialNotification.getMessage() == null || StringsKt.isBlank(socialNotification.getMessage())) {
                    body = StringFormatter.concatFive("<b>", senderHtml, "</b> commented on your post. <font color=\"#8E8E93\">", string2, "</font>");
                } else {
                    // Messages longer than 50 characters are cut to 47 plus "...", so the quoted
                    // text is at most 50 characters; a 50-character message is shown whole.
                    StringBuilder sbComment = new StringBuilder("<b>").append(senderHtml).append("</b> commented: \"").append(TextUtils.htmlEncode(socialNotification.getMessage().length() > 50 ? StringsKt.take(socialNotification.getMessage(), 47).concat("...") : socialNotification.getMessage())).append("\" <font color=\"#8E8E93\">");
                    sbComment.append(string2);
                    sbComment.append("</font>");
                    body = sbComment.toString();
                }
                break;
            case "follow":
                body = StringFormatter.concatFive("<b>", senderHtml, "</b> started following you. <font color=\"#8E8E93\">", string2, "</font>");
                break;
            case "warning":
            case "moderation_warning":
                // Warnings and announcements show a fixed heading instead of the sender, followed
                // by the message, or a default text when it is null.
                body = StringFormatter.concatFive("<b>Notice</b>: ", socialNotification.getMessage() == null ? "A post was flagged for community review." : socialNotification.getMessage(), " <font color=\"#8E8E93\">", string2, "</font>");
                break;
            case "announcement":
                body = StringFormatter.concatFive("<b>GlobalChat365</b>: ", socialNotification.getMessage() == null ? "New community update." : socialNotification.getMessage(), " <font color=\"#8E8E93\">", string2, "</font>");
                break;
            default:
                // Unknown types show the sender and the escaped message, or a generic phrase when
                // there is no message.
                StringBuilder sbJoinFragments = new StringBuilder("<b>").append(senderHtml).append("</b> ").append(socialNotification.getMessage() == null ? "sent a notification." : TextUtils.htmlEncode(socialNotification.getMessage())).append(" <font color=\"#8E8E93\">");
                sbJoinFragments.append(string2);
                sbJoinFragments.append("</font>");
                body = sbJoinFragments.toString();
                break;
        }
        // Mode 0 is the legacy HTML mode, which renders the bold and font tags built above.
        itemInstagramNotificationBinding.tvNotificationBody.setText(HtmlCompat.fromHtml(body, 0));
        // The profile picture path is resolved to a full URL by ApiClient before the blank check.
        String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(socialNotification.getProfile_pic());
        // Without a usable avatar URL the image is hidden and the first letter or digit of the
        // display name is shown uppercased. For example, "_alice" shows "A", and a name with no
        // letter or digit shows "U".
        if (fullMediaUrl == null || StringsKt.isBlank(fullMediaUrl)) {
            itemInstagramNotificationBinding.ivAvatar.setVisibility(8);
            itemInstagramNotificationBinding.tvAvatarInitial.setVisibility(0);
            int length = sender_username.length();
            int i3 = 0;
            while (true) {
                if (i3 >= length) {
                    strCharToString = "U";
                    break;
                } else {
                    if (Character.isLetterOrDigit(sender_username.charAt(i3))) {
                        strCharToString = StringFormatter.characterToString(sender_username.charAt(i3));
                        break;
                    }
                    i3++;
                }
            }
            String upperCase = strCharToString.toUpperCase(Locale.ROOT);
            itemInstagramNotificationBinding.tvAvatarInitial.setText(upperCase);
        } else {
            itemInstagramNotificationBinding.ivAvatar.setVisibility(0);
            itemInstagramNotificationBinding.tvAvatarInitial.setVisibility(8);
            ((RequestBuilder) Glide.with(context).load(fullMediaUrl).circleCrop()).into(itemInstagramNotificationBinding.ivAvatar);
        }
        // The avatar tap and the review button both use NotificationClickListener, told apart by
        // byte 0 or 1.
        itemInstagramNotificationBinding.layoutAvatarContainer.setOnClickListener(new NotificationClickListener(instagramNotificationAdapter, socialNotification, (byte) 0));
        String type2 = socialNotification.getType();
        // The badge icon and tint follow the same type cases as the body text, with a bell for any
        // other type.
        switch (type2) {
            case "like":
                itemInstagramNotificationBinding.ivTypeBadge.setImageResource(R.drawable.ic_community_heart_filled);
                itemInstagramNotificationBinding.layoutTypeBadge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E11D48")));
                break;
            case "comment":
                itemInstagramNotificationBinding.ivTypeBadge.setImageResource(R.drawable.ic_community_comment);
                itemInstagramNotificationBinding.layoutTypeBadge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#2563EB")));
                break;
            case "follow":
                itemInstagramNotificationBinding.ivTypeBadge.setImageResource(R.drawable.ic_person_outline);
                itemInstagramNotificationBinding.layoutTypeBadge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10B981")));
                break;
            case "warning":
            case "moderation_warning":
                itemInstagramNotificationBinding.ivTypeBadge.setImageResource(R.drawable.ic_warning_amber);
                itemInstagramNotificationBinding.layoutTypeBadge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F59E0B")));
                break;
            case "announcement":
                itemInstagramNotificationBinding.ivTypeBadge.setImageResource(R.drawable.ic_announcement);
                itemInstagramNotificationBinding.layoutTypeBadge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#8B5CF6")));
                break;
            default:
                itemInstagramNotificationBinding.ivTypeBadge.setImageResource(R.drawable.ic_bell);
                itemInstagramNotificationBinding.layoutTypeBadge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#64748B")));
                break;
        }
        // Every action view is hidden first because rows are recycled; without this, a follow
        // button or thumbnail from a previously bound row would stay visible.
        itemInstagramNotificationBinding.viewUnreadDot.setVisibility(socialNotification.is_read() ? 8 : 0);
        itemInstagramNotificationBinding.btnFollowAction.setVisibility(8);
        itemInstagramNotificationBinding.cardPostThumbnail.setVisibility(8);
        itemInstagramNotificationBinding.btnReviewAction.setVisibility(8);
        itemInstagramNotificationBinding.btnAnnouncementAction.setVisibility(8);
        String type3 = socialNotification.getType();
        switch (type3) {
            // Follow rows show a toggle whose label, background and text colour reflect
            // is_following_sender; its listener also gets the adapter position.
            case "follow":
                itemInstagramNotificationBinding.btnFollowAction.setVisibility(0);
                if (socialNotification.is_following_sender()) {
                    itemInstagramNotificationBinding.btnFollowAction.setText("Following");
                    itemInstagramNotificationBinding.btnFollowAction.setBackgroundResource(R.drawable.bg_social_btn_following);
                    itemInstagramNotificationBinding.btnFollowAction.setTextColor(ContextCompat.getColor(context, R.color.nothing_text_primary));
                } else {
                    itemInstagramNotificationBinding.btnFollowAction.setText("+ Follow");
                    itemInstagramNotificationBinding.btnFollowAction.setBackgroundResource(R.drawable.bg_social_btn_follow);
                    itemInstagramNotificationBinding.btnFollowAction.setTextColor(-1);
                }
                itemInstagramNotificationBinding.btnFollowAction.setOnClickListener(new DispatchClickListener(instagramNotificationAdapter, socialNotification, i));
                break;
            case "like":
            case "comment": {
                // Post thumbnail, with the post id taken from the target id when missing
                String fullMediaUrl2 = ApiClient.INSTANCE.getFullMediaUrl(socialNotification.getPost_thumbnail());
                Long postId = socialNotification.getPost_id();
                if (postId == null) {
                    String target_id = socialNotification.getTarget_id();
                    if (target_id != null) {
                        // A target id that is not a whole number yields null, so no thumbnail is
                        // shown.
                        postId = StringsKt.toLongOrNull(target_id);
                    }
                }
                // The thumbnail card appears for any positive post id, even without a thumbnail
                // URL, in which case the camera icon is shown instead.
                if (postId != null && postId > 0L) {
                    itemInstagramNotificationBinding.cardPostThumbnail.setVisibility(0);
                    // The image is center-cropped, then its corners are rounded by 12 pixels, with
                    // bg_avatar_circle shown while it loads.
                    if (fullMediaUrl2 != null && !StringsKt.isBlank(fullMediaUrl2)) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(fullMediaUrl2).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(12)})).placeholder(R.drawable.bg_avatar_circle)).into(itemInstagramNotificationBinding.ivPostThumbnail);
                    } else {
                        itemInstagramNotificationBinding.ivPostThumbnail.setImageResource(R.drawable.ic_chat_camera);
                    }
                    // The tap handler receives the resolved post id, including one parsed from the
                    // target id.
                    itemInstagramNotificationBinding.cardPostThumbnail.setOnClickListener(new ClickRouter(instagramNotificationAdapter, postId, (byte) 18));
                }
                break;
            }
            case "announcement":
                itemInstagramNotificationBinding.btnAnnouncementAction.setVisibility(0);
                // Announcement and whole-row clicks share NotificationClickListener2, told apart
                // by byte 0 or 1, and both also receive the holder.
                itemInstagramNotificationBinding.btnAnnouncementAction.setOnClickListener(new NotificationClickListener2(socialNotification, instagramNotificationViewHolder, instagramNotificationAdapter, (byte) 0));
                break;
            case "warning":
            case "moderation_warning":
                itemInstagramNotificationBinding.btnReviewAction.setVisibility(0);
                itemInstagramNotificationBinding.btnReviewAction.setOnClickListener(new NotificationClickListener(instagramNotificationAdapter, socialNotification, (byte) 1));
                break;
        }
        // The whole row is clickable in addition to the avatar and any action view bound above.
        itemInstagramNotificationBinding.getRoot().setOnClickListener(new NotificationClickListener2(socialNotification, instagramNotificationViewHolder, instagramNotificationAdapter, (byte) 1));
    }

    /**
     * View type 0 gets a header holder; any other value gets a notification row holder bound to
     * this adapter.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        if (i != 0) {
            ItemInstagramNotificationBinding itemInstagramNotificationBindingInflate = ItemInstagramNotificationBinding.inflate(layoutInflaterFrom, viewGroup, false);
            return new InstagramNotificationViewHolder(this, itemInstagramNotificationBindingInflate);
        }
        ItemNotificationSectionHeaderBinding itemNotificationSectionHeaderBindingInflate = ItemNotificationSectionHeaderBinding.inflate(layoutInflaterFrom, viewGroup, false);
        return new SectionHeaderViewHolder(itemNotificationSectionHeaderBindingInflate);
    }
}
