/*
 * Tells a RecyclerView's DiffUtil, for one of six item types chosen by kind, whether two entries
 * are the same item, whether their contents match and which parts changed. Identity comes from
 * ids, usernames or client ids, and content equality from each type's equals. DiffUtil asks for a
 * change payload only when contents differ. The tag sets returned for recent chats and messages
 * let a bound row refresh just those parts, while null asks for a full rebind.
 */
package unnamed;

import com.melroza.gc365.api.CallLogEntry;
import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.api.CommunityComment;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.api.PulseHighlightItem;
import com.melroza.gc365.api.RecentChat;

import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.recyclerview.widget.DiffUtil;

public final class ChatItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Shared instance that compares community posts, kind 0.
     */
    public static final ChatItemDiffCallback DEFAULT = new ChatItemDiffCallback((byte) 0);

    // Selects which item type this callback compares
    public final byte kind;

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Kinds 0 to 5 map to CommunityPost, CallLogEntry, CommunityComment, RecentChat,
        // ChatMessage and PulseHighlightItem; any other value is treated as CommunityPost.
        switch (this.kind) {
            case 0:
                return ((CommunityPost) obj).equals((CommunityPost) obj2);
            case 1:
                return ((CallLogEntry) obj).equals((CallLogEntry) obj2);
            case 2:
                return ((CommunityComment) obj).equals((CommunityComment) obj2);
            case 3:
                return ((RecentChat) obj).equals((RecentChat) obj2);
            case 4:
                return ((ChatMessage) obj).equals((ChatMessage) obj2);
            case 5:
                return ((PulseHighlightItem) obj).equals((PulseHighlightItem) obj2);
            default:
                return ((CommunityPost) obj).equals((CommunityPost) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((CommunityPost) obj).getId() == ((CommunityPost) obj2).getId();
            case 1:
                return ((CallLogEntry) obj).getId() == ((CallLogEntry) obj2).getId();
            case 2:
                return ((CommunityComment) obj).getId() == ((CommunityComment) obj2).getId();
            case 3:
                // Recent chats are matched by username; Intrinsics.areEqual treats two null
                // usernames as equal.
                return Intrinsics.areEqual(((RecentChat) obj).getUsername(), ((RecentChat) obj2).getUsername());
            case 4:
                ChatMessage chatMessage = (ChatMessage) obj;
                long i = chatMessage.getId();
                ChatMessage chatMessage2 = (ChatMessage) obj2;
                // A message matches by server id when the old copy's id is nonzero, or else by a
                // nonblank client id. For example, a copy with id 0 and client id c1 matches one
                // with id 42 and client id c1, so the row updates in place instead of being
                // removed and re-added.
                return (i != 0 && chatMessage.getId() == chatMessage2.getId()) || (chatMessage.getClientId() != null && !StringsKt.isBlank(chatMessage.getClientId()) && Intrinsics.areEqual(chatMessage.getClientId(), chatMessage2.getClientId()));
            case 5:
                return ((PulseHighlightItem) obj).getHighlightId() == ((PulseHighlightItem) obj2).getHighlightId();
            default:
                return ((CommunityPost) obj).getId() == ((CommunityPost) obj2).getId();
        }
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        // Stays null when no tracked field changed, so an empty tag set is never returned and
        // DiffUtil falls back to a full bind.
        LinkedHashSet linkedHashSet = null;
        switch (this.kind) {
            case 3:
                RecentChat recentChat = (RecentChat) obj;
                RecentChat recentChat2 = (RecentChat) obj2;
                // LinkedHashSet keeps the tags in the order they were added and drops duplicates.
                LinkedHashSet linkedHashSet2 = new LinkedHashSet();
                if (!Intrinsics.areEqual(recentChat.getProfilePic(), recentChat2.getProfilePic())) {
                    linkedHashSet2.add("PAYLOAD_AVATAR");
                }
                // A change in any of the three name fields yields one name tag.
                if (!Intrinsics.areEqual(recentChat.getFullName(), recentChat2.getFullName()) || !Intrinsics.areEqual(recentChat.getAltName(), recentChat2.getAltName()) || !Intrinsics.areEqual(recentChat.getDisplayNameField(), recentChat2.getDisplayNameField())) {
                    linkedHashSet2.add("PAYLOAD_NAME");
                }
                // A change in either the last message or its time yields the same tag.
                if (!Intrinsics.areEqual(recentChat.getLastMessage(), recentChat2.getLastMessage()) || !Intrinsics.areEqual(recentChat.getLastTime(), recentChat2.getLastTime())) {
                    linkedHashSet2.add("PAYLOAD_LAST_MSG");
                }
                if (recentChat.getUnreadCount() != recentChat2.getUnreadCount()) {
                    linkedHashSet2.add("PAYLOAD_UNREAD");
                }
                if (!Intrinsics.areEqual(recentChat.isOnline(), recentChat2.isOnline())) {
                    linkedHashSet2.add("PAYLOAD_ONLINE");
                }
                if (!Intrinsics.areEqual(recentChat.isRead(), recentChat2.isRead())) {
                    linkedHashSet2.add("PAYLOAD_STATUS");
                }
                if (recentChat.getPulseHasActive() != recentChat2.getPulseHasActive() || recentChat.getPulseHasUnread() != recentChat2.getPulseHasUnread()) {
                    linkedHashSet2.add("PAYLOAD_PULSE");
                }
                if (!linkedHashSet2.isEmpty()) {
                    linkedHashSet = linkedHashSet2;
                }
                return linkedHashSet;
            case 4:
                ChatMessage chatMessage = (ChatMessage) obj;
                ChatMessage chatMessage2 = (ChatMessage) obj2;
                // A changed text (an edit or an unsend), pin or star needs the full bind, which null
                // asks for: the pinned tag and the row's menu read them from the bound copy.
                if (!Intrinsics.areEqual(chatMessage.getMessage(), chatMessage2.getMessage())
                        || chatMessage.isMessagePinned() != chatMessage2.isMessagePinned() || chatMessage.isMessageStarred() != chatMessage2.isMessageStarred()) {
                    return null;
                }
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                // Send status and read state are both reported under the status tag.
                if (!Intrinsics.areEqual(chatMessage.getSendStatus(), chatMessage2.getSendStatus()) || !Intrinsics.areEqual(chatMessage.isRead(), chatMessage2.isRead())) {
                    linkedHashSet3.add("PAYLOAD_STATUS");
                }
                if (chatMessage.getUploadProgress() != chatMessage2.getUploadProgress()) {
                    linkedHashSet3.add("PAYLOAD_PROGRESS");
                }
                if (!Intrinsics.areEqual(chatMessage.getReactions(), chatMessage2.getReactions())) {
                    linkedHashSet3.add("PAYLOAD_REACTIONS");
                }
                // Any of the four time-capsule fields changing, even only the remaining seconds,
                // yields the countdown tag.
                if (chatMessage.isTimeCapsuleLocked() != chatMessage2.isTimeCapsuleLocked() || !Intrinsics.areEqual(chatMessage.getUnlockRemainingSeconds(), chatMessage2.getUnlockRemainingSeconds()) || !Intrinsics.areEqual(chatMessage.getTimeCapsuleUnlockAtMs(), chatMessage2.getTimeCapsuleUnlockAtMs()) || !Intrinsics.areEqual(chatMessage.getTimeCapsuleUnlockAt(), chatMessage2.getTimeCapsuleUnlockAt())) {
                    linkedHashSet3.add("PAYLOAD_COUNTDOWN");
                }
                if (!linkedHashSet3.isEmpty()) {
                    linkedHashSet = linkedHashSet3;
                }
                return linkedHashSet;
            default:
                // Other kinds use the base implementation's payload.
                return super.getChangePayload(obj, obj2);
        }
    }

    /**
     * kind is fixed at construction, so each list needs its own instance with the matching kind.
     */
    public ChatItemDiffCallback(byte b) {
        this.kind = b;
    }
}
