/*
 * SQLite cursor factory whose behaviour is chosen by mode. In mode 0 it binds the query, wrapped
 * in a CursorQuery, to a DatabaseHandler delegate and then returns a plain SQLiteCursor. In any
 * other mode it leaves cursor creation to a QueryLoggingCursorFactory delegate. The delegate must
 * be the type the mode expects, or the cast fails.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class ByteModeCursorFactory implements SQLiteDatabase.CursorFactory {
    public final byte mode;
    public final Object delegate;

    public ByteModeCursorFactory(Object delegate, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        byte currentMode = this.mode;
        Object d = this.delegate;
        switch (currentMode) {
            // requireNonNull makes a null query throw NullPointerException before the handler sees
            // it.
            case 0:
                ((DatabaseHandler) d).bindTo(new CursorQuery(Objects.requireNonNull(sQLiteQuery)));
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return (Cursor) ((QueryLoggingCursorFactory) d).createCursor(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
