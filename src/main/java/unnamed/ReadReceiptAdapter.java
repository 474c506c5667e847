/*
 * Binds group members to read-receipt rows in a RecyclerView: display name, "@"-prefixed username,
 * a status line and an avatar. The adapter-wide isRead flag sets the status line for every row.
 * Read lists show the viewed time, reformatted for the device locale, in blue. Delivered lists
 * show the fixed text "Delivered" in a muted color. The avatar is loaded with Glide when a
 * non-blank media URL comes back; otherwise the row shows the first letter or digit of the display
 * name.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.R;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.GroupReadMember;
import com.melroza.gc365.databinding.ItemReadReceiptMemberBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ReadReceiptAdapter extends RecyclerView.Adapter {
    /**
     * Holds GroupReadMember items and is read directly by position, so any change to it needs a
     * matching notify call to keep the rows in step.
     */
    public final List members;
    /**
     * Applies to every row: true for the list of members who viewed the message, false for the
     * delivered list.
     */
    public final boolean isRead;

    public ReadReceiptAdapter(List members, boolean isRead) {
        this.members = members;
        this.isRead = isRead;
    }

    @Override
    public final int getItemCount() {
        return this.members.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str;
        ReadReceiptMemberViewHolder readReceiptMemberViewHolder = (ReadReceiptMemberViewHolder) holder;
        readReceiptMemberViewHolder.getClass();
        // position is always below getItemCount, which is this list's size.
        GroupReadMember groupReadMember = (GroupReadMember) this.members.get(position);
        groupReadMember.getClass();
        String displayName = groupReadMember.getDisplayName();
        ItemReadReceiptMemberBinding itemReadReceiptMemberBinding = readReceiptMemberViewHolder.binding;
        itemReadReceiptMemberBinding.tvFullName.setText(displayName);
        itemReadReceiptMemberBinding.tvUsername.setText("@" + groupReadMember.getUsername());
        if (readReceiptMemberViewHolder.adapter.isRead) {
            String viewedAt = groupReadMember.getViewedAt();
            // A null or blank timestamp shows plain "Read".
            if (viewedAt == null || StringsKt.isBlank(viewedAt)) {
                str = "Read";
            } else {
                // The raw text is the fallback, so a timestamp that fails to parse is shown as it
                // came.
                str = viewedAt;
                try {
                    // The text must match yyyy-MM-dd HH:mm:ss; a 14:07 time comes out as 2:07 PM
                    // in the MMM d, h:mm a pattern. Both formatters use the default time zone, so
                    // the clock time is not shifted.
                    Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(viewedAt);
                    if (parse != null) {
                        str = "Read " + new SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(parse);
                    }
                } catch (Exception ignored) {
                    // Unparseable timestamps are shown as they are
                }
            }
            itemReadReceiptMemberBinding.tvViewedTime.setText(str);
            itemReadReceiptMemberBinding.tvViewedTime.setTextColor(ContextCompat.getColor(itemReadReceiptMemberBinding.getRoot().getContext(), R.color.chat_tick_blue));
        } else {
            itemReadReceiptMemberBinding.tvViewedTime.setText("Delivered");
            itemReadReceiptMemberBinding.tvViewedTime.setTextColor(ContextCompat.getColor(itemReadReceiptMemberBinding.getRoot().getContext(), R.color.nothing_text_muted));
        }
        String fullMediaUrl = ApiClient.INSTANCE.getFullMediaUrl(groupReadMember.getProfilePic());
        if (fullMediaUrl != null && !StringsKt.isBlank(fullMediaUrl)) {
            // Visibility is set both ways on every bind because a reused row keeps the previous
            // member's state; 8 is GONE and 0 is VISIBLE.
            itemReadReceiptMemberBinding.tvAvatarInitial.setVisibility(8);
            itemReadReceiptMemberBinding.ivAvatar.setVisibility(0);
            ((RequestBuilder) StringFormatter3.applyRequestOptions(Glide.with(itemReadReceiptMemberBinding.getRoot().getContext()).load(new GlideUrl(fullMediaUrl)))).into(itemReadReceiptMemberBinding.ivAvatar).getClass();
            return;
        }
        itemReadReceiptMemberBinding.ivAvatar.setVisibility(8);
        itemReadReceiptMemberBinding.tvAvatarInitial.setVisibility(0);
        // Initial: first letter or digit of the display name
        Character initial = null;
        // Leading symbols and spaces are skipped, so "  _anna" gives "A"; a name with no letter or
        // digit leaves the initial empty.
        for (int i = 0; i < displayName.length(); i++) {
            char charAt = displayName.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                initial = charAt;
                break;
            }
        }
        String initialText;
        if (initial != null) {
            // Locale.ROOT keeps the uppercase result from varying with the device language.
            initialText = StringFormatter.charToString(initial).toUpperCase(Locale.ROOT);
            initialText.getClass();
        } else {
            initialText = "";
        }
        // The empty string is also set explicitly, so a reused row does not keep the previous
        // member's initial.
        itemReadReceiptMemberBinding.tvAvatarInitial.setText(initialText);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // attachToParent is false because the RecyclerView adds the row itself.
        ItemReadReceiptMemberBinding inflate = ItemReadReceiptMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        inflate.getClass();
        return new ReadReceiptMemberViewHolder(this, inflate);
    }
}
