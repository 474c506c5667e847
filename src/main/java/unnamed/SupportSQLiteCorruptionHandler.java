/*
 * Responds to SQLite corruption reports by deleting the affected database files. A shared holder
 * caches the wrapper for the reported database and replaces it when a different database is
 * reported. A closed database loses only its own file. An open one has its attached database list
 * read, is closed, and then has every listed file deleted, or its main path if the list could not
 * be read.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class SupportSQLiteCorruptionHandler implements DatabaseErrorHandler {
    public final SQLiteCallback openHelper;
    public final TypefaceHolder referenceHolder;

    public SupportSQLiteCorruptionHandler(SQLiteCallback openHelper, TypefaceHolder referenceHolder) {
        this.openHelper = openHelper;
        this.referenceHolder = referenceHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase database) {
        DatabaseHolder databaseHolder = (DatabaseHolder) this.referenceHolder.value;
        // The cached wrapper is reused only when it wraps this same database object. Otherwise a
        // new wrapper replaces it in the shared holder.
        if (databaseHolder == null || !databaseHolder.database.equals(database)) {
            databaseHolder = new DatabaseHolder(database);
            this.referenceHolder.value = databaseHolder;
        }
        SQLiteDatabase db = databaseHolder.database;
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + databaseHolder + ".path");
        // The attached databases of a closed database cannot be queried, so only its path is
        // deleted. A null path leaves nothing to delete.
        if (!db.isOpen()) {
            String path = db.getPath();
            if (path != null) {
                SQLiteCallback.deleteDatabaseFile(path);
                return;
            }
            return;
        }
        // Stays null if getAttachedDbs throws, which sends the finally block to the fallback of
        // deleting the main path.
        List<Pair<String, String>> list = null;
        try {
            try {
                list = db.getAttachedDbs();
            } catch (SQLiteException ignored) {
            }
            try {
                // Keeps the IOException handler valid for close().
                if (false) {
                    throw (IOException) null;
                }
                databaseHolder.close();
            } catch (IOException ignored) {
            }
        } finally {
            // Deletion runs in finally, so the files are removed even if closing throws an
            // unchecked exception.
            if (list != null) {
                for (Pair<String, String> pair : list) {
                    Object obj = pair.second;
                    SQLiteCallback.deleteDatabaseFile((String) obj);
                }
            } else {
                String path = db.getPath();
                if (path != null) {
                    SQLiteCallback.deleteDatabaseFile(path);
                }
            }
        }
    }
}
