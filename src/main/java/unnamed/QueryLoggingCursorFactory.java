/*
 * Four-argument cursor factory that logs each query through DatabaseHandler as a CursorQuery, then
 * returns a plain SQLiteCursor over the same driver, table and query; the first argument is
 * ignored.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class QueryLoggingCursorFactory extends KotlinLambda implements QuadFunction {
    public final DatabaseHandler $logger;

    public QueryLoggingCursorFactory(DatabaseHandler databaseHandler) {
        super(4);
        this.$logger = databaseHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SQLiteCursorDriver driver = (SQLiteCursorDriver) obj2;
        String editTable = (String) obj3;
        SQLiteQuery query = (SQLiteQuery) obj4;
        // A null query throws here, before anything is logged.
        CursorQuery cursorQuery = new CursorQuery(Objects.requireNonNull(query));
        this.$logger.log(cursorQuery);
        return new SQLiteCursor(driver, editTable, query);
    }
}
