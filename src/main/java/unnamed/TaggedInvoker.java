/*
 * Zero-argument lambda whose invoke selects one of five actions on payload according to tag. Tag 0
 * builds an SQLiteOpenHelper from a LazyConnection and tag 1 returns payload as a List. Tag 2
 * calls a Callback3 payload, tag 3 goes to JsonParser.fromOwner, and any other tag goes to
 * BaseRecycler._access$createNewStatement. The payload must have the type its tag expects,
 * otherwise the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class TaggedInvoker extends KotlinLambda implements Callback3 {
    public final byte tag;
    public final Object payload;

    public TaggedInvoker(Object payload, byte tag) {
        super(0);
        this.tag = tag;
        this.payload = payload;
    }

    public final Object invoke() {
        switch (tag) {
            case 0:
                return createOpenHelper((LazyConnection)payload);
            case 1:
                return (List)payload;
            case 2:
                List list;
                try {
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // If the nested callback throws SSLPeerUnverifiedException, the result is
                    // jl0.c instead of an error.
                    list = (List)((Callback3)payload).invoke();
                } catch (SSLPeerUnverifiedException e) {
                    list = (List)jl0.c;
                }
                return list;
            case 3:
                return JsonParser.fromOwner((zv2)payload);
            default:
                return BaseRecycler._access$createNewStatement((BaseRecycler)payload);
        }
    }

    /**
     * The database file goes into the no-backup files directory only when a name is set and
     * useNoBackupDirectory is true; in that case the helper receives an absolute path. Otherwise
     * the name is passed on as it is, null included.
     */
    private static final SQLiteOpenHelper createOpenHelper(LazyConnection connection) {
        Context context = connection.context;
        String dbName = connection.name;
        SQLiteOpenHelper helper;
        if (dbName != null && connection.useNoBackupDirectory) {
            // requireNonNull throws NullPointerException if the context reports no no-backup
            // directory.
            File databaseFile = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), dbName);
            helper = new DatabaseOpenHelper(context, databaseFile.getAbsolutePath(), new TypefaceHolder((byte) 3),
                    connection.callback, connection.allowDataLossOnRecovery);
        } else {
            helper = new DatabaseOpenHelper(context, connection.name, new TypefaceHolder((byte) 3),
                    connection.callback, connection.allowDataLossOnRecovery);
        }
        // Write-ahead logging is set on the helper before this method returns it, so the setting
        // is in place before the caller uses it.
        helper.setWriteAheadLoggingEnabled(connection.writeAheadLoggingEnabled);
        return helper;
    }



}
