package unnamed;

import kotlin.jvm.internal.Ref;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

/**
 * One class serves four callback interfaces. The meaning of first, second and droppedCount depends
 * on which method is called.
 */
public final class MultiEventHandler implements ListenerSet.Event, GuardedOperation, DatabaseFunction, MenuClickListener {
    public final Object first;
    public final Object second;
    public final long droppedCount;

    public MultiEventHandler(Object first, long droppedCount, Object second) {
        this.first = first;
        this.second = second;
        this.droppedCount = droppedCount;
    }

    @Override
    public Object apply(Object database) {
        SQLiteDatabase db = (SQLiteDatabase) database;
        String logSource = (String) first;
        byte reason = ((LogReason) second).code;
        long newEventDroppedCount = droppedCount;

        // The reason code is bound as a decimal string so the query parameters match the text form
        // of the stored value.
        String[] selectionArgs = { logSource, Integer.toString(reason) };
        boolean hasExistingData;
        Cursor cursor = db.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", selectionArgs);
        try {
            hasExistingData = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }

        // The first drop for a source and reason pair inserts a row with the count. Later drops
        // add to the stored count.
        if (!hasExistingData) {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", Integer.valueOf(reason));
            values.put("events_dropped_count", newEventDroppedCount);
            db.insert("log_event_dropped", null, values);
        } else {
            // The increment is built into the SQL text while the source and reason stay bound as
            // parameters. Both arguments are reused by the query and the update.
            String sql = StringFormatter3.buildUpdateSql(newEventDroppedCount,
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ",
                    " WHERE log_source = ? AND reason = ?");
            db.execSQL(sql, selectionArgs);
        }
        return null;
    }

    @Override
    public Object execute() {
        EventDispatcher dispatcher = (EventDispatcher) first;
        EventTarget target = (EventTarget) second;
        // droppedCount is used here as an offset added to the clock's current time to form the
        // event timestamp.
        long timestamp = ((EventClock) dispatcher.clock).now() + droppedCount;
        EventChannel channel = (EventChannel) dispatcher.channel;
        channel.post(new EventEnvelope(timestamp, target));
        return null;
    }

    @Override
    public void invoke(Object p1) {
        AnalyticsListener listener = (AnalyticsListener) p1;
        DefaultAnalyticsCollector.u((AnalyticsListener.EventTime) first, second, droppedCount, listener);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MediaViewerActivity activity = (MediaViewerActivity) first;
        Ref.ObjectRef dialogHolder = (Ref.ObjectRef) second;
        int itemId = item.getItemId();
        long messageId = droppedCount;
        // Item 1 edits the caption, using an empty string when none is stored. Item 2 asks for
        // confirmation before deleting. Any other item returns false, leaving it unhandled.
        if (itemId == 1) {
            String caption = (String) dialogHolder.element;
            ErrorNotifier.showEditCaptionDialog(activity, caption == null ? "" : caption, R.drawable.ic_chat_paperclip, new EditCaptionCallback(activity, dialogHolder, messageId));
            return true;
        }
        if (itemId == 2) {
            ErrorNotifier.showConfirmationDialog(activity, "Delete Post?", "Permanently delete this post?", "Delete", null, 0, true, new DeletePostCallback(activity, messageId), 304);
            return true;
        }
        return false;
    }


}
