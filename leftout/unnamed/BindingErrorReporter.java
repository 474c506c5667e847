// Left out of the build from src/main/java/unnamed/BindingErrorReporter.java: library-lambda cases (media3 Mp4Extractor, WorkManager PreferenceUtils, datatransport SQLiteEventStore query) calling library internals; the class kept its app static helpers.
public final class BindingErrorReporter implements Converter, Transformer, DatabaseFunction {
    @Override
    public Object apply(Object value) {
        // Kinds 0 and 11 are single conversions. Every other kind runs the database query, so a
        // non-database value under such a kind fails the cast.
        switch (kind) {
            case 0:
                return Mp4Extractor.modifyTrack((Track) value);
            case 11:
                return PreferenceUtils.valueOrZero((Long) value);
            default:
                // Returns only the transport contexts referenced by at least one event; distinct
                // drops the duplicates the join produces.
                Cursor cursor = ((SQLiteDatabase) value)
                        .rawQuery(
                                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                /* selectionArgs= */ new String[] {});
                try {
                    ArrayList arrayList = new ArrayList();
                    // Columns are read by index: 1 is the backend name, 2 the priority value, and
                    // 3 the Base64 extras.
                    while (cursor.moveToNext()) {
                        ConnectivityHolder builder = EventTarget.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority =
                                PriorityMapping.fromValue(cursor.getInt(2));
                        String alphad = cursor.getString(3);
                        // A null extras column stays null instead of being decoded; flag 0 selects
                        // Base64.DEFAULT.
                        byte[] decoded = alphad == null ? null : Base64.decode(alphad, 0);
                        builder.extras = decoded;
                        arrayList.add(builder.build());
                    }
                    // No matching rows gives an empty list, never null.
                    return arrayList;
                } finally {
                    // The cursor is closed even when building an entry throws.
                    cursor.close();
                }
        }
    }
