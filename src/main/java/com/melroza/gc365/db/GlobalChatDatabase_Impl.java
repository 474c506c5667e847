/*
 * Concrete Room wiring for the chat database. It builds the SQLite open helper around a
 * RoomOpenHelper whose schema callbacks go to an OpenDelegate built from this instance, and it
 * registers the chat_messages table with the invalidation tracker. It can also wipe that table on
 * demand. The static accessors expose the inherited callback list and let the inherited database
 * field be set from outside the class. One type converter class is declared as required, and no
 * auto-migrations or migration specs exist.
 */
package com.melroza.gc365.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.MathUtils;
import unnamed.OpenDelegate;

public final class GlobalChatDatabase_Impl extends GlobalChatDatabase {
    // Static accessors used by the open delegate to reach the inherited fields
    public static List getCallbacksForDrop(GlobalChatDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCallbacksForCreate(GlobalChatDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(GlobalChatDatabase_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    public static List getCallbacksForOpen(GlobalChatDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper forwards create, open and validation callbacks to the OpenDelegate, which
        // receives this instance and so can reach the static accessors above.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenDelegate(this), "037615b9fa6fe54250f63d9296762764", "04fc23044dc3cac1a6536ec1aa11ac4b");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        // The factory taken from the builder configuration decides which concrete helper is
        // returned.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no shadow tables or views, so chat_messages is the
        // only table whose changes reach observers.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_messages");
    }

    @Override
    public final void clearAllTables() {
        // Fails when called on the main thread, because the delete and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `chat_messages`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the checkpoint and VACUUM, because SQLite refuses
            // VACUUM inside a transaction. The check on the next lines skips it when an outer
            // transaction is still open.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // MathUtils is listed with an empty list of converted types.
        _typeConvertersMap.put(MathUtils.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }
}
