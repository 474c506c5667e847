package unnamed;

import com.melroza.gc365.api.RecentChat;
import com.melroza.gc365.ui.activities.ShareTargetActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Row callbacks of the share target's chat list. Tag 0 (a tap on a chat) toggles that chat's
 * selection; tag 1 (the adapter's selection changed) takes the selected chats as reported. Both
 * keep selectedChats in step with the adapter and refresh the header.
 */
public final class ShareToBackupHelper implements Function1<Object, Object> {
    public final ShareTargetActivity activity;
    public final byte kind;

    public ShareToBackupHelper(ShareTargetActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ShareTargetActivity activity = this.activity;
        ConversationListAdapter adapter = activity.adapter;
        if (this.kind == 0) {
            RecentChat chat = (RecentChat) value;
            String username = chat.getUsername();
            if (adapter != null) {
                adapter.toggleSelection(username);
            }
            if (adapter != null && adapter.isSelected(username)) {
                activity.selectedChats.put(username, chat);
            } else {
                activity.selectedChats.remove(username);
            }
        } else {
            activity.selectedChats.clear();
            for (Object item : (List) value) {
                RecentChat chat = (RecentChat) item;
                activity.selectedChats.put(chat.getUsername(), chat);
            }
        }
        activity.updateHeader();
        return Unit.INSTANCE;
    }
}
