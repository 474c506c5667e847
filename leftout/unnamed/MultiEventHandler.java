// Left out of the build from src/main/java/unnamed/MultiEventHandler.java: library lambdas (datatransport SQLiteEventStore, media3 DefaultAnalyticsCollector) on library-copy types and obfuscated members; no app code uses them. Original implements clause:
public final class MultiEventHandler implements ListenerSet.Event, GuardedOperation, DatabaseFunction, MenuClickListener {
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
