/*
 * Open-helper wrapper around an `OpenHelperDelegate` that it reaches through `lazyHelper`.
 * `openWritable` takes the delegate from `lazyHelper.getValue()` and asks it for the database.
 */
package unnamed;

import android.content.Context;

public final class LazyConnection implements SqlOpenHelper {
    public boolean closed;
    public final Context context;
    public final String databaseName;
    public final OpenCallback config;
    public final boolean enableWal;
    public final boolean foreignKeys;
    public final AppServices lazyHelper;

    public LazyConnection(final Context context, final String databaseName, final OpenCallback config, final boolean enableWal, final boolean foreignKeys) {
        // `getClass()` is a null check: a null config throws `NullPointerException` before any
        // field is set.
        config.getClass();
        this.context = context;
        this.databaseName = databaseName;
        this.config = config;
        this.enableWal = enableWal;
        this.foreignKeys = foreignKeys;
        // Built last, after every setting field is assigned, and given `this` through the
        // `TaggedInvoker`.
        this.lazyHelper = new AppServices(new TaggedInvoker(this, (byte) 0));
    }

    /**
     * Every call goes through `getValue()`, so this is the point where the delegate is obtained.
     */
    public final SqlDatabase openWritable() {
        return ((OpenHelperDelegate) this.lazyHelper.getValue()).getDatabase(true);
    }

    @Override
    public final void close() {
        // only close the delegate if the lazy value was ever created
        if (this.lazyHelper.value != MultiFactory.UNSET) {
            ((OpenHelperDelegate) this.lazyHelper.getValue()).close();
        }
    }
}
