/*
 * Handles the item chosen from a media viewer's popup menu: item 1 opens a caption editor and item
 * 2 asks to confirm deleting the post, while any other item is left unhandled. The activity, the
 * caption holder and the message id are fixed at construction and passed on to the dialog
 * callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

public final class MultiEventHandler implements PopupMenu.OnMenuItemClickListener {
    public final Object first;
    public final Object second;
    /**
     * droppedCount holds the message id that both dialog callbacks receive.
     */
    public final long droppedCount;

    public MultiEventHandler(Object first, long droppedCount, Object second) {
        this.first = first;
        this.second = second;
        this.droppedCount = droppedCount;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MediaViewerActivity activity = (MediaViewerActivity) first;
        Ref.ObjectRef dialogHolder = (Ref.ObjectRef) second;
        int itemId = item.getItemId();
        long messageId = droppedCount;
        if (itemId == 1) {
            // A null caption becomes an empty string, so the editor opens blank instead of
            // failing.
            String caption = (String) dialogHolder.element;
            ErrorNotifier.showEditCaptionDialog(activity, caption == null ? "" : caption, R.drawable.ic_chat_paperclip, new MediaViewerInvoker(activity, dialogHolder, messageId));
            return true;
        }
        if (itemId == 2) {
            ErrorNotifier.showConfirmationDialog(activity, "Delete Post?", "Permanently delete this post?", "Delete", "Cancel", R.drawable.ic_lock_check_green, true, new MediaSummaryAction(activity, messageId));
            return true;
        }
        // Returning false reports the item as not consumed by this listener.
        return false;
    }

}
