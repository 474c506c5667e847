/*
 * Plays two roles, set by the constructor used. With an executor delegate and a TimeUnit, schedule
 * wraps a Runnable (mode 0) or a Callable (any other mode) in a dispatch task and queues it on the
 * delegate's scheduled executor after delayMillis. With an event dispatcher, ids and a target,
 * execute bumps the attempt counts of those events in the database, then purges and reports events
 * that reached 16 attempts. Finally it stores a new envelope due delayMillis after the dispatcher
 * clock's current value.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements ScheduledTaskFactory, MenuClickListener {
    public final byte mode;
    public final Object owner;
    public final Object payload;
    public final long delayMillis;
    public final Object extra;

    public EventRetryTask(final EventDispatcher owner, final Iterable payload, final EventTarget extra, final long delayMillis) {
        this.mode = 2;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.delayMillis = delayMillis;
    }

    public EventRetryTask(final ScheduledExecutorDelegate owner, final Object payload, final long delayMillis, final TimeUnit extra, final byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.delayMillis = delayMillis;
        this.extra = extra;
    }

    @Override
    public ScheduledFuture schedule(final ComponentBridge client) {
        final byte mode = this.mode;
        final Object extra = this.extra;
        final long delayMillis = this.delayMillis;
        final Object payload = this.payload;
        final ScheduledExecutorDelegate owner = (ScheduledExecutorDelegate) this.owner;
        switch (mode) {
            case 0:
                return owner.scheduledExecutor.schedule(new ExecutorDispatchTask(owner, (Runnable) payload, client, (byte)1), delayMillis, (TimeUnit) extra);
            default:
                return owner.scheduledExecutor.schedule(new CallableDispatchTask(owner, (Callable) payload, client, (byte)0), delayMillis, (TimeUnit) extra);
        }
    }

    @Override
    public Object execute() {
        final EventDispatcher eventDispatcher = (EventDispatcher)this.owner;
        final Iterable payload = (Iterable)this.payload;
        final EventTarget provider = (EventTarget)this.extra;
        final EventChannel channel = (EventChannel) eventDispatcher.eventChannel;
        channel.getClass();
        // With no ids, the update and purge are skipped, so no empty IN clause is built; the
        // envelope below is still written.
        if (payload.iterator().hasNext()) {
            final StringBuilder append = new StringBuilder("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ");
            append.append(EventChannel.joinIds(payload));
            final SQLiteDatabase sqLiteDatabase = channel.getDatabase();
            // The increment, count and delete share one transaction, so the dropped counts match
            // the deleted rows; setTransactionSuccessful is reached only if all steps succeed, and
            // otherwise endTransaction rolls everything back.
            sqLiteDatabase.beginTransaction();
            try {
                sqLiteDatabase.compileStatement(append.toString()).execute();
                // Gives one row per transport: 3 capped events on one transport and 1 on another
                // lead to two recordDroppedEvents calls, with 3 and 1.
                final Cursor rawQuery = sqLiteDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawQuery.moveToNext()) {
                        final int count = rawQuery.getInt(0);
                        final String string = rawQuery.getString(1);
                        channel.recordDroppedEvents(count, LogReason.MAX_RETRIES_REACHED, string);
                    }
                }
                finally {
                    rawQuery.close();
                }
                sqLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                sqLiteDatabase.setTransactionSuccessful();
            }
            finally {
                sqLiteDatabase.endTransaction();
            }
        }
        // The envelope's time is the clock value plus the delay, so 1000 plus 500 gives 1500, in
        // the clock's own unit.
        final long n = ((o00) eventDispatcher.clock).e();
        final long delayMillis = this.delayMillis;
        channel.runInTransaction(new EventEnvelope(n + delayMillis, provider));
        return null;
    }
}
