/*
 * Runs one of two database jobs on an EventChannel store, chosen by variant. Variant 0 reads the
 * log_event_dropped rows into a DroppedEventStats result; any other value purges events older than
 * the configured maximum age. Both jobs run inside a transaction that is marked successful only
 * when the work finishes without throwing, so a thrown exception rolls it back through
 * endTransaction in finally.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventMaintenanceTask implements MenuClickListener {
   public final byte variant;
   public final EventChannel store;

   public EventMaintenanceTask(EventChannel store, byte variant) {
      super();
      this.variant = variant;
      this.store = store;
   }

   @Override
   public final Object execute() {
      byte variant = this.variant;
      EventChannel store = this.store;
      switch (variant) {
         case 0: {
            int defaultCount = DroppedEventStats.defaultCount;
            AnalyticsHolder holder = new AnalyticsHolder();
            holder.header = null;
            holder.entries = new ArrayList();
            holder.footer = null;
            holder.label = "";
            HashMap counts = new HashMap();
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            DroppedEventStats stats;
            try {
               // The cursor, the counts map and the prepared holder go to tryWithCursor with a
               // CursorMapper of kind 4; its return value is the result of this case.
               stats = (DroppedEventStats) EventChannel.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorMapper(store, counts, holder, (byte) 4));
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return stats;
         }
         default: {
            // Cutoff example: with a clock time of 1,000,000 ms and a maximum age of 600,000 ms,
            // events stamped before 400,000 are purged.
            long cutoff = store.clock.getTime() - store.config.maxEventAgeMs;
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();

            int deleted;
            try {
               String[] args = new String[]{String.valueOf(cutoff)};
               Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);

               try {
                  // Each transport's stale count is recorded as dropped with reason
                  // MESSAGE_TOO_OLD before the rows are deleted, so the counts are read while the
                  // rows still exist.
                  while (cursor.moveToNext()) {
                     int count = cursor.getInt(0);
                     String transportName = cursor.getString(1);
                     store.recordDroppedEvents(count, LogReason.MESSAGE_TOO_OLD, transportName);
                  }
               } finally {
                  cursor.close();
               }

               // Uses the same cutoff argument as the count query inside the same transaction, so
               // the rows deleted are the ones just counted; the deleted-row count is returned.
               deleted = database.delete("events", "timestamp_ms < ?", args);
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return deleted;
         }
      }
   }
}
