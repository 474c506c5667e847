package unnamed;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;

import java.util.List;

/**
 * "Delete" in the grouped album's confirmation dialog: the selected messages are deleted from the
 * local chat store and dropped from the album, selection mode ends and the header is rebuilt. An
 * album left empty closes. The count is the number of selected positions, as shown in the title.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final GroupedAlbumActivity activity;
    public final List messages;
    public final int count;

    public DeleteConfirmListener(GroupedAlbumActivity activity, List messages, int count) {
        this.activity = activity;
        this.messages = messages;
        this.count = count;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GroupedAlbumActivity activity = this.activity;
        LocalChatDatabase store = LocalChatDatabase.getInstance(activity);
        for (Object item : this.messages) {
            ChatMessage message = (ChatMessage) item;
            store.deleteMessage(message.getId());
            activity.messages.remove(message);
        }
        activity.exitSelectionMode();
        RecyclerView.Adapter adapter = activity.binding.rvAlbum.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        activity.updateHeader();
        activity.runOnUiThread(new NoticeTask(activity, "Deleted " + this.count + " items", ToastType.SUCCESS, 2400L, (byte) 0));
        if (activity.messages.isEmpty()) {
            activity.finish();
        }
    }
}
