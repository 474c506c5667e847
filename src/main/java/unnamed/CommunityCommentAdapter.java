/*
 * Renders CommunityComment items in a RecyclerView list, and DIFF_CALLBACK decides which rows
 * change when a new list is submitted. onCreateViewHolder inflates one ItemCommunityCommentBinding
 * per holder and ties it to this adapter. onBindViewHolder then fills in the name, text, VIP badge
 * and avatar, and shows the comment as failed, pending or posted. The adapter itself is handed to
 * each CommentClickListener it creates, so those listeners hold the two stored handlers through
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.CommunityComment;
import com.melroza.gc365.databinding.ItemCommunityCommentBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;

public final class CommunityCommentAdapter extends androidx.recyclerview.widget.ListAdapter {
    public static final ChatItemDiffCallback DIFF_CALLBACK = new ChatItemDiffCallback((byte) 2);
    /**
     * Both handlers are only stored here, and bind code passes the whole adapter on rather than a
     * single handler.
     */
    public final CommentActionHandler onCommentAction;
    public final CommentActionHandler onReplyAction;

    public CommunityCommentAdapter(CommentActionHandler commentActionHandler, CommentActionHandler commentActionHandler2) {
        super(DIFF_CALLBACK);
        this.onCommentAction = commentActionHandler;
        this.onReplyAction = commentActionHandler2;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        ItemCommunityCommentBinding inflate = ItemCommunityCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommunityCommentViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        CommunityCommentViewHolder communityCommentViewHolder = (CommunityCommentViewHolder) holder;
        Object item = getItem(i);
        CommunityComment communityComment = (CommunityComment) item;
        CommunityCommentAdapter communityCommentAdapter = communityCommentViewHolder.adapter;
        String displayName = communityComment.getDisplayName();
        ItemCommunityCommentBinding itemCommunityCommentBinding = communityCommentViewHolder.binding;
        itemCommunityCommentBinding.tvCommentUsername.setText(displayName);
        itemCommunityCommentBinding.tvCommentText.setText(communityComment.getComment_text());
        // 0 is View.VISIBLE and 8 is View.GONE, so the badge takes no space for authors who are
        // not VIP.
        itemCommunityCommentBinding.tvCommentVipBadge.setVisibility(communityComment.is_vip() ? 0 : 8);
        String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(communityComment.getProfile_pic());
        // A null or blank URL falls back to the letter avatar. Both branches set the visibility of
        // both views, so a recycled row never shows both.
        if (fullMediaUrl != null && !StringsKt.isBlank(fullMediaUrl)) {
            itemCommunityCommentBinding.tvCommentAvatarInitial.setVisibility(8);
            itemCommunityCommentBinding.ivCommentAvatar.setVisibility(0);
            ((RequestBuilder) Glide.with(itemCommunityCommentBinding.getRoot().getContext()).load(fullMediaUrl).circleCrop()).into(itemCommunityCommentBinding.ivCommentAvatar);
        } else {
            itemCommunityCommentBinding.ivCommentAvatar.setVisibility(8);
            itemCommunityCommentBinding.tvCommentAvatarInitial.setVisibility(0);
            // The initial is the first letter or digit of the name, "U" when there is none
            int index = 0;
            Character character;
            // For " @sam" the loop skips the space and the @ and yields 's', shown as "S". For
            // "!!" it finds no character.
            while (true) {
                if (index >= displayName.length()) {
                    character = null;
                    break;
                }
                char charAt = displayName.charAt(index);
                if (Character.isLetterOrDigit(charAt)) {
                    character = charAt;
                    break;
                }
                index++;
            }
            String initial;
            if (character != null) {
                initial = String.valueOf(character).toUpperCase(Locale.ROOT);
            } else {
                initial = "U";
            }
            itemCommunityCommentBinding.tvCommentAvatarInitial.setText(initial);
        }
        // One Callback2 is shared by the avatar image, the initial and the name, and each is
        // wrapped with its own kind byte 0, 1 or 2.
        Callback2 callback2 = new Callback2(communityComment, communityCommentViewHolder, (byte) 6);
        itemCommunityCommentBinding.ivCommentAvatar.setOnClickListener(new SingleActionClickListener(callback2, (byte) 0));
        itemCommunityCommentBinding.tvCommentAvatarInitial.setOnClickListener(new SingleActionClickListener(callback2, (byte) 1));
        itemCommunityCommentBinding.tvCommentUsername.setOnClickListener(new SingleActionClickListener(callback2, (byte) 2));
        Context context = itemCommunityCommentBinding.getRoot().getContext();
        // Every state branch below sets the time text and colour, the row alpha, the reply button
        // visibility and the root click listener, so nothing carries over when a holder is reused
        // for another comment.
        if (communityComment.isFailed()) {
            itemCommunityCommentBinding.tvCommentTime.setText("Failed to post \u2022 Tap to retry");
            itemCommunityCommentBinding.tvCommentTime.setTextColor(ContextCompat.getColor(context, R.color.nothing_red));
            itemCommunityCommentBinding.getRoot().setAlpha(0.85f);
            itemCommunityCommentBinding.btnReply.setVisibility(8);
            // Only failed rows get a root click listener, and the pending and posted branches
            // clear it.
            itemCommunityCommentBinding.getRoot().setOnClickListener(new CommentClickListener(communityCommentAdapter, communityComment, (byte) 0));
        } else if (communityComment.isPending()) {
            itemCommunityCommentBinding.tvCommentTime.setText("Posting...");
            itemCommunityCommentBinding.tvCommentTime.setTextColor(ContextCompat.getColor(context, R.color.nothing_text_secondary));
            itemCommunityCommentBinding.getRoot().setAlpha(0.65f);
            itemCommunityCommentBinding.btnReply.setVisibility(8);
            itemCommunityCommentBinding.getRoot().setOnClickListener(null);
        } else {
            itemCommunityCommentBinding.getRoot().setAlpha(1.0f);
            itemCommunityCommentBinding.btnReply.setVisibility(0);
            itemCommunityCommentBinding.tvCommentTime.setTextColor(ContextCompat.getColor(context, R.color.nothing_text_secondary));
            TextView tvCommentTime = itemCommunityCommentBinding.tvCommentTime;
            String created_at = communityComment.getCreated_at();
            if (created_at == null || StringsKt.isBlank(created_at)) {
                created_at = "";
            } else {
                try {
                    // The stored time is parsed in the device's default time zone and locale. A
                    // string that fails to parse is shown unchanged, because the exception skips
                    // the assignment.
                    Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(created_at);
                    if (parse != null) {
                        long elapsedMillis = System.currentTimeMillis() - parse.getTime();
                        // Thresholds are in milliseconds. Anything under 60000, including a time
                        // in the future, gives "just now". 150000 gives 150000/60000 = 2, so "2m
                        // ago", and 7200000 gives "2h ago". A full day or more shows the day and
                        // month.
                        created_at = elapsedMillis < 60000 ? "just now" : elapsedMillis < 3600000 ? (elapsedMillis / 60000) + "m ago" : elapsedMillis < 86400000 ? (elapsedMillis / 3600000) + "h ago" : new SimpleDateFormat("dd MMM", Locale.getDefault()).format(parse);
                    }
                } catch (Exception ignored) {
                }
            }
            tvCommentTime.setText(created_at);
            itemCommunityCommentBinding.getRoot().setOnClickListener(null);
        }
        // The reply listener is set in every state, even while the button is hidden for failed and
        // pending rows.
        itemCommunityCommentBinding.btnReply.setOnClickListener(new CommentClickListener(communityCommentAdapter, communityComment, (byte) 1));
    }
}
