/*
 * Keeps a local SQLite cache of chat conversations, messages, an outbox of unsent texts, call logs
 * and social profile counts, behind one shared SQLiteOpenHelper returned by getInstance. Server
 * JSON comes in through saveConversations and saveMessages, which reconcile it inside transactions
 * and delete local rows the server no longer lists. insertSingleMessage and updateMessageStatus
 * maintain locally sent messages whose ids come from System.currentTimeMillis() and so sit at or
 * above 1000000000000, the line that separates them from server ids everywhere. Each row keeps its
 * whole JSON in raw_json; readers rebuild results from that column and lay the local_uri, status
 * and client_id columns over it. Most methods catch and log their own failures and return an empty
 * or null result instead of throwing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melroza.gc365.api.CallLogEntry;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocalChatDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "globalchat365_cache.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version. Each step
     * there is gated on oldVersion, and no step is gated on version 9.
     */
    private static final int DB_VERSION = 10;

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed helper and never a half-built one.
     */
    public static volatile LocalChatDatabase instance = null;
    public static final Companion Companion = new Companion();
    /**
     * lock refers to the same Companion object; getInstance synchronizes on
     * LocalChatDatabase.class and not on this field.
     */
    public static final Companion lock = Companion;

    /** Deletes the local media files among the paths; other entries are skipped. */
    private static void deleteFiles(Context context, List<String> paths) {
        for (String path : paths) {
            if (path != null && path.startsWith("/")) {
                try {
                    new File(path).delete();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** The one process-wide helper, created on first use. */
    public static LocalChatDatabase getInstance(Context context) {
        // The volatile field is read once into a local, so the common path, where the helper
        // already exists, takes no lock.
        LocalChatDatabase db = instance;
        if (db == null) {
            synchronized (LocalChatDatabase.class) {
                // Checked again inside the lock because another thread may have created the helper
                // between the first check and entering the monitor; without this, two helpers
                // could exist.
                db = instance;
                if (db == null) {
                    // Only the first caller's context is used; later callers get the existing
                    // helper and their context is ignored.
                    db = new LocalChatDatabase(context);
                    instance = db;
                }
            }
        }
        return db;
    }

    /** Holder of the shared instance, as Kotlin callers and older Java callers reach it. */
    public static final class Companion {
        /**
         * Delegates to the static getInstance, so Companion callers and Java callers share one
         * helper.
         */
        public final LocalChatDatabase getInstance(Context context) {
            return LocalChatDatabase.getInstance(context);
        }

        /**
         * Returns the same shared instance as getInstance, typed as the plain SQLiteOpenHelper.
         */
        public final SQLiteOpenHelper getHelper(Context context) {
            return LocalChatDatabase.getInstance(context);
        }
    }

    /**
     * Holds the context exactly as passed in, while the superclass gets its application context.
     * saveMessages passes this field on to deleteFiles.
     */
    public final android.content.Context context;

    public LocalChatDatabase(android.content.Context context) {
        // SQLiteOpenHelper gets the application context, so the helper is not tied to the lifetime
        // of the component that first created it.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Runs on every open, before onCreate, onUpgrade or onOpen. Write-ahead logging lets reads go
     * on while a write is in progress, foreign_keys enables constraint checks for the connection,
     * and busy_timeout makes a locked database wait up to 5000 ms before failing. If one of these
     * steps throws, the later ones are skipped, the error is logged and the open goes on.
     */
    @Override
    public final void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        try {
            db.enableWriteAheadLogging();
            db.execSQL("PRAGMA foreign_keys=ON");
            db.execSQL("PRAGMA busy_timeout=5000");
        } catch (Exception e) {
            StringFormatter.logWarningMessage("onConfigure WAL/pragma error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Builds the whole current schema for a fresh install. It must list every column that
     * onUpgrade and onOpen add, because a new database never passes through onUpgrade. IF NOT
     * EXISTS makes each statement harmless when the table is already there.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS conversations (\n" +
                "    username      TEXT PRIMARY KEY,\n" +
                "    full_name     TEXT,\n" +
                "    last_message  TEXT,\n" +
                "    last_ts       INTEGER DEFAULT 0,\n" +
                "    unread_count  INTEGER DEFAULT 0,\n" +
                "    profile_pic   TEXT,\n" +
                "    is_vip        INTEGER DEFAULT 0,\n" +
                "    raw_json      TEXT\n" +
                ")");

        // id holds the server id for confirmed messages and a millisecond timestamp for local
        // ones. raw_json is what readers return, while the separate columns serve filtering,
        // reconciliation and overlays.
        db.execSQL("            CREATE TABLE IF NOT EXISTS messages (\n" +
                "                id          INTEGER PRIMARY KEY,\n" +
                "                room        TEXT NOT NULL,\n" +
                "                username    TEXT,\n" +
                "                message     TEXT,\n" +
                "                time        TEXT,\n" +
                "                msg_date    TEXT,\n" +
                "                is_read     INTEGER DEFAULT 0,\n" +
                "                is_viewed   INTEGER DEFAULT 0,\n" +
                "                is_mesh     INTEGER DEFAULT 0,\n" +
                "                is_deleted  INTEGER DEFAULT 0,\n" +
                "                image_path  TEXT,\n" +
                "                audio_path  TEXT,\n" +
                "                file_path   TEXT,\n" +
                "local_uri   TEXT,\n" +
                "                is_starred  INTEGER DEFAULT 0,\n" +
                "                is_vip      INTEGER DEFAULT 0,\n" +
                "                vip_theme   TEXT,\n" +
                "                client_id   TEXT,\n" +
                "                time_capsule_unlock_at TEXT,\n" +
                "                status      TEXT DEFAULT 'received',\n" +
                "                raw_json    TEXT\n" +
                "            )");

        // Orders each room's rows by descending id, the order in which getLastMessage and
        // getMessages read them.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_messages_room ON messages(room, id DESC)");

        // temp_id is the key, so enqueueOutbox with a temp_id that is already queued keeps the
        // first entry and adds nothing.
        db.execSQL("CREATE TABLE IF NOT EXISTS outbox (\n" +
                "    temp_id     TEXT PRIMARY KEY,\n" +
                "    room        TEXT NOT NULL,\n" +
                "    recipient   TEXT NOT NULL,\n" +
                "    message     TEXT,\n" +
                "    created_at  INTEGER DEFAULT 0,\n" +
                "    retry_count INTEGER DEFAULT 0\n" +
                ")");

        // id is the primary key, so insertOrUpdateCallLog with an existing id replaces the whole
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS call_logs (\n" +
                "    id                INTEGER PRIMARY KEY,\n" +
                "    target_username   TEXT NOT NULL,\n" +
                "    display_name      TEXT,\n" +
                "    profile_pic       TEXT,\n" +
                "    call_type         TEXT DEFAULT 'audio',\n" +
                "    direction         TEXT DEFAULT 'outgoing',\n" +
                "    status            TEXT DEFAULT 'completed',\n" +
                "    duration_seconds  INTEGER DEFAULT 0,\n" +
                "    timestamp         INTEGER DEFAULT 0\n" +
                ")");

        // Descending timestamp index, matching getProfilePic's newest-call-first lookup.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_call_logs_ts ON call_logs(timestamp DESC)");

        // Keyed by the trimmed, lower-cased username, the form that saveSocialProfile,
        // updateFollowStatus and getSocialProfile all use.
        db.execSQL("CREATE TABLE IF NOT EXISTS social_profile_cache (\n" +
                "    username         TEXT PRIMARY KEY,\n" +
                "    posts_count      INTEGER DEFAULT 0,\n" +
                "    followers_count  INTEGER DEFAULT 0,\n" +
                "    following_count  INTEGER DEFAULT 0,\n" +
                "    is_following     INTEGER DEFAULT 0,\n" +
                "    posts_json       TEXT,\n" +
                "    updated_at       INTEGER DEFAULT 0\n" +
                ")");
    }

    /**
     * Runs once when the stored version is below DB_VERSION. Each step runs when the old version
     * predates it, so a device several versions behind applies every missing step in order. Each
     * step swallows its own failure, so an ALTER that hits a column that already exists does not
     * abort the steps after it.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        android.util.Log.d("LocalChatDB", "Upgrading LocalChatDatabase from version " + oldVersion + " to " + newVersion);

        // file_path is part of onCreate's schema; this adds it to databases created before version
        // 2.
        if (oldVersion < 2) {
            try {
                db.execSQL("ALTER TABLE messages ADD COLUMN file_path TEXT");
            } catch (Exception ignored) {}
        }

        // Same definition as in onCreate, so upgraded and fresh databases end up with identical
        // call_logs tables.
        if (oldVersion < 3) {
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS call_logs (\n" +
                        "    id                INTEGER PRIMARY KEY,\n" +
                        "    target_username   TEXT NOT NULL,\n" +
                        "    display_name      TEXT,\n" +
                        "    profile_pic       TEXT,\n" +
                        "    call_type         TEXT DEFAULT 'audio',\n" +
                        "    direction         TEXT DEFAULT 'outgoing',\n" +
                        "    status            TEXT DEFAULT 'completed',\n" +
                        "    duration_seconds  INTEGER DEFAULT 0,\n" +
                        "    timestamp         INTEGER DEFAULT 0\n" +
                        ")");
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_call_logs_ts ON call_logs(timestamp DESC)");
            } catch (Exception ignored) {}
        }

        // Same definition as in onCreate for social_profile_cache.
        if (oldVersion < 4) {
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS social_profile_cache (\n" +
                        "    username         TEXT PRIMARY KEY,\n" +
                        "    posts_count      INTEGER DEFAULT 0,\n" +
                        "    followers_count  INTEGER DEFAULT 0,\n" +
                        "    following_count  INTEGER DEFAULT 0,\n" +
                        "    is_following     INTEGER DEFAULT 0,\n" +
                        "    posts_json       TEXT,\n" +
                        "    updated_at       INTEGER DEFAULT 0\n" +
                        ")");
            } catch (Exception ignored) {}
        }

        // Index on client_id, the column saveMessages deletes by when a server copy replaces a
        // local optimistic message. The step runs only for databases upgraded from below version
        // 5.
        if (oldVersion < 5) {
            try {
                db.execSQL("CREATE INDEX IF NOT EXISTS idx_messages_client_id ON messages(client_id)");
            } catch (Exception ignored) {}
        }

        // is_viewed lets saveMessages keep a message viewed once it has been marked so locally.
        if (oldVersion < 6) {
            try {
                db.execSQL("ALTER TABLE messages ADD COLUMN is_viewed INTEGER DEFAULT 0");
            } catch (Exception ignored) {}
        }

        // Adds is_mesh; onCreate gives it a default of 0.
        if (oldVersion < 7) {
            try {
                db.execSQL("ALTER TABLE messages ADD COLUMN is_mesh INTEGER DEFAULT 0");
            } catch (Exception ignored) {}
        }

        // Adds time_capsule_unlock_at, which insertSingleMessage and saveMessages write only when
        // the message carries a non-blank value.
        if (oldVersion < 8) {
            try {
                db.execSQL("ALTER TABLE messages ADD COLUMN time_capsule_unlock_at TEXT");
            } catch (Exception ignored) {}
        }

        // local_uri arrives in the version 10 step, so databases at version 8 or 9 receive it
        // here.
        if (oldVersion < 10) {
            try {
                db.execSQL("ALTER TABLE messages ADD COLUMN local_uri TEXT");
            } catch (Exception ignored) {}
        }
    }

    /**
     * Runs on every open after any create or upgrade. It tries to add four columns that the reads
     * and writes here depend on. On a table that already has a column, SQLite rejects the ALTER,
     * the exception is caught, and the statement does nothing. This way the columns exist whatever
     * path the database took to its current version.
     */
    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        try {
            db.execSQL("ALTER TABLE messages ADD COLUMN local_uri TEXT");
        } catch (Exception ignored) {}

        try {
            db.execSQL("ALTER TABLE messages ADD COLUMN is_viewed INTEGER DEFAULT 0");
        } catch (Exception ignored) {}

        try {
            db.execSQL("ALTER TABLE messages ADD COLUMN is_mesh INTEGER DEFAULT 0");
        } catch (Exception ignored) {}

        try {
            db.execSQL("ALTER TABLE messages ADD COLUMN time_capsule_unlock_at TEXT");
        } catch (Exception ignored) {}
    }


    /**
     * Returns, in ascending id order, the stored JSON of each message whose status column is
     * waiting_network, with local_uri, status (as sendStatus) and client_id laid over it when
     * non-blank. Rows with blank or unparsable raw_json are skipped one by one. A failure in the
     * query or cursor is logged and the list gathered so far is returned.
     */
    public final ArrayList<org.json.JSONObject> getUploadsWaitingForNetwork() {
        ArrayList<org.json.JSONObject> result = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT raw_json, local_uri, status, client_id FROM messages WHERE status = 'waiting_network' ORDER BY id ASC", null);
            try {
                while (cursor.moveToNext()) {
                    String rawJson = cursor.getString(0);
                    String localUri = null;
                    // Each optional column is read in its own try, so a problem with one leaves
                    // only that value null and the row is still used.
                    try { localUri = cursor.getString(1); } catch(Exception ignored){}
                    String status = null;
                    try { status = cursor.getString(2); } catch(Exception ignored){}
                    String clientId = null;
                    try { clientId = cursor.getString(3); } catch(Exception ignored){}
                    if (rawJson != null && !StringsKt.isBlank(rawJson)) {
                        try {
                            org.json.JSONObject retryMsg = new org.json.JSONObject(rawJson);
                            // The columns win over what the JSON holds, because local_uri is
                            // resolved when the row is written and may come from an earlier copy
                            // of the row, while status is updated on the column.
                            if (localUri != null && !StringsKt.isBlank(localUri)) retryMsg.put("local_uri", localUri);
                            if (status != null && !StringsKt.isBlank(status)) retryMsg.put("sendStatus", status);
                            if (clientId != null && !StringsKt.isBlank(clientId)) retryMsg.put("client_id", clientId);
                            result.add(retryMsg);
                        } catch (Exception ce) {}
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even when reading a row throws.
                cursor.close();
            }
        } catch (Exception e) {
            StringFormatter.logError("getUploadsWaitingForNetwork error: ", e.getMessage(), "LocalChatDB");
        }
        return result;
    }

    /**
     * Looks up one cached profile under the trimmed, lower-cased name, the same key the writers
     * use, so "  Bob " finds the row saved for "bob". Returns null when no row exists or on any
     * error, including a null username, because the toLowerCase call sits inside the try.
     */
    public final CachedSocialData getSocialProfile(final String username) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.query("social_profile_cache", null, "username = ?",
                    new String[]{StringsKt.trim(username.toLowerCase(Locale.ROOT)).toString()}, null, null, null);
            try {
                // A missing row falls through to the final return null. getColumnIndexOrThrow
                // fails loudly if the schema lacks a column, and the catch below turns that into
                // null.
                if (cursor.moveToFirst()) {
                    int col_posts = cursor.getColumnIndexOrThrow("posts_count");
                    int col_followers = cursor.getColumnIndexOrThrow("followers_count");
                    int col_following = cursor.getColumnIndexOrThrow("following_count");
                    int col_is_following = cursor.getColumnIndexOrThrow("is_following");
                    int col_posts_json = cursor.getColumnIndexOrThrow("posts_json");
                    int col_updated_at = cursor.getColumnIndexOrThrow("updated_at");

                    // Constructor order is username, posts, followers, following, isFollowing,
                    // postsJson, updatedAt. is_following counts as true only when stored as
                    // exactly 1, and posts_json is NULL for rows that updateFollowStatus created.
                    CachedSocialData result = new CachedSocialData(
                        StringsKt.trim(username.toLowerCase(Locale.ROOT)).toString(),
                        cursor.getInt(col_posts),
                        cursor.getInt(col_followers),
                        cursor.getInt(col_following),
                        cursor.getInt(col_is_following) == 1,
                        cursor.getString(col_posts_json),
                        cursor.getLong(col_updated_at)
                    );
                    // Returning inside the try still runs the finally below, so the cursor is
                    // closed before the result leaves.
                    return result;
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            StringFormatter.logError("getSocialProfile error: ", e.getMessage(), "LocalChatDB");
        }
        return null;
    }

    /**
     * Writes one call log keyed by its id. CONFLICT_REPLACE means a later write with the same id
     * overwrites every column, so an updated status or duration replaces the earlier entry.
     */
    public final void insertOrUpdateCallLog(final CallLogEntry callLog) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("id", callLog.getId());
            cv.put("target_username", callLog.getTargetUsername());
            String displayName = callLog.getDisplayName();
            // A null display name falls back to the target username, so the stored display_name is
            // never null on that account.
            if (displayName == null) {
                displayName = callLog.getTargetUsername();
            }
            cv.put("display_name", displayName);
            cv.put("profile_pic", callLog.getProfilePic());
            cv.put("call_type", callLog.getCallType());
            cv.put("direction", callLog.getDirection());
            cv.put("status", callLog.getStatus());
            cv.put("duration_seconds", callLog.getDurationSeconds());
            // Stored as given; getProfilePic sorts by this column to find the most recent call.
            cv.put("timestamp", callLog.getTimestamp());

            SQLiteDatabase db = getWritableDatabase();
            db.insertWithOnConflict("call_logs", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            StringFormatter.logError("insertOrUpdateCallLog error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Upserts one message, usually a locally created one, into the given room. The caller's
     * JSONObject is changed in place: a missing id and a missing sendStatus are written into it.
     * Because CONFLICT_REPLACE removes the old row and inserts a new one, only the local_uri of an
     * existing row is carried forward; every other column comes from msg or from the table
     * defaults.
     */
    public final void insertSingleMessage(final JSONObject msg, final String room) {
        try {
            long msgId = msg.optLong("id", 0L);
            // A missing or non-positive id is replaced by the current time in milliseconds, which
            // falls into the optimistic range of 1000000000000 and above that saveMessages later
            // clears by client_id.
            if (msgId <= 0L) {
                msgId = System.currentTimeMillis();
                msg.put("id", msgId);
            }

            SQLiteDatabase db = getWritableDatabase();
            // Previous local_uri of a row with this id, kept when the new message names no local
            // path; it stays "" when there is no earlier row.
            String existingLocalUri = "";
            Cursor localCursor = null;
            try {
                // Read before the upsert, because the replace step would otherwise lose it. A
                // failure here is ignored and the value stays "".
                localCursor = db.rawQuery("SELECT local_uri FROM messages WHERE id = ?", new String[]{String.valueOf(msgId)});
                try {
                    if (localCursor.moveToFirst()) {
                        String uv = localCursor.getString(0);
                        if (uv != null) existingLocalUri = uv;
                    }
                } finally {
                    localCursor.close();
                }
            } catch (Exception ignored) {
            }

            String localUri = existingLocalUri;
            String imgPath = msg.optString("image_path", "");
            String videoPath = msg.optString("video_path", "");
            String audioPath = msg.optString("audio_path", "");
            String filePath = msg.optString("file_path", "");

            // The message's own local_uri (the prepared file a retry uploads), then the first
            // attachment path that points to a local file, wins over the stored local_uri
            List<String> paths = Arrays.asList(msg.optString("local_uri", ""), imgPath, videoPath, audioPath, filePath);
            // finalUri stays null unless one of the five candidates points at local storage.
            String finalUri = null;
            java.util.Iterator<String> it = paths.iterator();
            while (it.hasNext()) {
                String p = it.next();
                if (p != null && (StringsKt.startsWith(p, "/", false) || StringsKt.startsWith(p, "content://", false) || StringsKt.startsWith(p, "file://", false))) {
                    finalUri = p;
                    break;
                }
            }
            // With no local candidate the stored value is kept, which may be "".
            if (finalUri == null) {
                finalUri = localUri;
            }

            // is_viewed, is_mesh and vip_theme are not put, so on replace they return to their
            // table defaults.
            ContentValues cv = new ContentValues();
            cv.put("id", msgId);
            cv.put("local_uri", finalUri);
            cv.put("room", room);
            cv.put("username", msg.optString("username", ""));
            cv.put("message", msg.optString("message", ""));
            cv.put("time", msg.optString("time", ""));
            cv.put("msg_date", msg.optString("msg_date", ""));
            cv.put("is_read", msg.optInt("is_read", 0));
            cv.put("is_deleted", msg.optInt("is_deleted", 0));
            cv.put("image_path", msg.optString("image_path", ""));
            cv.put("audio_path", msg.optString("audio_path", ""));
            cv.put("file_path", msg.optString("file_path", ""));
            cv.put("is_starred", msg.optInt("is_starred", 0));
            cv.put("is_vip", msg.optInt("is_vip", 0));
            String unlockAt = msg.optString("time_capsule_unlock_at", "");
            // A blank unlock time leaves the column NULL instead of storing an empty string.
            if (!StringsKt.isBlank(unlockAt)) {
                cv.put("time_capsule_unlock_at", unlockAt);
            }

            // Ids from System.currentTimeMillis() are local ones not yet confirmed by the server
            boolean isOptimisticTemp = msgId >= 1000000000000L;
            // Example: id 1700000000000 with no status fields gives "pending"; server id 4521
            // gives "received".
            String defaultStatus = isOptimisticTemp ? "pending" : "received";
            // sendStatus wins over status, which wins over the default, so an explicit status from
            // the caller is never replaced by the id-based guess.
            String msgStatus = msg.optString("sendStatus", msg.optString("status", defaultStatus));
            cv.put("status", msgStatus);

            String receivedClientId = msg.optString("client_id", "");
            // temp_id stands in when client_id is blank. A non-blank value is stored so that
            // saveMessages can find and drop this row when the confirmed server message arrives.
            if (StringsKt.isBlank(receivedClientId)) receivedClientId = msg.optString("temp_id", "");
            if (!StringsKt.isBlank(receivedClientId)) cv.put("client_id", receivedClientId);

            // Written back so the raw_json stored below, which readers return, carries the same
            // status as the column.
            if (!msg.has("sendStatus")) {
                msg.put("sendStatus", msgStatus);
            }

            // Serialized after the id and sendStatus changes, so raw_json matches the row's id and
            // status columns.
            cv.put("raw_json", msg.toString());

            getWritableDatabase().insertWithOnConflict("messages", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            StringFormatter.logError("insertSingleMessage error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Replaces the cached conversation list with the server's array in one transaction. Each entry
     * with a non-blank username is upserted. Every stored conversation whose username is absent
     * from the array is deleted, and unless it is ai or globalai its messages and outbox entries
     * go too. If no entry has a usable username, nothing is deleted. Any exception skips
     * setTransactionSuccessful, so the whole batch rolls back and is only logged.
     */
    public final void saveConversations(final JSONArray convs) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                // Collects the usernames that survive; the NOT IN deletes below are built from
                // this list.
                List<String> activeUsernames = new ArrayList<>(convs.length());
                for (int i = 0; i < convs.length(); i++) {
                    org.json.JSONObject cObj = convs.getJSONObject(i);
                    String username = cObj.optString("username", "");
                    // Blank usernames are skipped entirely, neither stored nor counted as active.
                    if (StringsKt.isBlank(username)) continue;
                    activeUsernames.add(username);

                    String lastMsg = cObj.optString("last_message", "");
                    // A preview containing "AI Call Summary" in any case is blanked, matching the
                    // filtering in getLastMessage and getMessages.
                    if (StringsKt.contains(lastMsg, "AI Call Summary", true)) lastMsg = "";
                    // ai and globalai, in any case, are both the AI conversation.
                    boolean isAi = username.equalsIgnoreCase("ai") || username.equalsIgnoreCase("globalai");
                    // A missing last_ts defaults to the current time in seconds, not milliseconds;
                    // e.g. 1700000000123 ms becomes 1700000000.
                    long ts = cObj.optLong("last_ts", System.currentTimeMillis() / 1000L);

                    // The AI preview comes from local messages, not from the server's
                    // last_message. getLastMessage("ai") searches both the ai and globalai rooms
                    // and runs inside this transaction on the same connection.
                    if (isAi) {
                        org.json.JSONObject lastAiMsg = getLastMessage("ai");
                        // With no usable AI message, a fixed invitation text is stored, the time
                        // fields are stripped from the saved JSON, and last_ts 0 makes the row
                        // sort last in getConversations.
                        if (lastAiMsg == null) {
                            lastMsg = "Ask me anything! Tap to start chatting with AI.";
                            cObj.put("last_message", "Ask me anything! Tap to start chatting with AI.");
                            cObj.remove("time");
                            cObj.remove("created_at");
                            cObj.remove("timestamp");
                            ts = 0L;
                        } else {
                            // A blank last AI message leaves the server's preview, or the blanked
                            // summary, in place.
                            String messageVal = lastAiMsg.optString("message", "");
                            if (!StringsKt.isBlank(messageVal)) {
                                lastMsg = messageVal;
                                cObj.put("last_message", lastMsg);
                            }
                        }
                    }

                    ContentValues cv = new ContentValues();
                    cv.put("username", username);
                    cv.put("full_name", cObj.optString("full_name", username));
                    cv.put("last_message", lastMsg);
                    cv.put("last_ts", ts);
                    // The AI conversation always stores unread_count 0, whatever the server sent.
                    cv.put("unread_count", isAi ? 0 : cObj.optInt("unread_count", 0));
                    cv.put("profile_pic", cObj.optString("profile_pic", ""));
                    // Any of int 1, boolean true, the string "1" or is_admin 1 marks the row as
                    // VIP; everything else stores 0.
                    boolean isVip = cObj.optInt("is_vip", 0) == 1 || cObj.optBoolean("is_vip", false) || Intrinsics.areEqual(cObj.optString("is_vip"), "1") || cObj.optInt("is_admin", 0) == 1;
                    cv.put("is_vip", isVip ? 1 : 0);
                    // raw_json is serialized after the AI edits above, so getConversations returns
                    // the adjusted object.
                    cv.put("raw_json", cObj.toString());

                    // CONFLICT_REPLACE rewrites the whole row keyed by username.
                    db.insertWithOnConflict("conversations", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                }

                if (!activeUsernames.isEmpty()) {
                    // One "?" per active username joined by commas; three names give "?,?,?". The
                    // names themselves are passed as bound arguments in the same order. The limit
                    // of -1 means no truncation, so "..." is never added.
                    String placeholders = CollectionsKt.joinToString(activeUsernames, ",", "", "", -1, "...", new Function1<String, String>() {
                        @Override
                        public String invoke(String it) {
                            return "?";
                        }
                    });
                    // Conversations missing from the server list lose their messages and outbox entries too
                    List<String> usernamesToDelete = new ArrayList<>();
                    // Queried before the delete because the delete reports only a count; the names
                    // are needed to clear messages and outbox rows afterwards.
                    Cursor cursor = db.rawQuery(
                        "SELECT username FROM conversations WHERE username NOT IN (" + placeholders + ")",
                        activeUsernames.toArray(new String[0])
                    );
                    try {
                        while (cursor.moveToNext()) {
                            String uname = cursor.getString(0);
                            // ai and globalai are left out of this list. The conversations delete
                            // below still removes their row when the array lacks it; only their
                            // messages and outbox entries are kept.
                            if (!StringsKt.equals(uname, "ai", true) && !StringsKt.equals(uname, "globalai", true)) {
                                usernamesToDelete.add(uname);
                            }
                        }
                    } finally {
                        cursor.close();
                    }

                    // The same placeholder list and arguments as the query above, so exactly the
                    // rows it found are deleted.
                    db.delete("conversations", "username NOT IN (" + placeholders + ")", activeUsernames.toArray(new String[0]));

                    for (String uname : usernamesToDelete) {
                        // Room and recipient are matched without regard to case, so messages
                        // stored under "Bob" go with a conversation named "bob".
                        db.delete("messages", "LOWER(room) = LOWER(?)", new String[]{uname});
                        db.delete("outbox", "LOWER(room) = LOWER(?) OR LOWER(recipient) = LOWER(?)", new String[]{uname, uname});
                    }
                }

                // Marks the batch for commit; endTransaction in the finally block commits only
                // when this line was reached.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            StringFormatter.logError("saveConversations error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Removes a conversation, its messages and its outbox entries in one transaction, matching
     * names without regard to case. A blank name returns at once. The success log appears only
     * when the transaction ends without an exception.
     */
    public final void deleteConversation(final String username) {
        if (StringsKt.isBlank(username)) return;
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                // Either AI alias clears both, so deleting "ai" also removes rows stored under
                // "globalai".
                boolean isAi = username.equalsIgnoreCase("ai") || username.equalsIgnoreCase("globalai");

                if (isAi) {
                    // The AI names are literals, so these deletes bind no arguments.
                    db.delete("conversations", "LOWER(username) IN ('ai', 'globalai')", null);
                    db.delete("messages", "LOWER(room) IN ('ai', 'globalai')", null);
                    db.delete("outbox", "LOWER(room) IN ('ai', 'globalai') OR LOWER(recipient) IN ('ai', 'globalai')", null);
                } else {
                    db.delete("conversations", "LOWER(username) = LOWER(?)", new String[]{username});
                    db.delete("messages", "LOWER(room) = LOWER(?)", new String[]{username});
                    db.delete("outbox", "LOWER(room) = LOWER(?) OR LOWER(recipient) = LOWER(?)", new String[]{username, username});
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            android.util.Log.d("LocalChatDB", "Deleted conversation and messages for: " + username);
        } catch (Exception e) {
            StringFormatter.logError("deleteConversation error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Queues one offline message. CONFLICT_IGNORE keeps the first entry for a temp_id, so a
     * repeated enqueue neither duplicates it nor resets its retry_count. created_at is in
     * milliseconds.
     */
    public final void enqueueOutbox(final String tempId, final String room, final String recipient, final String message) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("temp_id", tempId);
            cv.put("room", room);
            cv.put("recipient", recipient);
            cv.put("message", message);
            cv.put("created_at", System.currentTimeMillis());
            cv.put("retry_count", 0);

            SQLiteDatabase db = getWritableDatabase();
            db.insertWithOnConflict("outbox", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
            android.util.Log.d("LocalChatDB", "Enqueued offline message: " + tempId + " -> " + recipient);
        } catch (Exception e) {
            StringFormatter.logError("enqueueOutbox error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Builds chat statistics for a room from local rows. The message count covers non-deleted rows
     * whose sender equals room or whose room column contains room as a substring. The media count
     * covers the same rows with a non-empty image_path or file_path. Call totals come from
     * call_logs whose target_username equals room exactly. startedDate stays "Recently" when there
     * are no matching rows, because MIN over none gives NULL.
     */
    public final ChatStats getRoomStats(final String room, final String targetUsername) {
        int totalMessages = 0;
        int totalMedia = 0;
        int totalCalls = 0;
        long totalCallDurationSeconds = 0L;
        String startedDate = "Recently";

        SQLiteDatabase db = getReadableDatabase();
        // Message and media counts share this try; a failure leaves both at their current values
        // and does not stop the call statistics below.
        try {
            // The room is bound twice, once as-is for username and once wrapped in "%" for LIKE.
            Cursor cursor = db.rawQuery(
                "SELECT COUNT(*), MIN(msg_date) FROM messages WHERE (username = ? OR room LIKE ?) AND is_deleted = 0",
                new String[]{room, "%" + room + "%"}
            );
            try {
                if (cursor.moveToFirst()) {
                    totalMessages = cursor.getInt(0);
                    String dateVal = cursor.getString(1);
                    if (dateVal != null) startedDate = dateVal;
                }
            } finally {
                cursor.close();
            }

            // Only image_path and file_path are counted. Rows saved through saveMessages store an
            // empty string rather than NULL, so empty strings are treated as no media.
            Cursor mediaCursor = db.rawQuery(
                "SELECT COUNT(*) FROM messages WHERE (username = ? OR room LIKE ?) AND (NULLIF(image_path, '') IS NOT NULL OR NULLIF(file_path, '') IS NOT NULL)",
                new String[]{room, "%" + room + "%"}
            );
            try {
                if (mediaCursor.moveToFirst()) {
                    totalMedia = mediaCursor.getInt(0);
                }
            } finally {
                mediaCursor.close();
            }
        } catch (Exception ignored) {
        }

        // Separate try, so call statistics are still read when the message queries fail.
        try {
            Cursor callCursor = db.rawQuery(
                "SELECT COUNT(*), SUM(duration_seconds) FROM call_logs WHERE target_username = ?",
                new String[]{room}
            );
            try {
                if (callCursor.moveToFirst()) {
                    totalCalls = callCursor.getInt(0);
                    totalCallDurationSeconds = callCursor.getLong(1);
                }
            } finally {
                callCursor.close();
            }
        } catch (Exception ignored) {
        }

        // 20 messages per page, at least one page
        int totalPages = totalMessages / 20;
        // Integer division drops the remainder: 45 messages give 2 pages, and 19 give 0, which is
        // raised to 1.
        if (totalPages < 1) totalPages = 1;

        return new ChatStats(startedDate, totalPages, totalMessages, totalCalls, totalCallDurationSeconds, totalMedia);
    }

    /**
     * Finds a profile picture for a username: first from the conversations table, then from the
     * most recent call log that has a non-empty picture. Both lookups trim the name and ignore
     * case. Returns null for a blank name, when neither table has a picture, or on error.
     */
    public final String getProfilePic(String username) {
        if (StringsKt.isBlank(username)) return null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            // A blank picture in the conversation row does not end the search; control falls
            // through to the call logs.
            Cursor cursor = db.rawQuery(
                "SELECT profile_pic FROM conversations WHERE LOWER(username) = LOWER(?) LIMIT 1",
                new String[]{StringsKt.trim(username).toString()}
            );
            try {
                if (cursor.moveToFirst()) {
                    String picUrl = cursor.getString(0);
                    if (picUrl != null && !StringsKt.isBlank(picUrl)) {
                        return picUrl;
                    }
                }
            } finally {
                cursor.close();
            }

            // The SQL already filters empty pictures and takes the newest by timestamp, so the
            // first row is the answer.
            Cursor callCursor = getReadableDatabase().rawQuery(
                "SELECT profile_pic FROM call_logs WHERE LOWER(target_username) = LOWER(?) AND profile_pic IS NOT NULL AND profile_pic != '' ORDER BY timestamp DESC LIMIT 1",
                new String[]{StringsKt.trim(username).toString()}
            );
            try {
                if (callCursor.moveToFirst()) {
                    String picUrlCall = callCursor.getString(0);
                    if (picUrlCall != null && !StringsKt.isBlank(picUrlCall)) {
                        return picUrlCall;
                    }
                }
            } finally {
                callCursor.close();
            }
        } catch (Exception e) {
            StringFormatter.logWarningMessage("getProfilePic error: ", e.getMessage(), "LocalChatDB");
        }
        return null;
    }


    /**
     * Returns up to 100 cached conversations, newest last_ts first, each rebuilt from raw_json.
     * Blank or unparsable rows are skipped, so fewer than 100 may come back. The AI placeholder
     * row stored with last_ts 0 sorts last.
     */
    public final JSONArray getConversations() {
        JSONArray result = new JSONArray();
        try {
            SQLiteDatabase db = getReadableDatabase();
            // The arguments are table, columns, selection, selectionArgs, groupBy, having, orderBy
            // and limit; "100" is the row limit.
            Cursor cursor = db.query(
                "conversations",
                new String[]{"raw_json"},
                null, null, null, null,
                "last_ts DESC", "100"
            );
            try {
                while (cursor.moveToNext()) {
                    String rawJson = cursor.getString(0);
                    if (rawJson != null && !StringsKt.isBlank(rawJson)) {
                        try {
                            result.put(new JSONObject(rawJson));
                        } catch (Exception ignored) {
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            StringFormatter.logError("getConversations error: ", e.getMessage(), "LocalChatDB");
        }
        return result;
    }

    /**
     * Returns the newest visible message of a room, or null. It reads at most the 10 highest ids
     * and returns the first whose JSON is not marked deleted, unsent or an AI call summary. Ids
     * order the rows, so an optimistic local message, with an id of 1000000000000 or more, counts
     * as newer than any server message. If all ten are hidden, the result is null even when older
     * visible messages exist.
     */
    public final JSONObject getLastMessage(String room) {
        if (StringsKt.isBlank(room)) return null;

        try {
            SQLiteDatabase db = getReadableDatabase();
            boolean isAi = room.equalsIgnoreCase("ai") || room.equalsIgnoreCase("globalai");

            String sql;
            String[] args;
            if (isAi) {
                sql =
                    "SELECT raw_json FROM messages WHERE LOWER(room) IN ('ai', 'globalai') AND (is_deleted = 0 OR is_deleted IS NULL) ORDER BY id DESC LIMIT 10";
                args = null;
            } else {
                sql =
                    "SELECT raw_json FROM messages WHERE LOWER(room) = LOWER(?) AND (is_deleted = 0 OR is_deleted IS NULL) ORDER BY id DESC LIMIT 10";
                args = new String[]{room};
            }

            // args is null for the AI query because its room names are literals in the SQL.
            Cursor cursor = db.rawQuery(sql, args);
            try {
                while (cursor.moveToNext()) {
                    String rawJson = cursor.getString(0);
                    if (rawJson != null && !StringsKt.isBlank(rawJson)) {
                        JSONObject o = new JSONObject(rawJson);
                        // Deletion is recognised in the JSON as int 1, boolean true or the string
                        // "1", or by the placeholder texts for unsent and deleted messages,
                        // compared without regard to case.
                        if (o.optInt("is_deleted", 0) == 1 ||
                            o.optBoolean("is_deleted", false) ||
                            Intrinsics.areEqual(o.optString("is_deleted"), "1") ||
                            StringsKt.equals(o.optString("message"), "This message was unsent", true) ||
                            StringsKt.equals(o.optString("message"), "This message was deleted", true)) {
                            continue;
                        }
                        // optString gives "" when there is no message key, so such a row is not
                        // skipped here.
                        String messageText = o.optString("message");
                        if (StringsKt.contains(messageText, "AI Call Summary", true)) {
                            continue;
                        }
                        return o;
                    }
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            StringFormatter.logError("getLastMessage error: ", e.getMessage(), "LocalChatDB");
        }
        return null;
    }

    /**
     * Returns a room's messages oldest first, from the 200 rows with the highest ids that are not
     * flagged deleted in the is_deleted column. Each row's raw_json gets local_uri and sendStatus
     * from the columns when present, and client_id when the JSON lacks it. Rows then found deleted
     * in their JSON, or holding an AI call summary, are dropped, so fewer than 200 may be
     * returned. Any failure returns what has been gathered so far.
     */
    public final JSONArray getMessages(String room) {
        final JSONArray result = new JSONArray();
        if (StringsKt.isBlank(room)) return result;

        try {
            final SQLiteDatabase db = getReadableDatabase();
            final boolean isAi = room.equalsIgnoreCase("ai") || room.equalsIgnoreCase("globalai");

            String sql;
            String[] args;
            if (isAi) {
                sql =
                    "SELECT raw_json, local_uri, status, client_id FROM messages WHERE LOWER(room) IN ('ai', 'globalai') AND (is_deleted = 0 OR is_deleted IS NULL) ORDER BY id DESC LIMIT 200";
                args = null;
            } else {
                sql =
                    "SELECT raw_json, local_uri, status, client_id FROM messages WHERE LOWER(room) = LOWER(?) AND (is_deleted = 0 OR is_deleted IS NULL) ORDER BY id DESC LIMIT 200";
                args = new String[]{room};
            }

            // All rows are collected first and parsed in a second pass, so a bad row's JSON error
            // is confined to that row's own try below.
            Cursor cursor = db.rawQuery(sql, args);
            try {
                final List fetched = new ArrayList();

                while (cursor.moveToNext()) {
                    String rawJson = cursor.getString(0);
                    String resolvedUri = null;
                    // Each optional column is read separately so one unreadable column leaves only
                    // that value null.
                    try {
                        resolvedUri = cursor.getString(1);
                    } catch (Exception ignored) {
                    }
                    String rowStatus = null;
                    try {
                        rowStatus = cursor.getString(2);
                    } catch (Exception ignored) {
                    }
                    String rowClientId = null;
                    try {
                        rowClientId = cursor.getString(3);
                    } catch (Exception ignored) {
                    }
                    if (rawJson != null && !StringsKt.isBlank(rawJson)) {
                        // Rows with blank raw_json are dropped before the reversal, so they never
                        // reach the result.
                        fetched.add(new MessageRow(rawJson, resolvedUri, rowStatus, rowClientId));
                    }
                }

                // Rows come newest first; return them oldest first
                final List rows;
                // Zero or one row needs no reversal; larger lists are copied and reversed to turn
                // the newest-first query into oldest-first output.
                if (fetched.size() <= 1) {
                    rows = CollectionsKt.toList(fetched);
                } else {
                    rows = CollectionsKt.toMutableList((java.util.Collection) fetched);
                    Collections.reverse(rows);
                }

                java.util.Iterator it = rows.iterator();
                while (it.hasNext()) {
                    MessageRow row = (MessageRow) it.next();
                    try {
                        JSONObject o = new JSONObject(row.rawJson);
                        if (row.localUri != null && !StringsKt.isBlank(row.localUri)) {
                            o.put("local_uri", row.localUri);
                        }
                        if (row.status != null && !StringsKt.isBlank(row.status)) {
                            // A stored "pending" is reported as "failed"; every other status
                            // passes through unchanged, e.g. "waiting_network" stays
                            // "waiting_network".
                            String currentStatus = Intrinsics.areEqual(row.status, "pending") ? "failed" : row.status;
                            o.put("sendStatus", currentStatus);
                        }
                        // Unlike local_uri and status, the client_id column never overrides a
                        // client_id already in the JSON.
                        if (row.clientId != null && !StringsKt.isBlank(row.clientId) && !o.has("client_id")) {
                            o.put("client_id", row.clientId);
                        }
                        // This check runs after the overlays, on the JSON and not the column, so a
                        // row whose is_deleted column is 0 but whose JSON says deleted is still
                        // hidden.
                        if (o.optInt("is_deleted", 0) == 1 ||
                            o.optBoolean("is_deleted", false) ||
                            Intrinsics.areEqual(o.optString("is_deleted"), "1") ||
                            StringsKt.equals(o.optString("message"), "This message was unsent", true) ||
                            StringsKt.equals(o.optString("message"), "This message was deleted", true)) {
                            continue;
                        }
                        String messageText = o.optString("message");
                        if (StringsKt.contains(messageText, "AI Call Summary", true)) {
                            continue;
                        }
                        result.put(o);
                    } catch (Exception ignored) {
                    }
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            // Only the fixed text is logged; the exception itself is not passed to Log.e.
            Log.e("LocalChatDB", "getMessages error: ");
        }
        return result;
    }

    /**
     * Merges one page of server messages for a room in a single transaction. The first pass
     * gathers the positive ids of live messages and purges stored server rows in that id range
     * that the page lacks. The second pass upserts each message, removes optimistic copies it
     * replaces, deletes messages the server marks deleted, and carries forward is_viewed and
     * local_uri. Any exception rolls back everything and is only logged. The caller's JSON objects
     * are changed in place.
     */
    public final void saveMessages(final String room, final JSONArray messages) {
        // Returns when the room is blank, or when the room is ai or globalai and the array is
        // empty. For any other room an empty array simply commits an empty transaction.
        if (StringsKt.isBlank(room) || (room.equalsIgnoreCase("ai") || room.equalsIgnoreCase("globalai")) && messages.length() == 0) return;

        try {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                if (messages.length() != 0) {
                    // Ids of live server messages in this page; they decide what the purge below
                    // keeps.
                    List<Long> validServerIds = new ArrayList<>();
                    int totalLen = messages.length();
                    for (int index = 0; index < totalLen; index++) {
                        org.json.JSONObject msg = messages.getJSONObject(index);
                        long msgId = msg.optLong("id", -1L);
                        // A missing id reads as -1 and, like 0, is left out of the reconciliation
                        // set.
                        if (msgId > 0) {
                            boolean isDeleted = msg.optInt("is_deleted", 0) == 1 ||
                                                msg.optBoolean("is_deleted", false) ||
                                                Intrinsics.areEqual(msg.optString("is_deleted"), "1") ||
                                                StringsKt.equals(msg.optString("is_deleted"), "true", true) ||
                                                StringsKt.equals(msg.optString("message"), "This message was unsent", true) ||
                                                StringsKt.equals(msg.optString("message"), "This message was deleted", true);
                            if (!isDeleted) {
                                String messageVal = msg.optString("message");
                                if (!StringsKt.contains(messageVal, "AI Call Summary", true)) {
                                    validServerIds.add(msgId);
                                }
                            }
                        }
                    }

                    // Purge stored server messages in the fetched id range that the server no longer returns
                    if (!validServerIds.isEmpty()) {
                        // The smallest live id is the lower bound; stored messages below it lie
                        // outside this page and are kept. The range has no upper bound. Example:
                        // page ids 120, 121 and 125 purge stored 122, 123, 124 and also 130, but
                        // keep 119.
                        Long minValue = (Long) CollectionsKt.minOrNull(validServerIds);
                        long minId = minValue != null ? minValue : 0L;
                        List<Long> missingIds = new ArrayList<>();
                        // Only rows with a server-range id (below 1000000000000) and a status of
                        // received or NULL qualify, so optimistic, pending, failed and uploading
                        // rows are never purged here.
                        String missingQuery = "SELECT id, image_path, audio_path, file_path FROM messages WHERE LOWER(room) = LOWER(?) AND id >= ? AND id < 1000000000000 AND (status = 'received' OR status IS NULL) AND (status NOT IN ('pending', 'failed', 'error', 'stopped', 'uploading', 'waiting_network') OR status IS NULL) AND id NOT IN (" +
                                              CollectionsKt.joinToString(validServerIds, ",", "", "", -1, "...", new Function1<Long, CharSequence>() {
                                                  @Override
                                                  public java.lang.CharSequence invoke(Long l) {
                                                      return "?";
                                                  }
                                              }) + ")";
                        List<String> stringIds = new ArrayList<>(validServerIds.size());
                        int validIdSize = validServerIds.size();
                        for (int i = 0; i < validIdSize; i++) {
                            stringIds.add(String.valueOf(validServerIds.get(i)));
                        }
                        String[] idArgs = stringIds.toArray(new String[0]);
                        // Arguments in placeholder order: room, minId, then each live id. Example:
                        // room "bob" with ids 120 and 121 gives {"bob", "120", "120", "121"}.
                        String[] missingQueryArgs = Arrays.copyOf(new String[]{room, String.valueOf(minId)}, 2 + idArgs.length);
                        System.arraycopy(idArgs, 0, missingQueryArgs, 2, idArgs.length);
                        Cursor missingCursor = db.rawQuery(missingQuery, missingQueryArgs);
                        try {
                            while (missingCursor.moveToNext()) {
                                missingIds.add(missingCursor.getLong(0));
                                String img = missingCursor.getString(1);
                                String aud = missingCursor.getString(2);
                                String fil = missingCursor.getString(3);
                                // Attachment files are removed before the rows; listOfNotNull
                                // drops NULL columns, and deleteFiles acts only on absolute paths.
                                deleteFiles(context, CollectionsKt.listOfNotNull(new String[]{img, aud, fil}));
                            }
                        } finally {
                            missingCursor.close();
                        }

                        if (!missingIds.isEmpty()) {
                            // Deletes exactly the ids the query found, one "?" per id.
                            String whereClause = "id IN (" + CollectionsKt.joinToString(missingIds, ",", "", "", -1, "...", new Function1<Long, CharSequence>() {
                                @Override
                                public java.lang.CharSequence invoke(Long l) {
                                    return "?";
                                }
                            }) + ")";
                            List<String> missingStrings = new ArrayList<>(missingIds.size());
                            int missingSize = missingIds.size();
                            for (int i2 = 0; i2 < missingSize; i2++) {
                                missingStrings.add(String.valueOf(missingIds.get(i2)));
                            }
                            db.delete("messages", whereClause, missingStrings.toArray(new String[0]));
                            android.util.Log.d("LocalChatDB", "Reconciled room " + room + ": purged " + missingIds.size() + " unsent/deleted messages from SQLite");
                        }
                    }
                }

                int totalLen = messages.length();
                for (int i = 0; i < totalLen; i++) {
                    org.json.JSONObject msg = messages.getJSONObject(i);
                    long msgId = msg.optLong("id", -1L);
                    if (msgId <= 0L) {
                        // A missing id becomes the current time in milliseconds plus the index, so
                        // ids within one call differ: at 1700000000000, index 3 gives
                        // 1700000000003. These ids lie in the optimistic range.
                        msgId = System.currentTimeMillis() + i;
                        msg.put("id", msgId);
                    }

                    // Drop the local optimistic copy that this server message replaces
                    String receivedClientId = msg.optString("client_id", "");
                    if (StringsKt.isBlank(receivedClientId)) receivedClientId = msg.optString("temp_id", "");
                    if (!StringsKt.isBlank(receivedClientId)) {
                        // Only rows with optimistic ids are removed, so a confirmed server row
                        // that shares the client_id is kept. This runs before the deletion check,
                        // so a deleted server message still clears its local copy.
                        db.delete("messages", "client_id = ? AND id >= 1000000000000", new String[]{receivedClientId});
                    }

                    // The same deletion test as the first pass, so ids left out of validServerIds
                    // are exactly those handled by the two deletes below.
                    boolean isDeleted = msg.optInt("is_deleted", 0) == 1 ||
                                        msg.optBoolean("is_deleted", false) ||
                                        Intrinsics.areEqual(msg.optString("is_deleted"), "1") ||
                                        StringsKt.equals(msg.optString("is_deleted"), "true", true) ||
                                        StringsKt.equals(msg.optString("message"), "This message was unsent", true) ||
                                        StringsKt.equals(msg.optString("message"), "This message was deleted", true);
                    // A deleted or unsent message is removed locally and not stored again.
                    if (isDeleted) {
                        db.delete("messages", "id = ?", new String[]{String.valueOf(msgId)});
                        continue;
                    }

                    // AI call summaries are removed and never stored, matching the filters in the
                    // readers.
                    String messageText = msg.optString("message");
                    if (StringsKt.contains(messageText, "AI Call Summary", true)) {
                        db.delete("messages", "id = ?", new String[]{String.valueOf(msgId)});
                        continue;
                    }

                    // Local viewed state: the is_viewed column, or, when that is not 1, the
                    // literal "is_viewed":1 or "is_viewed":true in the stored JSON, written
                    // without spaces as JSONObject.toString produces it.
                    int isViewed = 0;
                    Cursor preCursor = null;
                    try {
                        // Read before the upsert, because the replace step rebuilds the row and
                        // would lose it.
                        preCursor = db.rawQuery("SELECT is_viewed, raw_json FROM messages WHERE id = ?", new String[]{String.valueOf(msgId)});
                        try {
                            if (preCursor.moveToFirst()) {
                                int colIdx = preCursor.getColumnIndex("is_viewed");
                                if (colIdx >= 0) {
                                    isViewed = preCursor.getInt(colIdx);
                                }
                                if (isViewed != 1) {
                                    String pjson = preCursor.getString(preCursor.getColumnIndexOrThrow("raw_json"));
                                    if (pjson != null && !StringsKt.isBlank(pjson)) {
                                        if (StringsKt.contains(pjson, "\"is_viewed\":1", false) ||
                                            StringsKt.contains(pjson, "\"is_viewed\":true", false)) {
                                            isViewed = 1;
                                        }
                                    }
                                }
                            }
                        } finally {
                            preCursor.close();
                        }
                    } catch (Exception ignored) {
                    }

                    // Server viewed flag as int 1, boolean true or the string "1".
                    boolean serverViewed = msg.optInt("is_viewed", 0) == 1 ||
                                           msg.optBoolean("is_viewed", false) ||
                                           Intrinsics.areEqual(msg.optString("is_viewed"), "1");
                    // Viewed is sticky: once marked locally it stays 1 even when the server still
                    // reports 0.
                    int finalViewed = (isViewed == 1 || serverViewed) ? 1 : 0;

                    // The ternary covers the whole || chain: a view_once destruct_mode, int 1 or
                    // boolean true all give 1.
                    int isViewOnce = Intrinsics.areEqual(msg.optString("destruct_mode"), "view_once") ||
                                     msg.optInt("is_view_once", 0) == 1 ||
                                     msg.optBoolean("is_view_once", false) ? 1 : 0;
                    // Both view-once markers are written into the JSON so the stored copy carries
                    // a consistent form whichever one the server sent.
                    if (isViewOnce == 1) {
                        msg.put("is_view_once", 1);
                        msg.put("destruct_mode", "view_once");
                    }
                    if (finalViewed == 1) {
                        msg.put("is_viewed", 1);
                    }

                    // A viewed view-once image from the other party is not kept
                    String serverImagePath = msg.optString("image_path", "");
                    // The image is cleared only when the sender's username matches the room,
                    // meaning the message came from the other party. The sender's own view-once
                    // images keep their path.
                    if (isViewOnce == 1 && finalViewed == 1 && StringsKt.equals(msg.optString("username"), room, false)) {
                        msg.put("image_path", "");
                        serverImagePath = "";
                    }

                    // Previous local_uri, kept when the new message names no local path.
                    String existingLocalUri = "";
                    try {
                        Cursor uriCursor = db.rawQuery("SELECT local_uri FROM messages WHERE id = ?", new String[]{String.valueOf(msgId)});
                        try {
                            if (uriCursor.moveToFirst()) {
                                String uv = uriCursor.getString(0);
                                if (uv != null) existingLocalUri = uv;
                            }
                        } finally {
                            uriCursor.close();
                        }
                    } catch (Exception ignored) {
                    }

                    String imagePath = msg.optString("image_path", "");
                    String videoPath = msg.optString("video_path", "");
                    String audioPath = msg.optString("audio_path", "");
                    String filePath = msg.optString("file_path", "");

                    String resolvedUri = existingLocalUri;
                    // Unlike insertSingleMessage, the message's own local_uri field is not a
                    // candidate here. image_path is read after the view-once clearing, so a
                    // cleared image cannot become local_uri, although a local_uri already stored
                    // is kept.
                    List<String> resolvePaths = Arrays.asList(imagePath, videoPath, audioPath, filePath);
                    String found = null;
                    java.util.Iterator it = resolvePaths.iterator();
                    while (it.hasNext()) {
                        String item = (String) it.next();
                        if (item != null && (StringsKt.startsWith(item, "/", false) || StringsKt.startsWith(item, "content://", false) || StringsKt.startsWith(item, "file://", false))) {
                            found = item;
                            break;
                        }
                    }
                    if (found != null) {
                        resolvedUri = found;
                    }

                    ContentValues cv = new ContentValues();
                    cv.put("id", msgId);
                    cv.put("local_uri", resolvedUri);
                    cv.put("room", room);
                    cv.put("username", msg.optString("username", ""));
                    cv.put("message", msg.optString("message", ""));
                    cv.put("time", msg.optString("time", ""));
                    cv.put("msg_date", msg.optString("msg_date", ""));
                    cv.put("is_read", msg.optInt("is_read", 0));
                    // Always 0, because deleted messages were removed and skipped above.
                    cv.put("is_deleted", 0);
                    cv.put("image_path", serverImagePath);
                    cv.put("audio_path", msg.optString("audio_path", ""));
                    cv.put("file_path", msg.optString("file_path", ""));
                    cv.put("is_starred", msg.optInt("is_starred", 0));
                    // Same VIP rule as saveConversations, including is_admin.
                    boolean isVip = msg.optInt("is_vip", 0) == 1 || msg.optBoolean("is_vip", false) || Intrinsics.areEqual(msg.optString("is_vip"), "1") || msg.optInt("is_admin", 0) == 1;
                    cv.put("is_vip", isVip ? 1 : 0);
                    cv.put("vip_theme", msg.optString("vip_theme", ""));
                    cv.put("is_viewed", finalViewed == 1 ? 1 : 0);

                    String unlockAt = msg.optString("time_capsule_unlock_at", "");
                    if (!StringsKt.isBlank(unlockAt)) {
                        cv.put("time_capsule_unlock_at", unlockAt);
                    }

                    // Every row written here is marked received, which makes it eligible for a
                    // later purge, and a local row with the same id and a status such as pending
                    // is overwritten.
                    cv.put("status", "received");
                    cv.put("raw_json", msg.toString());
                    // CONFLICT_REPLACE rebuilds the row, so columns not put here, such as
                    // client_id and is_mesh, end up NULL or at their defaults.
                    db.insertWithOnConflict("messages", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Commits the purge, the deletions and the upserts together.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            StringFormatter.logError("saveMessages error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Sets a message's status column and then rewrites its raw_json so that sendStatus and status
     * inside the JSON match. Non-positive ids are ignored, and an id with no row changes nothing.
     */
    public final void updateMessageStatus(final long messageId, final String sendStatus) {
        if (messageId <= 0) return;
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("status", sendStatus);
            // The column is updated first; when the row has blank raw_json, only the column
            // changes.
            db.update("messages", cv, "id = ?", new String[]{String.valueOf(messageId)});

            String updatedRawJson = null;
            Cursor oldRawCursor = db.rawQuery("SELECT raw_json FROM messages WHERE id = ?", new String[]{String.valueOf(messageId)});
            try {
                if (oldRawCursor.moveToFirst()) {
                    String rawJsonStr = oldRawCursor.getString(0);
                    if (rawJsonStr != null && !StringsKt.isBlank(rawJsonStr)) {
                        org.json.JSONObject rawMsg = new org.json.JSONObject(rawJsonStr);
                        // Both keys are set because insertSingleMessage prefers sendStatus and
                        // falls back to status when reading a message.
                        rawMsg.put("sendStatus", sendStatus);
                        rawMsg.put("status", sendStatus);
                        updatedRawJson = rawMsg.toString();
                    }
                }
            } finally {
                oldRawCursor.close();
            }

            if (updatedRawJson != null) {
                ContentValues rawCv = new ContentValues();
                rawCv.put("raw_json", updatedRawJson);
                db.update("messages", rawCv, "id = ?", new String[]{String.valueOf(messageId)});
            }
        } catch (Exception e) {
            StringFormatter.logError("updateMessageStatus error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Replaces a message's text in both the message column and raw_json, and marks the JSON with
     * is_edited 1 and an updated_at timestamp. Non-positive ids are ignored.
     */
    public final void updateEditedMessage(final long messageId, final String newText) {
        if (messageId <= 0) return;
        try {
            SQLiteDatabase db = getWritableDatabase();
            // Local time formatted as yyyy-MM-dd HH:mm:ss with Locale.US, so the digits are ASCII
            // on every device.
            String updatedAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            String updatedRawJson = null;
            Cursor rawCursor = db.rawQuery("SELECT raw_json FROM messages WHERE id = ?", new String[]{String.valueOf(messageId)});
            try {
                if (rawCursor.moveToFirst()) {
                    String rawJsonVal = rawCursor.getString(0);
                    if (rawJsonVal != null && !StringsKt.isBlank(rawJsonVal)) {
                        org.json.JSONObject rawMsg = new org.json.JSONObject(rawJsonVal);
                        rawMsg.put("message", newText);
                        rawMsg.put("is_edited", 1);
                        rawMsg.put("updated_at", updatedAt);
                        updatedRawJson = rawMsg.toString();
                    }
                }
            } finally {
                rawCursor.close();
            }

            ContentValues cv = new ContentValues();
            cv.put("message", newText);
            // When raw_json is missing or blank, only the message column changes and no edit flag
            // is recorded.
            if (updatedRawJson != null) {
                cv.put("raw_json", updatedRawJson);
            }
            db.update("messages", cv, "id = ?", new String[]{String.valueOf(messageId)});
        } catch (Exception e) {
            StringFormatter.logError("updateEditedMessage error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Deletes a message row and first removes its attachment files. The paths are read before the
     * delete because the row is gone afterwards. Non-positive ids are ignored.
     */
    public final void deleteMessage(final long messageId) {
        if (messageId <= 0) return;
        try {
            SQLiteDatabase db = getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT image_path, file_path, audio_path FROM messages WHERE id = ?", new String[]{String.valueOf(messageId)});
            try {
                if (cursor.moveToFirst()) {
                    List<String> paths = CollectionsKt.listOf(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
                    int len = paths.size();
                    for (int j = 0; j < len; j++) {
                        String path = paths.get(j);
                        // Only absolute paths are deleted, the same rule as deleteFiles; URIs and
                        // remote URLs are left alone.
                        if (path != null && StringsKt.startsWith(path, "/", false)) {
                            try {
                                new File(path).delete();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            } finally {
                cursor.close();
            }
            db.delete("messages", "id = ?", new String[]{String.valueOf(messageId)});
        } catch (Exception e) {
            StringFormatter.logError("deleteMessage error: ", e.getMessage(), "LocalChatDB");
        }
    }

    /**
     * Caches one profile under the trimmed, lower-cased username with the current time in
     * milliseconds as updated_at. CONFLICT_REPLACE rewrites the whole row, so a null postsJson
     * leaves posts_json NULL rather than keeping the previous value.
     */
    public final void saveSocialProfile(final int postsCount, final int followersCount, final int followingCount, final String username, final String postsJson, final boolean isFollowing) {
        try {
            ContentValues cv = new ContentValues();
            String strToLowerCase = username.toLowerCase(Locale.ROOT);
            cv.put("username", StringsKt.trim(strToLowerCase).toString());
            cv.put("posts_count", postsCount);
            cv.put("followers_count", followersCount);
            cv.put("following_count", followingCount);
            cv.put("is_following", isFollowing ? 1 : 0);
            if (postsJson != null) {
                cv.put("posts_json", postsJson);
            }
            cv.put("updated_at", System.currentTimeMillis());

            SQLiteDatabase db = getWritableDatabase();
            db.insertWithOnConflict("social_profile_cache", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            StringFormatter.logError("saveSocialProfile error: ", e.getMessage(), "LocalChatDB");
        }
    }

    public final void updateFollowStatus(final String username, final boolean isFollowing) {
        // Trimming before or after lower-casing gives the same key, so this matches the key
        // saveSocialProfile writes. A blank result skips the write.
        String key = StringsKt.trim(username).toString().toLowerCase(Locale.ROOT);
        if (!StringsKt.isBlank(key)) {
            try {
                ContentValues cv = new ContentValues();
                cv.put("is_following", isFollowing ? 1 : 0);
                cv.put("updated_at", System.currentTimeMillis());

                // Only the follow flag and timestamp change on an existing row; the counts and
                // posts_json stay as they were.
                int rows = getWritableDatabase().update("social_profile_cache", cv, "username = ?", new String[]{key});

                // No cached profile yet: create one holding only the follow state
                if (rows == 0) {
                    // cv already holds is_following and updated_at, so the new row gets those,
                    // zero counts and a NULL posts_json.
                    cv.put("username", key);
                    cv.put("posts_count", 0);
                    cv.put("followers_count", 0);
                    cv.put("following_count", 0);
                    getWritableDatabase().insertWithOnConflict("social_profile_cache", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                }
            } catch (Exception e) {
                StringFormatter.logError("updateFollowStatus error: ", e.getMessage(), "LocalChatDB");
            }
        }
    }
}
