/*
 * Runs one of two event-store operations against the channel held by the holder, chosen by mode.
 * Mode 0 reports whether any event row exists for the context. It first resolves the context to a
 * stored id inside a transaction and then probes the events table with a one-row query. Any other
 * mode hands a wrapped callback to the channel's withDatabase and returns the result as an
 * Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseTask implements MenuClickListener {
    public final byte mode;
    public final EventStoreHolder holder;
    public final EventContext context;

    public DatabaseTask(EventStoreHolder eventStoreHolder, EventContext eventContext, byte b) {
        this.mode = b;
        this.holder = eventStoreHolder;
        this.context = eventContext;
    }

    @Override
    public final Object execute() {
        byte b = this.mode;
        EventContext eventContext = this.context;
        EventStoreHolder eventStoreHolder = this.holder;
        switch (b) {
            case 0:
                EventChannel eventChannel2 = (EventChannel) eventStoreHolder.channel;
                SQLiteDatabase db = eventChannel2.getDatabase();
                // The transaction covers both the id lookup and the probe. It is committed only if
                // setTransactionSuccessful is reached, so an exception from either step ends it
                // without a commit.
                db.beginTransaction();
                try {
                    Boolean value;

                    Long contextId = EventChannel.findContextId(db, eventContext);

                    if (contextId == null) {
                        // No context ID -> no data
                        value = false;
                    } else {
                        // Check for event data
                        SQLiteDatabase readDb = eventChannel2.getDatabase();
                        // LIMIT 1 stops at the first matching row, because only whether a row
                        // exists matters.
                        String query = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
                        String[] args = {contextId.toString()};

                        Cursor cursor = readDb.rawQuery(query, args);

                        try {
                            // moveToNext() returns true if Cursor has at least one row
                            value = cursor.moveToNext();
                        } finally {
                            // Closing in finally releases the cursor even when moveToNext throws.
                            cursor.close();
                        }
                    }

                    // Mark transaction as successful; will commit
                    db.setTransactionSuccessful();
                    return value;

                } finally {
                    // Always end the transaction (rollback if not successful)
                    db.endTransaction();
                }

            default:
                EventChannel eventChannel = (EventChannel) eventStoreHolder.channel;
                WrappedCallback callback = new WrappedCallback(eventChannel, eventContext, (byte) 19);
                return (Iterable) eventChannel.withDatabase(callback);
        }
    }
}
